/*
 * Text entry dialog with two modes, chosen by type. With type 0 it edits a description kept in
 * Entity's static field. It preloads any non-empty stored value. Confirm writes the text to both
 * the caller's TextView and Entity, or shows a failure message when no TextView was given. Any
 * other type shows the detail string passed in, with the cursor hidden, and confirm only closes
 * the dialog. showKeyboard has an effect only once onCreate has created the EditText.
 */
package com.bx.activity.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.activity.R;
import com.bx.activity.entity.Entity;
import com.bx.activity.util.BxUtil;

public class ShuomingDialog extends AlertDialog {

    private LinearLayout ll_ok;
    private EditText et_shuoming;
    /**
     * Starts as empty text. For a non-zero type it is the text shown; for type 0 it is overwritten
     * with the entered text on confirm.
     */
    String detail = "";
    Context context;
    int type = 0;
    TextView textView;

    /**
     * Constructor with the TextView that receives the text on confirm when type is 0; detail stays
     * empty.
     */
    public ShuomingDialog(Context context, TextView textView, int type) {
        super(context);
        this.context = context;
        this.textView = textView;
        this.type = type;
    }

    /**
     * Constructor without a TextView. With type 0, confirm shows the failure message and leaves
     * Entity unchanged; other types show detail.
     */
    public ShuomingDialog(Context context, String detail, int type) {
        super(context);
        this.context = context;
        this.type = type;
        this.detail = detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_geiyongshuomig);
        // ADJUST_PAN moves the window so the focused field stays visible above the keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        et_shuoming = (EditText) findViewById(R.id.et_shuoming);
        if (type == 0) {
            // A stored value is copied in only when it is non-empty; an empty stored value leaves
            // the field as it is.
            if (!Entity.getXiangxishuomign().equals("")) {
                et_shuoming.setText(Entity.getXiangxishuomign());
            }

        } else {
            et_shuoming.setText(detail);
            et_shuoming.setCursorVisible(false);
        }
        ll_ok = (LinearLayout) findViewById(R.id.ll_ok);
        ll_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type 0 saves anything, and only when a TextView exists, because Entity is
                // written inside that branch. Every type ends by closing the dialog.
                if (type == 0) {
                    detail = et_shuoming.getText().toString();
                    if (textView != null) {
                        textView.setText(detail);
                        Entity.setXiangxishuomign(detail);
                    } else
                        BxUtil.showMessage(context, "添加失败");
                }
                dismiss();
            }
        });
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        // et_shuoming is assigned in onCreate, so calling this before the dialog is created does
        // nothing.
        if (et_shuoming != null) {
            et_shuoming.setFocusable(true);
            et_shuoming.setFocusableInTouchMode(true);
            //请求获得焦点
            et_shuoming.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) et_shuoming
                    .getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(et_shuoming, 0);
        }
    }


}
