package com.bx.activity.util;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 图片翻页: 每页一个 ImageView, 图片由 show 填入
 */
abstract class ImagePagerAdapter extends PagerAdapter {
    private final Context context;

    ImagePagerAdapter(Context context) {
        this.context = context;
    }

    /** 把第 position 页的图片放进 imageView */
    abstract void show(ImageView imageView, int position);

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        show(imageView, position);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
