package com.bx.activity.ui.home;

import android.view.View;
import android.widget.TextView;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity;

/**
 * 活动地点: extras "weizhi" (地址), "jingdu" (经度), "weidu" (纬度), 以文字显示
 */
public class DetialMap extends BaseActivity {

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.ui_detial_map);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.text_title)).setText("活动地点");
        findViewById(R.id.layout_return).setOnClickListener(this);
        ((TextView) findViewById(R.id.text_weizhi)).setText(extra("weizhi"));
        ((TextView) findViewById(R.id.text_jingwei)).setText("经度: " + extra("jingdu") + "\n纬度: " + extra("weidu"));
    }

    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        if (v.getId() == R.id.layout_return) {
            finish();
        }
    }
}
