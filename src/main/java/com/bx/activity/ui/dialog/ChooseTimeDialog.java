/*
 * Dialog whose show sizes the window to the full screen width with a vertical offset of half the
 * screen height. It then opens a TimeSelector limited to a fixed start and end time. Both steps
 * run only when the base class holds a dialog after its show.
 */
package com.bx.activity.ui.dialog;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.bx.activity.R;

import org.feezu.liuli.timeselector.TimeSelector;

/**
 * 
 * 时间选择
 * 
 */
public class ChooseTimeDialog extends BaseDialog {


	Context context;

	public ChooseTimeDialog(Context context) {
		super(context);
		this.context = context;
		this.layoutRid=R.layout.dialog_choosetime;
	}

	@Override
	public void show() {
		super.show();
		if (dialog!=null) {
			Window window = dialog.getWindow();
			window.setWindowAnimations(R.style.dialog_anim2);
			WindowManager.LayoutParams params =window.getAttributes();
			WindowManager wm = (WindowManager) context
					.getApplicationContext()
					.getSystemService(Context.WINDOW_SERVICE);
			 params.width = wm.getDefaultDisplay().getWidth();
			 params.y = wm.getDefaultDisplay().getHeight()/2;
				window.setAttributes(params);
				TimeSelector timeSelector = new TimeSelector(context, new TimeSelector.ResultHandler() {
					@Override
					public void handle(String time) {

					}
				}, "2015-11-22 17:34", "2015-12-1 15:20");
				timeSelector.show();
		}
	}

	

	
	
}
