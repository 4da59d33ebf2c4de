package com.bx.activity.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import java.util.List;

/**
 * 登录页图片轮播: 每页一张 Bitmap
 */
public class LoginBanner {
    private final ViewPager viewPager;
    private final List<Bitmap> images;
    private final Context context;

    public LoginBanner(ViewPager viewPager, List<Bitmap> images, Context context) {
        this.viewPager = viewPager;
        this.images = images;
        this.context = context;
    }

    public void initMyBanner() {
        viewPager.setAdapter(new ImagePagerAdapter(context) {
            @Override
            public int getCount() {
                return images == null ? 0 : images.size();
            }

            @Override
            void show(ImageView imageView, int position) {
                imageView.setImageBitmap(images.get(position));
            }
        });
    }
}
