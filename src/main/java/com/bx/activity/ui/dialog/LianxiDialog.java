package com.bx.activity.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bx.activity.R;

/**
 * 联系电话: 显示号码, 可拨打或取消
 */
public class LianxiDialog extends AlertDialog implements View.OnClickListener {
    private final String phone;

    public LianxiDialog(Context context, String phone) {
        super(context);
        this.phone = phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lianxi);
        ((TextView) findViewById(R.id.text_phone_num)).setText(phone);
        findViewById(R.id.text_call).setOnClickListener(this);
        findViewById(R.id.text_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.text_call) {
            getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
    }
}
