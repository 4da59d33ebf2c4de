package com.bx.activity.adapter;

import android.content.Context;

import com.bx.activity.R;

/**
 * 报名人员页的完整列表: 与已报名头像相同的数据, 用大一号的行
 */
public class BaomingDetailAdapter extends YibaomingAdapter {

    public BaomingDetailAdapter(Context context) {
        super(context);
        itemLayout = R.layout.item_baoming;
    }
}
