/*
 * Contract for dialogs that build their views and show themselves in a single call.
 */
package com.bx.activity.ui.dialog;

/**
 * 
 * Dialog接口模板
 * 
 *
 */
public interface BaseDialog3 {

	 void onCreateAndShowDialog();
}
