package com.bx.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.activity.R;
import com.bx.activity.entity.guanzhudaren.MyFocuseUser;
import com.bx.activity.util.BxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我关注的达人
 */
public class GuanzhuAdapter extends BaseAdapter {
    Context context;
    LayoutInflater layoutInflater;
    List<MyFocuseUser> list;

    public GuanzhuAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        list = new ArrayList<>();
    }

    /** null 表示清空 */
    public void setData(List<MyFocuseUser> data) {
        this.list = data == null ? new ArrayList<MyFocuseUser>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<MyFocuseUser> data) {
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    public List<MyFocuseUser> getData() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_guanzhu, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MyFocuseUser model = list.get(position);
        viewHolder.imgHead.setImageResource(R.mipmap.s01);
        if (!TextUtils.isEmpty(model.getFollowuserimgabb())) {
            BxUtil.myBitMap(model.getFollowuserimgabb(), viewHolder.imgHead);
        }
        viewHolder.nickName.setText(model.getFollowusername());
        viewHolder.textDengji.setText("Lv" + model.getScore());
        viewHolder.signature.setText(model.getSignature());
        viewHolder.textGuanzhu.setText("关注 " + model.getFollowNum());
        viewHolder.textHuodong.setText("活动 " + model.getActivityNum());
        viewHolder.textFensi.setText("粉丝 " + model.getFanNum());
        return convertView;
    }

    static class ViewHolder {
        ImageView imgHead;
        TextView nickName, textDengji, signature, textGuanzhu, textHuodong, textFensi;

        ViewHolder(View view) {
            imgHead = (ImageView) view.findViewById(R.id.img_head);
            nickName = (TextView) view.findViewById(R.id.nickName);
            textDengji = (TextView) view.findViewById(R.id.text_dengji);
            signature = (TextView) view.findViewById(R.id.text_signature);
            textGuanzhu = (TextView) view.findViewById(R.id.text_follow_num);
            textHuodong = (TextView) view.findViewById(R.id.text_activity_num);
            textFensi = (TextView) view.findViewById(R.id.text_fan_num);
        }
    }
}
