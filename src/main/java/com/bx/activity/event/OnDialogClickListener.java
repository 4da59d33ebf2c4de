/*
 * Callback pair a dialog uses to report a confirming click or a cancel click, passing itself as
 * the argument.
 */
package com.bx.activity.event;

import com.bx.activity.ui.dialog.IDialog;

/**
 * 弹框事件监听接口
 */
public interface OnDialogClickListener
{
    /**
     * 点击事件方法
     * 
     * @param dialog
     *            对应的dialog
     */
    void onClick(IDialog dialog);

    void onCancleClick(IDialog dialog);

}
