package com.bx.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bx.activity.R;
import com.bx.activity.entity.chooseinterest.CategoryListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起活动的分类选择列表: 分类名称
 */
public class FenLeiDdapter extends BaseAdapter {
    Context context;
    LayoutInflater layoutInflater;
    List<CategoryListItem> list;

    public FenLeiDdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        list = new ArrayList<>();
    }

    public void setData(List<CategoryListItem> data) {
        this.list = data == null ? new ArrayList<CategoryListItem>() : data;
        notifyDataSetChanged();
    }

    public List<CategoryListItem> getData() {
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
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_category, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).getName());
        return convertView;
    }
}
