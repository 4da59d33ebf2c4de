package com.bx.activity.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.Adapter;

import com.bx.activity.event.OnDialogClickListener;

/**
 * 弹框基类: 子类在构造时设 layoutRid, 在 show() 里先调 super.show() 再找控件.
 */
public class BaseDialog implements IDialog {
    protected Context context;
    /** 内容布局 */
    protected int layoutRid;
    /** 有标题时是否显示窗口标题 */
    protected boolean isTitle = true;
    protected Dialog dialog;
    protected OnDialogClickListener listener;
    protected Adapter adapter;
    private String title;

    public BaseDialog(Context context) {
        this.context = context;
    }

    /** 第一次显示时建窗口 (内容为 layoutRid), 之后复用 */
    @Override
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            if (isTitle && title != null) {
                dialog.setTitle(title);
            } else {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
            dialog.setContentView(layoutRid);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    if (listener != null) {
                        listener.onCancleClick(BaseDialog.this);
                    }
                }
            });
        }
        dialog.show();
    }

    /** 确定: 关闭并通知监听 */
    protected void dialogOk() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onClick(this);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }
}
