/*
 * Dialog that edits one text value of a user's profile and sends it to the server. onCreate loads
 * the layout, shows the title and starting text, and limits input to 12 characters when flag is 9.
 * Tapping the confirm view with non-empty text copies it into the caller's TextView and calls
 * changeInfo, which posts uid, flag (as the type) and the new content. The server reply is parsed
 * in onSuccess, where a reply matching the fixed status string updates the caller's view again.
 * Every success or failure path shows a message where one is available and closes the dialog.
 */
package com.bx.activity.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.activity.R;
import com.bx.activity.entity.changeInfo.UserEditInfoClient;
import com.bx.activity.entity.changeInfo.UserEditInfoService;
import com.bx.activity.util.BxUtil;
import com.bx.activity.util.MyBxHttp;
import com.bx.activity.util.OneLifeApplication;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.bx.frame.utils.FontUtils;

public class NickName extends AlertDialog implements View.OnClickListener {
    String title, content;
    /**
     * flag is sent as the request type and also decides the length cap; uid identifies the user in
     * the request.
     */
    int funcFlag, flag, uid;
    /**
     * The caller's view that shows the value; it is written on confirm and again after a matching
     * server reply.
     */
    TextView textView;
    EditText tvKeyWord;
    ImageView btnBack;
    OneLifeApplication app;
    TextView ivFuncMore, tvTitle;
    Context context;

    public NickName(Context context, String title, String content, int flag, int funcFlag, int uid, TextView textView) {
        super(context);
        this.title = title;
        this.content = content;
        this.flag = flag;
        this.funcFlag = funcFlag;
        this.uid = uid;
        this.textView = textView;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_modify_info);
        FontUtils.logingViewFont(getWindow().getDecorView());
        tvKeyWord = (EditText) findViewById(R.id.tvKeyWord);
        ivFuncMore = (TextView) findViewById(R.id.ivFuncMore);
        btnBack = (ImageView) findViewById(R.id.btnBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        btnBack.setOnClickListener(this);
        ivFuncMore.setOnClickListener(this);
        tvTitle.setText(title);
        tvKeyWord.setText(content);
        // Only flag 9 gets a length cap. InputFilter.LengthFilter stops typed or pasted text
        // beyond 12 characters.
        if (flag == 9) {
            tvKeyWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                this.dismiss();
                break;
            case R.id.ivFuncMore:
                // Empty input is ignored: nothing is sent and the dialog stays open. The caller's
                // view is updated right away, before the server answers, so it keeps the new text
                // even if the request fails.
                if (!TextUtils.isEmpty(tvKeyWord.getText().toString())) {
                    content = tvKeyWord.getText().toString();
                    textView.setText(content);
                    changeInfo();
                }
                break;
        }
    }

    /**
     * Builds the request from uid, flag and the latest content and posts it. The dialog closes
     * only from inside the callbacks, on every path.
     */
    private void changeInfo() {
        UserEditInfoClient info = new UserEditInfoClient();
        info.setUid(uid);
        info.setType(flag);
        info.setContent(content);
        MyBxHttp.getBXhttp().post("http://203.0.113.10:8080/life_service/userAction/service.do", info.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                UserEditInfoService service = Parser.getSingleton().getParserServiceEntity(UserEditInfoService.class, t);
                // A null parse result shows no message but still closes the dialog; only a
                // matching status writes the text view a second time.
                if (service != null && service.getStatus().equals("2000109")) {
                    if (textView != null) {
                        textView.setText(content);
                    }
                    BxUtil.showMessage(context, service.getMessage());
                    NickName.this.dismiss();
                } else {
                    if (service != null) {
                        BxUtil.showMessage(context, service.getMessage());
                    }
                    NickName.this.dismiss();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // Shows the error text passed in by the HTTP layer, then closes.
                BxUtil.showMessage(context, strMsg);
                NickName.this.dismiss();
            }
        });
    }
}
