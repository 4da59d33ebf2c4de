/*
 * Common base for the app's activities: it caches the application object and screen fields, and it
 * creates a Handler that forwards every message to the overridable handleMsg. On KitKat and above
 * it makes the status bar translucent. On older versions it hides view1. It also shows short
 * centred toasts built from the ui_toast layout.
 */
package com.bx.activity.base;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.bx.activity.R;
import com.bx.activity.util.OneLifeApplication;
import com.bx.frame.BxBaseActivity;
import com.bx.frame.utils.FontUtils;

/**
 * 应用所有Activity页面的基类
 */
public class BaseActivity extends BxBaseActivity {
    protected OneLifeApplication app;

    protected int mAvatarSize;
    protected int mDensityDpi;
    protected int mWidth;
    protected int mHeight;
    protected float mDensity;

    protected BaseHandler mHandler;
    @Bind(R.id.view1)
    View view1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so app is already available to anything the parent's onCreate
        // triggers.
        app = OneLifeApplication.get(this);
        super.onCreate(savedInstanceState);

        // Created on the thread running onCreate, so messages are handled on that thread's looper.
        mHandler = new BaseHandler();

    }

    @Override
    public void setRootView() {
    }

    @Override
    public void initWidget() {
        // Build.VERSION.SDK is the API level as a string, and KITKAT is level 19.
        if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            view1.setVisibility(View.GONE);
        }
        super.initWidget();
    }

    public void showMessage(String content) {
        final View view = LayoutInflater.from(this).inflate(R.layout.ui_toast, null);
        FontUtils.logingViewFont(view);
        TextView txtToastContent = (TextView) view
                .findViewById(R.id.txtToastContent);
        txtToastContent.setText(content);
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * Does nothing by default; subclasses override this to handle messages sent to mHandler.
     */
    public void handleMsg(Message msg) {

    }

    /**
     * An inner (non-static) class, so it holds the activity and forwards each message to whichever
     * handleMsg override the subclass defines.
     */
    public class BaseHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            BaseActivity.this.handleMsg(msg);
        }
    }
}
