package com.bx.activity.util;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 欢迎页: 每页一张图片, RadioGroup 作页码指示 (每页一个 RadioButton)
 */
public class MyWelcomPage {
    private final ViewPager viewPager;
    private final RadioGroup radioGroup;
    private final List<Integer> imageIds;
    private final Activity activity;

    /** tv (跳过) 的点击由调用方设置 */
    public MyWelcomPage(ViewPager viewPager, RadioGroup radioGroup, List<Integer> imageIds, Activity activity, TextView tv) {
        this.viewPager = viewPager;
        this.radioGroup = radioGroup;
        this.imageIds = imageIds;
        this.activity = activity;
    }

    public void initMyBanner() {
        radioGroup.removeAllViews();
        for (int i = 0; i < imageIds.size(); i++) {
            RadioButton button = new RadioButton(activity);
            button.setId(View.generateViewId());
            button.setClickable(false);
            radioGroup.addView(button);
        }
        viewPager.setAdapter(new ImagePagerAdapter(activity) {
            @Override
            public int getCount() {
                return imageIds.size();
            }

            @Override
            void show(ImageView imageView, int position) {
                imageView.setImageResource(imageIds.get(position));
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                check(position);
            }
        });
        check(0);
    }

    /** 选中第 position 页的指示点 */
    private void check(int position) {
        if (position < radioGroup.getChildCount()) {
            radioGroup.check(radioGroup.getChildAt(position).getId());
        }
    }
}
