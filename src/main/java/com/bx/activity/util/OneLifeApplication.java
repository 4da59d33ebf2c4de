package com.bx.activity.util;

import android.app.Application;
import android.content.Context;

import com.bx.activity.entity.MyEntity;

/**
 * 应用对象: 保存登录信息的 MyEntity
 */
public class OneLifeApplication extends Application {
    private static OneLifeApplication instance;
    private MyEntity myEntity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static OneLifeApplication get(Context context) {
        return (OneLifeApplication) context.getApplicationContext();
    }

    /** 应用对象, 供没有 Context 的工具类读取设置 */
    static OneLifeApplication getInstance() {
        return instance;
    }

    public MyEntity getMyEntity() {
        if (myEntity == null) {
            myEntity = new MyEntity(this);
        }
        return myEntity;
    }
}
