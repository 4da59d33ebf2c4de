package com.bx.activity.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 已打开页面的列表
 */
public class ActivityColloner {
    private static final ActivityColloner instance = new ActivityColloner();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityColloner getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }
}
