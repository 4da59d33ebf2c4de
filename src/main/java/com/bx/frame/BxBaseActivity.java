package com.bx.frame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 页面基类: setRootView 设置布局, 绑定控件, 再 initData 与 initWidget; 点击交给 widgetClick
 */
public class BxBaseActivity extends FragmentActivity implements View.OnClickListener {
    public Activity aty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        setRootView();
        ButterKnife.bind(this);
        initData();
        initWidget();
    }

    /** 设置根视图 */
    public void setRootView() {
    }

    /** 初始化控件 */
    public void initWidget() {
    }

    /** 初始化数据 */
    public void initData() {
    }

    /** 控件点击 */
    public void widgetClick(View v) {
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    /** 打开 cls 并关闭 from; 可在任意线程调用 */
    public void skipActivity(final Activity from, final Class<?> cls) {
        from.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                from.startActivity(new Intent(from, cls));
                from.finish();
            }
        });
    }
}
