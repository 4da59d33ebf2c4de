/*
 * Resets a password in two server round trips: a code request for the phone number, then a
 * submission of the phone, code and new password. widgetClick matches the clicked ids and
 * validates the inputs into the phone, authCode and password fields before get_yzm or findPass
 * posts them. get_yzm starts a TimeCount that keeps the code button locked and counting down for
 * the server-given validity time. As a TextWatcher on all four inputs, the activity enables the
 * submit button only while none is empty, and a failed submission re-enables it.
 */
package com.bx.activity.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity;
import com.bx.activity.entity.register.AuthCodeClientEntity;
import com.bx.activity.entity.register.AuthCodeServiceEntity;
import com.bx.activity.entity.register.UserAuthCodeEntity;
import com.bx.activity.entity.zhaohui.PassFindClientEntity;
import com.bx.activity.entity.zhaohui.PassFindServiceEntity;
import com.bx.activity.util.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

public class FindPassActivity extends BaseActivity implements TextWatcher {

    @Bind(R.id.layout_return)
    LinearLayout layoutReturn;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_right)
    TextView textRight;
    @Bind(R.id.text_go_login)
    TextView textGoLogin;
    @Bind(R.id.zhaohui_edit_account)
    EditText zhaohuiEditAccount;
    @Bind(R.id.edit_yanzhengma)
    EditText editYanzhengma;
    @Bind(R.id.btn_yanzhengma)
    Button btnYanzhengma;
    @Bind(R.id.layout_yanzhengma)
    LinearLayout layoutYanzhengma;
    @Bind(R.id.zhaohui_edit_passWord)
    EditText zhaohuiEditPassWord;
    @Bind(R.id.zhaohui_edit_passWord2)
    EditText zhaohuiEditPassWord2;
    @Bind(R.id.btn_zhaohui)
    Button btnZhaohui;

    AuthCodeClientEntity authCodeClientEntity;
    AuthCodeServiceEntity authCodeServiceEntity;
    UserAuthCodeEntity result;
    PassFindClientEntity clientEntity;
    PassFindServiceEntity serviceEntity;

    /**
     * These hold snapshots of the inputs, refreshed from the views on each click, so findPass and
     * get_yzm send exactly what was validated.
     */
    private String phone = "", authCode = "", newsPassWord = "", newsPassWord2 = "";

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.ui_zhaohuimima);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        textTitle.setText("找回密码");
        textTitle.setTextColor(Color.WHITE); // 设置标题栏白色字体
        layoutReturn.setOnClickListener(this);
        // An alpha of 100 out of 255 makes the four input backgrounds partly transparent.
        zhaohuiEditAccount.getBackground().setAlpha(100);
        editYanzhengma.getBackground().setAlpha(100);
        zhaohuiEditPassWord.getBackground().setAlpha(100);
        zhaohuiEditPassWord2.getBackground().setAlpha(100);
        btnYanzhengma.setOnClickListener(this);
        btnZhaohui.setOnClickListener(this);
        clientEntity = new PassFindClientEntity();
        authCodeClientEntity = new AuthCodeClientEntity();

        // 按钮置灰
        zhaohuiEditAccount.addTextChangedListener(this);
        editYanzhengma.addTextChangedListener(this);
        zhaohuiEditPassWord.addTextChangedListener(this);
        zhaohuiEditPassWord2.addTextChangedListener(this);
        // The button starts disabled and gray because every field is empty at this point.
        // onTextChanged takes over from the first edit.
        btnZhaohui.setEnabled(false);
        btnZhaohui.setTextColor(getResources().getColor(R.color.text_gray));
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.layout_return:
                finish();
                break;
            // The phone check accepts any non-empty text of exactly 11 characters. For example, a
            // 10-character entry gets the incomplete-number message.
            case R.id.btn_yanzhengma:
                phone = zhaohuiEditAccount.getText().toString();
                if (phone.equals("")) {
                    showMessage("请输入手机号");
                } else if (phone.length() != 11) {
                    showMessage("请输入完整手机号");
                } else {
                    if (!phone.equals("") && phone.length() == 11) {
                        // The button is locked before the request so a second tap cannot send
                        // another. get_yzm unlocks it on any outcome other than the success
                        // status; otherwise the countdown keeps it locked.
                        btnYanzhengma.setClickable(false);
                        get_yzm();
                    }
                }
                break;
            case R.id.btn_zhaohui:
                phone = zhaohuiEditAccount.getText().toString();
                authCode = editYanzhengma.getText().toString();
                newsPassWord = zhaohuiEditPassWord.getText().toString();
                newsPassWord2 = zhaohuiEditPassWord2.getText().toString();
                // The checks run in order and only the first failing one is reported: empty phone,
                // phone length not 11, empty code, either password empty, then a mismatch.
                if (phone.equals("")) {
                    showMessage("请输入手机号");
                } else if (phone.length() != 11) {
                    showMessage("请输入完整手机号");
                } else if (authCode.equals("")) {
                    showMessage("请输入验证码");
                } else if (newsPassWord.equals("") || newsPassWord2.equals("")) {
                    showMessage("请输入新密码");
                } else if (!newsPassWord.equals(newsPassWord2)) {
                    showMessage("两次密码不一致");
                } else {
                    if (!phone.equals("") && !authCode.equals("") && !newsPassWord.equals("")) {
                        if (phone.length() == 11 && newsPassWord.equals(newsPassWord2)) {
                            // The button is disabled during the request so the form cannot be
                            // submitted twice, and findPass restores it on failure.
                            btnZhaohui.setEnabled(false);
                            btnZhaohui.setTextColor(getResources().getColor(R.color.text_gray));
                            findPass();
                        }
                    }
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void get_yzm() {
        authCodeClientEntity.setFlag(1); // 找回密码为1
        authCodeClientEntity.setPhone(phone);
        MyBxHttp.getBXhttp().post("http://203.0.113.10:8080/life_service/userAction/service.do", authCodeClientEntity.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                authCodeServiceEntity = Parser.getSingleton().getParserServiceEntity(AuthCodeServiceEntity.class, t);

                // Any other status, or a null parse result, counts as failure and unlocks the
                // button without showing a message.
                if (authCodeServiceEntity != null && authCodeServiceEntity.getStatus().equals("2000104")) {
                    result = authCodeServiceEntity.getResults();//验证码已发送, 取有效时长
                    int endtime = result.getEffectiveTime();
                    // The effective time is treated as seconds and converted to milliseconds: for
                    // example, 60 becomes 60000 ms, counted down in 1000 ms ticks.
                    long endTime = endtime * 1000;
                    // Assigning the time field lets onDestroy cancel the most recent countdown.
                    time = new TimeCount(endTime, 1000);
                    time.start();
                } else {
                    btnYanzhengma.setClickable(true);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // A network failure only unlocks the button; no message is shown.
                btnYanzhengma.setClickable(true);
            }
        });
    }

    private void findPass() {
        clientEntity.setPhone(phone);
        clientEntity.setAuthCode(authCode);
        clientEntity.setNewsPassWord(newsPassWord);
        MyBxHttp.getBXhttp().post("http://203.0.113.10:8080/life_service/userAction/service.do", clientEntity.getHttpParams(),
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        serviceEntity = Parser.getSingleton().getParserServiceEntity(PassFindServiceEntity.class, t);

                        if (serviceEntity != null && serviceEntity.getStatus().equals("2000105")) {
                            finish();
                            showMessage("找回密码成功,请重新登录");// 提示用户
                        } else {
                            // An error status and a network failure both show the same message and
                            // restore the enabled, white-text button, so the user can resubmit the
                            // same inputs.
                            showMessage("失败");
                            btnZhaohui.setEnabled(true);
                            btnZhaohui.setTextColor(getResources().getColor(R.color.whilt));
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        showMessage("失败");
                        btnZhaohui.setEnabled(true);
                        btnZhaohui.setTextColor(getResources().getColor(R.color.whilt));
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so its callbacks stop touching the button after the activity
        // is destroyed. time is null if no code request ever succeeded.
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * 验证码倒计时
     * CountDownTimer (倒计总毫秒，隔多少时间跟新一次)
     */
    private TimeCount time;

    /**
     * Drives the code button: each tick locks it and shows the whole seconds left, and onFinish
     * unlocks it and changes its label.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btnYanzhengma.setText("重新验证");
            btnYanzhengma.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnYanzhengma.setClickable(false);
            // Integer division truncates, so 59999 ms remaining shows as 59.
            btnYanzhengma.setText(millisUntilFinished / 1000 + "秒");

        }
    }

    /**
     * 输入框监听是否输入符合规则
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * One listener serves all four inputs, so this runs on an edit to any of them. It rechecks
     * every field rather than just s, so clearing any single field disables submission.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // 只要有一个没有输入就置灰按钮
        if (zhaohuiEditAccount.getText().toString().length() == 0
                || editYanzhengma.getText().toString().length() == 0
                || zhaohuiEditPassWord.getText().toString().length() == 0
                || zhaohuiEditPassWord2.getText().toString().length() == 0) {
            btnZhaohui.setEnabled(false);
            btnZhaohui.setTextColor(getResources().getColor(R.color.text_gray));
        } else {
            btnZhaohui.setEnabled(true);
            btnZhaohui.setTextColor(getResources().getColor(R.color.whilt));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
