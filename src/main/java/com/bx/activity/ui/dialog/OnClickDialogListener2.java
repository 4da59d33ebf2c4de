/*
 * Callback interface with a confirm method and a cancel method, each receiving the BaseDialog2
 * involved.
 */
package com.bx.activity.ui.dialog;

public interface OnClickDialogListener2 {
    void okClick(BaseDialog2 dialog);

    void cancleClick(BaseDialog2 dialog);
}
