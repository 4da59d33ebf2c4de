/*
 * Feeds a list of activity entries into an AdapterView, one ActivityList per row built from
 * item_main. setData replaces the list and addData extends it; each then calls
 * notifyDataSetChanged, so the view asks again through getCount and getView. getView reuses a
 * recycled row when given one, reading its ViewHolder from the view tag. bindData then writes
 * every displayed field, picking defaults for an empty head image, username and cover image, and
 * mapping the fee and follow state to fixed labels.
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
import com.bx.activity.entity.main.ActivityList;
import com.bx.activity.util.BxUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页适配器
 */

public class MainAdapter extends BaseAdapter {
    Context context;
    LayoutInflater layoutInflater;
    /**
     * Starts as an empty ArrayList. After setData it is the caller's own list object, so addData
     * and any outside change to that list act on the same entries.
     */
    List<ActivityList> list;
    MainAdapter adapter;

    public MainAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        list = new ArrayList<>();
    }

    /**
     * Replaces rather than merges; use addData to page in further entries.
     */
    public void setData(List<ActivityList> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    /**
     * Appends into whatever list setData last supplied, so that list must accept addAll.
     */
    public void addData(List<ActivityList> data) {
        this.list.addAll(data);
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
        // The position is the id, so ids shift when entries are added or removed before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle. A new item_main row is inflated
        // without a parent, and its holder is kept in the view tag for later reuse.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_main, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindData(viewHolder, position);
        return convertView;
    }

    /**
     * The instanceof test only rejects a null entry. In that case nothing is written, and a
     * recycled row keeps the previous entry's content.
     */
    private void bindData(ViewHolder viewHolder, int position) {
        if (list.get(position) instanceof ActivityList) {
            ActivityList model = list.get(position);
            // The row starts from the default avatar before any URL is applied, so a recycled row
            // does not keep the previous entry's head image.
            viewHolder.imgHead.setImageResource(R.mipmap.s01);
            // equals is called on the URL itself, so head and cover image URLs must be empty
            // strings, not null, when absent.
            if (model.getHeadImgAbb().equals("")) {
                viewHolder.imgHead.setImageResource(R.mipmap.s01);
            } else {
                BxUtil.myBitMap(model.getHeadImgAbb(), viewHolder.imgHead);
            }
            // The literal-first test lets a null username through to setText; only an empty one
            // gets the fixed fallback name.
            if (!"".equals(model.getUsername())) {
                viewHolder.nickName.setText(model.getUsername());
            } else {
                viewHolder.nickName.setText("OneLife");
            }
            if (model.getImgabb().equals("")) {
                viewHolder.itemImg.setImageResource(R.mipmap.morendatu);
            } else {
                BxUtil.myBitMap(model.getImgabb(), viewHolder.itemImg);
            }

            // A score of 3 shows as Lv3.
            viewHolder.text_dengji.setText("Lv"+model.getScore());//等级

            viewHolder.imgBiaoqian.setText(model.getName());
            viewHolder.textContent.setText(model.getTitle());
            viewHolder.textTime.setText(model.getSendTime());
            // A scan count of 12 shows as 浏览(12); the signup count next to it is formatted the
            // same way.
            viewHolder.textLiulan.setText("浏览(" + model.getScanNUm() + ")");
            viewHolder.textYibaoming.setText("报名(" + model.getRegiserNum() + ")");
            // A fee of 0 shows 免费; any other value, say 20, shows 20/人.
            if (model.getFree()==0) {
                viewHolder.textNum.setText("免费");
            } else {
                viewHolder.textNum.setText(model.getFree() + "/人");
            }

            // State 0 offers the follow action; any other state, such as 1, shows as already
            // followed.
            if (model.getState() == 0) {
                viewHolder.textGuanzhu.setText("+关注");
            } else {
                viewHolder.textGuanzhu.setText("已关注");
            }

        }
    }

    /**
     * Holds the row view references for item_main. ButterKnife.bind fills them once per inflated
     * row in the constructor, and they are reused whenever the row is recycled. The fields are
     * package-private so the binder class in this package can assign them.
     */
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
        TextView text_dengji;//等级

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
