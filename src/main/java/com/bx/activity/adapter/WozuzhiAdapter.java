/*
 * Feeds a ListView with activity rows and lets the user select rows and delete them on the server.
 * A row is inflated once and given a ViewHolder whose fields the generated binder fills, and
 * bindData refills it on every getView call. Rendering and deletion share the list, tag and
 * bianjiTag: setTag(1) turns on edit mode, and row taps then flip each item's select flag. delete
 * sends the ids of the flagged items and removes those items locally once the server replies with
 * the expected status.
 */
package com.bx.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.entity.shanchuzuzhide.ActivityDelClientModel;
import com.bx.activity.entity.shanchuzuzhide.ActivityDelServiceModel;
import com.bx.activity.entity.wozuzhi.ActivityList;
import com.bx.activity.util.BxUtil;
import com.bx.activity.util.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WozuzhiAdapter extends BaseAdapter {
    List<ActivityList> list;
    Context context;
    /**
     * When this is 0, bindData hides the follow label and the large image of every row; only the
     * constructor sets it.
     */
    int tag = 0;
    LayoutInflater layoutInflater;

    //编辑标示
    int bianjiTag = 0;

    //要删除的活动id
    List<Integer> ids;
    /**
     * Sent as the user id with every delete request.
     */
    int uid;

    WozuzhiAdapter adapter;

    public WozuzhiAdapter(Context context, int tag, int uid) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        list = new ArrayList<>();
        this.tag = tag;
        ids = new ArrayList<>();
        this.uid = uid;
    }

    /**
     * Keeps the given list itself rather than a copy, so addData and delete later change the
     * caller's list as well.
     */
    public void setData(List<ActivityList> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public void addData(List<ActivityList> data) {
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Switches edit mode and redraws all rows so the change shows at once: 1 shows the selection
     * icon and makes rows tappable, 0 hides the icon.
     */
    public void setTag(int bianjiTag) {
        this.bianjiTag = bianjiTag;
        notifyDataSetChanged();
    }

    public List<ActivityList> getData() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
     final    ViewHolder viewHolder;
        // A recycled row already carries its holder in its tag, so the layout is inflated and
        // bound only for new rows; bindData must then overwrite the row's state, which may still
        // show a previous item.
        if (null == convertView) {
            convertView = layoutInflater.inflate(R.layout.item_main, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
             viewHolder = (ViewHolder) convertView.getTag();
        }
        bindData(viewHolder,position);
        return convertView;
    }

    private void bindData(final ViewHolder viewHolder, final int position) {
        // A null element fails this check, and its row is left as it was last drawn.
        if (list.get(position) instanceof ActivityList) {
            ActivityList mine = list.get(position);
            if (mine.getHeadImgAbb().equals("")) {
                viewHolder.imgHead.setImageResource(R.mipmap.s01);
            } else {
                BxUtil.myBitMap(mine.getHeadImgAbb(), viewHolder.imgHead);
            }
            if (!"".equals(mine.getUsername())) {
                viewHolder.nickName.setText(mine.getUsername());
            } else {
                viewHolder.nickName.setText("OneLife");
            }

            if (mine.getImagabb().equals("")) {
                viewHolder.itemImg.setImageResource(R.mipmap.morendatu);
            } else {
                BxUtil.myBitMap(mine.getImagabb(), viewHolder.itemImg);
            }
            if (tag == 0) {
                viewHolder.textGuanzhu.setVisibility(View.GONE);
                viewHolder.itemImg.setVisibility(View.GONE);
            }
            //等级
            viewHolder.text_dengji.setText("Lv" + mine.getScore());
            //标签
            viewHolder.imgBiaoqian.setText(mine.getName());
            //内容
            viewHolder.textContent.setText(mine.getTitle());
            //时间
            viewHolder.textTime.setText(mine.getSendTime());
            //浏览
            viewHolder.textLiulan.setText("浏览(" + mine.getScanNUm() + ")");
            //报名
            viewHolder.textYibaoming.setText("报名(" + mine.getRegiserNum() + ")");
            //免费
            if (mine.getFree() == 0) {
                viewHolder.textNum.setText("免费");
            } else {
                // Any nonzero price is shown per person; for example, a value of 20 reads "20/人".
                viewHolder.textNum.setText(mine.getFree() + "/人");
            }
            //关注
            if (mine.getState() == 0) {
                viewHolder.textGuanzhu.setText("+关注");
            } else {
                viewHolder.textGuanzhu.setText("已关注");
            }
            //隐藏
            if (bianjiTag == 0) {
                viewHolder.img_bianji.setVisibility(View.GONE);
            } else {
                viewHolder.img_bianji.setVisibility(View.VISIBLE);
            }

            // The icon follows the item's flag, not the row, so a recycled row shows the correct
            // selection for the item it now holds.
            if (list.get(position).isSelectflag()) {
                viewHolder.img_bianji.setImageResource(R.mipmap.bianji2);
            } else {
                viewHolder.img_bianji.setImageResource(R.mipmap.bianji1);
            }
            //编辑逻辑
            if (bianjiTag == 1) {
                // The listener captures this position and holder, and each bind in edit mode
                // installs a fresh one, so a recycled row always toggles the item it currently
                // shows. It flips the flag and swaps the icon directly, without redrawing the
                // list. Setting a listener also makes the row clickable, which is why setClickable
                // is called after it.
                viewHolder.rl_zong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (list.get(position).isSelectflag()) {
                            list.get(position).setSelectflag(false);
                            viewHolder.img_bianji.setImageResource(R.mipmap.bianji1);
                        } else {
                            list.get(position).setSelectflag(true);
                            viewHolder.img_bianji.setImageResource(R.mipmap.bianji2);
                        }
                    }
                });
            }
            // Out of edit mode the row must not take the tap, or the list's item click never fires.
            viewHolder.rl_zong.setClickable(bianjiTag == 1);

        }
    }


    //删除我的活动
    public void delete() {
        // Collects the classify ids of all flagged items; ids is cleared first so a second call
        // does not resend earlier ids. With nothing flagged, an empty id list is still posted.
        final ActivityDelClientModel delete = new ActivityDelClientModel();
        ids.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelectflag()) {
                ids.add(Integer.valueOf(list.get(i).getClassifyId()));
            }
        }
        delete.setUserid(uid);
        delete.setActivityid(ids);
        // The list is changed only in this callback, after the reply has been parsed.
        MyBxHttp.getBXhttp().post("http://203.0.113.10:8080/life_service/activityAction/service.do", delete.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ActivityDelServiceModel serviceDel = (ActivityDelServiceModel) Parser.getSingleton().getParserServiceEntity(ActivityDelServiceModel.class, t);
                if (null != serviceDel) {
                    // Only a reply carrying exactly this status removes items; a null parse result
                    // or any other status leaves the list and the flags unchanged.
                    if (serviceDel.getStatus().equals("2000210")) {
                        // Walks backwards so that removing index i does not shift the items still
                        // to be checked. It removes items by their flags when the reply arrives,
                        // not by the ids that were sent.
                        for (int i = list.size() - 1; i >= 0; i--) {
                            if (list.get(i).isSelectflag()) {
                                list.remove(i);
                            }
                        }
                        notifyDataSetChanged();

                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // A failed request only reaches the base handler, so the selections stay set and a
                // later delete sends them again.
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    static class ViewHolder {
        @Bind(R.id.img_head)
        CircleImageView imgHead;
        @Bind(R.id.text_guanzhu)
        TextView textGuanzhu;
        @Bind(R.id.nickName)
        TextView nickName;
        @Bind(R.id.img_dengji)
        TextView imgDengji;
        @Bind(R.id.text_time)
        TextView textTime;
        @Bind(R.id.img_biaoqian)
        TextView imgBiaoqian;
        @Bind(R.id.text_content)
        TextView textContent;
        @Bind(R.id.img_qian)
        TextView imgQian;
        @Bind(R.id.text_num)
        TextView textNum;
        @Bind(R.id.text_yibaoming)
        TextView textYibaoming;
        @Bind(R.id.text_liulan)
        TextView textLiulan;
        @Bind(R.id.item_layotu1)
        RelativeLayout itemLayotu1;
        @Bind(R.id.item_img)
        ImageView itemImg;
        @Bind(R.id.text_fenxiang)
        TextView textFenxiang;
        @Bind(R.id.text_dengji)
        TextView text_dengji;
        @Bind(R.id.img_bianji)
        ImageView img_bianji;
        @Bind(R.id.rl_zong)
        RelativeLayout rl_zong;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
