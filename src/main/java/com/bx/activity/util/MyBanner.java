package com.bx.activity.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.activity.entity.activityDetail.ActivityImgModel;

import java.util.List;

/**
 * 活动详情的图片轮播, 指示文字显示 "当前/总数"
 */
public class MyBanner {
    private final ViewPager viewPager;
    private final TextView indicator;
    private final List<ActivityImgModel> images;
    private final Context context;

    public MyBanner(ViewPager viewPager, TextView indicator, List<ActivityImgModel> images, Context context) {
        this.viewPager = viewPager;
        this.indicator = indicator;
        this.images = images;
        this.context = context;
    }

    public void initMyBanner() {
        viewPager.setAdapter(new ImagePagerAdapter(context) {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            void show(ImageView imageView, int position) {
                ActivityImgModel model = images.get(position);
                BxUtil.myBitMap(TextUtils.isEmpty(model.getActivityimg())
                        ? model.getActivityimgAbb() : model.getActivityimg(), imageView);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        showIndex(0);
    }

    /** 显示 "n/总数" */
    private void showIndex(int position) {
        indicator.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }
}
