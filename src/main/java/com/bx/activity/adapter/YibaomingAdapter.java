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
import com.bx.activity.entity.activityDetail.ApplyUserItemEntity;
import com.bx.activity.util.BxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情里的已报名人员: 头像和昵称
 */
public class YibaomingAdapter extends BaseAdapter {
    Context context;
    LayoutInflater layoutInflater;
    List<ApplyUserItemEntity> list;
    /** 行布局; 子类可换 */
    protected int itemLayout = R.layout.item_yibaoming;

    public YibaomingAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        list = new ArrayList<>();
    }

    public void setData(List<ApplyUserItemEntity> data) {
        this.list = data == null ? new ArrayList<ApplyUserItemEntity>() : data;
        notifyDataSetChanged();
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
            convertView = layoutInflater.inflate(itemLayout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ApplyUserItemEntity model = list.get(position);
        viewHolder.imgHead.setImageResource(R.mipmap.s01);
        if (!TextUtils.isEmpty(model.getUserHeadImgAbb())) {
            BxUtil.myBitMap(model.getUserHeadImgAbb(), viewHolder.imgHead);
        }
        viewHolder.name.setText(model.getUsername());
        return convertView;
    }

    static class ViewHolder {
        ImageView imgHead;
        TextView name;

        ViewHolder(View view) {
            imgHead = (ImageView) view.findViewById(R.id.img_head);
            name = (TextView) view.findViewById(R.id.text_name);
        }
    }
}
