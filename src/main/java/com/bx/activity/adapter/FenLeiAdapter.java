package com.bx.activity.adapter;

import android.content.Context;

import com.bx.activity.entity.chooseinterest.CategoryListItem;

import java.util.List;

/**
 * 发起活动的分类选择列表: 分类名称
 */
public class FenLeiAdapter extends ChooseDialogAdapter {

    public FenLeiAdapter(Context context) {
        super(context);
    }

    public List<CategoryListItem> getData() {
        return list;
    }
}
