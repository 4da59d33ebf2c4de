/*
 * Shows a user's messages in rows built from item_mine_message and supports a selection mode for
 * deleting them. The tag field switches modes: at 0 a row click opens the message detail screen,
 * and at 1 it toggles the entry's selectflag and swaps the row's check icon. delete gathers the
 * ids of the selected entries and posts them with uid to the server. On the expected success
 * status it removes the selected entries locally and redraws. All row state lives in the list of
 * MessageModel, which setData replaces and addData extends.
 */
package com.bx.activity.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.bx.activity.entity.message.MessageModel;
import com.bx.activity.entity.shanchuxiaoxi.MessageDelClientEntity;
import com.bx.activity.entity.shanchuxiaoxi.MessageDelServiceEntity;
import com.bx.activity.ui.menu.MessageDetailActivity;
import com.bx.activity.util.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {
    Context context;
    LayoutInflater layoutInflater;
    List<MessageModel> list;

    /**
     * Reused by each delete call and cleared at its start, so it holds only the ids gathered for
     * the latest request.
     */
    List<Integer> deleteList;
    MessageDelClientEntity messageDelClientEntity;

    /**
     * Display mode read by bindData. At 0 the check icon is hidden and clicks open details; at 1
     * the icon shows and clicks toggle selection. Any other value shows the icon but clicks still
     * open details.
     */
    int tag;
    /**
     * User id sent with every delete request.
     */
    int uid;

    public MessageAdapter(Context context, int uid) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        list = new ArrayList<>();
        tag = 0;
        deleteList = new ArrayList<>();
        this.uid=uid;
    }

    public void setData(List<MessageModel> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public void addData(List<MessageModel> data) {
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Redrawing after the change makes every visible row rebind and pick up the new icon
     * visibility and click behaviour.
     */
    public void setTag(int tag) {
        this.tag = tag;
        notifyDataSetChanged();
    }

    public List<MessageModel> getData() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_mine_message, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindData(position, viewHolder);
        return convertView;
    }


    /**
     * An empty selection still sends a request, carrying an empty id list.
     */
    public void delete() {
        MessageDelClientEntity messageDelClientEntity = new MessageDelClientEntity();
        deleteList.clear();
        // Ids are collected in list order. For example, with entries 0 and 2 selected and ids 7
        // and 9, the request carries [7, 9].
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelectflag()) {
                deleteList.add(list.get(i).getId());
            }

        }
        messageDelClientEntity.setUid(uid);
        messageDelClientEntity.setMessageid(deleteList);
        String url = "http://203.0.113.10:8080/life_service/activityAction/service.do";
        // The request carries uid and the id list as HTTP params built by the client entity; the
        // list itself is not touched until a reply arrives.
        MyBxHttp.getBXhttp().post(url, messageDelClientEntity.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Only a parsed reply whose status equals the exact string tested counts as
                // success. A null parse or any other status leaves every entry and selection in
                // place.
                MessageDelServiceEntity messageDelServiceEntity= (MessageDelServiceEntity) Parser.getSingleton().getParserServiceEntity(MessageDelServiceEntity.class,t);
                if (messageDelServiceEntity != null && messageDelServiceEntity.getStatus().equals("2000309")) {
                    // 移除已选中的消息
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if (list.get(i).isSelectflag()) {
                            // Walking from the end means a removal only shifts entries already
                            // checked. Rows go by their selectflag at the time of the reply, not
                            // by the ids that were sent.
                            list.remove(i);
                        }
                    }
                    notifyDataSetChanged();
                }
            }

            // A failed request leaves the list and every selectflag unchanged.
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    /**
     * Rebinds every part of a recycled row, including its click listener, since the previous
     * listener captured another position.
     */
    private void bindData(final int position, final ViewHolder viewHolder) {
        MessageModel model = list.get(position);
        viewHolder.messageTitle.setText(model.getMesstitle());
        viewHolder.messageContent.setText(model.getContext());
        // Concatenating with an empty string turns msgtime into text whatever its type.
        viewHolder.textTime.setText(model.getMsgtime() + "");
        //消息类型
        viewHolder.message_leixing.setText("【"+model.getAimtype()+"】");

        // State 1 shows the dot and dark text, and state 2 hides the dot and greys the text. Any
        // other state keeps whatever the recycled row last showed.
        if (model.getState() == 1) {
            viewHolder.diandian.setVisibility(View.VISIBLE);
            viewHolder.messageTitle.setTextColor(context.getResources().getColor(R.color.text_blank));
            viewHolder.messageContent.setTextColor(context.getResources().getColor(R.color.text_blank));
            viewHolder.message_leixing.setTextColor(context.getResources().getColor(R.color.text_blank));
        } else if (model.getState() == 2) {
            viewHolder.diandian.setVisibility(View.GONE);
            viewHolder.messageTitle.setTextColor(context.getResources().getColor(R.color.text_gray));
            viewHolder.messageContent.setTextColor(context.getResources().getColor(R.color.text_gray));
            viewHolder.message_leixing.setTextColor(context.getResources().getColor(R.color.text_gray));
        }
        if (tag == 0) {
            viewHolder.img_bianji.setVisibility(View.GONE);
        } else {
            viewHolder.img_bianji.setVisibility(View.VISIBLE);
        }

        // The icon follows selectflag even while hidden, so switching mode shows the right state
        // at once.
        if (list.get(position).isSelectflag()) {
            viewHolder.img_bianji.setImageResource(R.mipmap.bianji2);
        } else {
            viewHolder.img_bianji.setImageResource(R.mipmap.bianji1);
        }
        // The listener captures the final position and holder. In select mode it updates the icon
        // directly instead of redrawing the whole list.
        if (tag == 1) {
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
        } else {
            viewHolder.rl_zong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives the entry's id under the messageId extra.
                    Intent intent = new Intent(context, MessageDetailActivity.class);
                    intent.putExtra("messageId", list.get(position).getId());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Holds the row view references for item_mine_message. They are bound once per inflated row in
     * the constructor and reused when the row is recycled.
     */
    static class ViewHolder {
        @Bind(R.id.diandian)
        TextView diandian;
        @Bind(R.id.message_title)
        TextView messageTitle;
        @Bind(R.id.text_time)
        TextView textTime;
        @Bind(R.id.llt)
        RelativeLayout llt;
        @Bind(R.id.diandian1)
        TextView diandian1;
        @Bind(R.id.message_content)
        TextView messageContent;
        @Bind(R.id.llt1)
        RelativeLayout llt1;
        @Bind(R.id.img_bianji)
        ImageView img_bianji;
        @Bind(R.id.rl_zong)
        RelativeLayout rl_zong;
        @Bind(R.id.message_leixing)
        TextView message_leixing;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
