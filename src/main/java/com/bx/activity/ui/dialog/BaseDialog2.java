/*
 * Base for AlertDialogs that report back through the OnClickDialogListener2 stored by setListener,
 * which stays null until set.
 */
package com.bx.activity.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 需要传入数据的dialog
 * 
 */
public class BaseDialog2 extends AlertDialog {

	protected OnClickDialogListener2 listener;

	protected BaseDialog2(Context context) {
		super(context);
	}
public void setListener(OnClickDialogListener2 listener){
	this.listener = listener;
	
}
	
	
}
