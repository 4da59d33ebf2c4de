/*
 * A settings screen whose rows open a LianxiDialog with a fixed number, start FeekActivity, clear
 * the internal cache through DataCleanManager, and log out after a confirmation dialog.
 * setRootView sets the layout and records the screen size. initWidget reads the flag extra to
 * decide whether the exit row shows and registers all rows for clicks, and widgetClick acts on
 * each row's id. Logging out resets the user details on the app's user entity, opens LoginActivity
 * and finishes both this screen and the activity held by Entity.
 */
package com.bx.activity.ui.menu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity;
import com.bx.activity.entity.Entity;
import com.bx.activity.ui.dialog.LianxiDialog;
import com.bx.activity.ui.login.LoginActivity;
import com.bx.activity.util.DataCleanManager;

public class SettingActivity extends BaseActivity {
    /**
     * Read from the intent in initWidget: 1 hides layout_exit and the_view, while 0, a missing
     * extra (-1) or any other value leaves both visible.
     */
    int flag;

    @Bind(R.id.layout_return)
    LinearLayout layout_return;
    @Bind(R.id.text_title)
    TextView text_title;
    @Bind(R.id.rl_lianxikefu)
    RelativeLayout rl_lianxikefu;
    @Bind(R.id.layout_feek)
    LinearLayout layout_feek;
    @Bind(R.id.layout_exit)
    LinearLayout layout_exit;
    @Bind(R.id.the_view)
    View the_view;
    @Bind(R.id.ll_qingchuhuancun)
    LinearLayout ll_qingchuhuancun;
    /**
     * Screen width and height in pixels, read in setRootView. width later sets the contact
     * dialog's width.
     */
    int width;
    int height;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.ui_setting);
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Intent intent  = getIntent();
        flag = intent.getIntExtra("flag", -1);
        if (flag ==0){

        }else if (flag ==1){
            layout_exit.setVisibility(View.GONE);
            the_view.setVisibility(View.GONE);
        }
        text_title.setText("设置");
        layout_return.setOnClickListener(this);
        rl_lianxikefu.setOnClickListener(this);
        layout_feek.setOnClickListener(this);
        layout_exit.setOnClickListener(this);
        ll_qingchuhuancun.setOnClickListener(this);
    }


    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Converts dp to pixels, rounding to the nearest whole pixel for positive values. At density
     * 3.0, 114 dp gives 114*3.0+0.5 = 342.5, cast to 342. At density 1.5 it gives 171.5, cast to
     * 171.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {

            case R.id.layout_return:
                finish();
                break;
            case R.id.rl_lianxikefu:
                LianxiDialog mLianxiDialog = new LianxiDialog(this,"400-555-0100");
                // The dialog's top edge is placed 114 dp below the top of the screen.
                int dialogY = dip2px(this, 114);
                mLianxiDialog.setCancelable(true);
                Window mWindow = mLianxiDialog.getWindow();

                // Anchors the window to the top-left, so lp.x and lp.y below are offsets from that
                // corner.
                mWindow.setGravity(Gravity.TOP | Gravity.LEFT);

                mLianxiDialog.show();
                // The attributes are changed after show() and written back with setAttributes. The
                // dialog is then laid out at x 0 and y dialogY, as wide as the screen, with its
                // height wrapping its content.
                WindowManager.LayoutParams lp = mWindow.getAttributes();
                lp.x =0;
                lp.y = dialogY; // 新位置Y坐标
                lp.width = width; // 宽度
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度

                mWindow.setAttributes(lp);

                break;
            case R.id.layout_feek:
                // Passes this activity to Entity's static setter before starting FeekActivity.
                Entity.setSettingActivity(SettingActivity.this );
                startActivity(new Intent(SettingActivity.this,FeekActivity.class));
                break;
            case R.id.ll_qingchuhuancun:
                // Clears the app's internal cache and then shows the success message without
                // checking any result.
                DataCleanManager.cleanInternalCache(this);
                showMessage("成功清除缓存");
                break;
            case R.id.layout_exit:
                  Dialog alertDialog2 = new AlertDialog.Builder(SettingActivity.this)
                        .setTitle("退出")
                        .setMessage("确认退出?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Starts LoginActivity, then sets the user id to -1 and empties
                                // the login phone, account and password on the shared user entity.
                                // Only after that does it finish the activity held by Entity and
                                // then this one.
                                startActivity(new Intent(SettingActivity.this,LoginActivity.class));
                                app.getMyEntity().setUserId(-1);
                                app.getMyEntity().setLoginPhone("");
                                app.getMyEntity().setRegisterAccount("");
                                app.getMyEntity().setRegisterPassWord("");

                                Entity.getActivity().finish();
                                finish();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling only closes the dialog and leaves the user details
                                // unchanged.
                                dialog.dismiss();
                            }
                        })
                        .create();
                alertDialog2.show();
                break;
        }
    }
}
