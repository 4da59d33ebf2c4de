/*
 * Bottom list dialog for choosing a birth-decade label. show sizes the base dialog's window, fills
 * a fixed option list and binds it to the list view. Picking an item stores the label through
 * SexEntity.setBirthday, dismisses the dialog and then notifies the listener, which can read the
 * stored value.
 */
package com.bx.activity.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bx.activity.R;
import com.bx.activity.entity.member.SexEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 出生年代选择
 * 
 */
public class BirthdayDialog extends BaseDialog implements
		AdapterView.OnItemClickListener {
	private ListView lvSex;
	private TextView tv;
	List<String> list;
	String title;

	public BirthdayDialog(Context context, String title) {
		super(context);
		layoutRid = R.layout.dialog_sex;
		list = new ArrayList<String>();
		this.title = title;

	}

	@Override
	public void show() {
		super.show();
		// The window setup runs only when the base class holds a dialog after its show.
		if (dialog != null) {
			Window window = dialog.getWindow();
			window.setWindowAnimations(R.style.dialog_anim2);
			WindowManager.LayoutParams params = window.getAttributes();
			WindowManager wm = (WindowManager) context
					.getApplicationContext()
					.getSystemService(Context.WINDOW_SERVICE);
			// The window takes the full screen width and is offset vertically by half the screen
			// height.
			params.width = wm.getDefaultDisplay().getWidth();
			params.y = wm.getDefaultDisplay().getHeight() / 2;
			window.setAttributes(params);
			lvSex = (ListView) dialog.findViewById(R.id.lvSex);
			tv = (TextView) dialog.findViewById(R.id.tv);
			tv.setText(title);
			lvSex.setOnItemClickListener(this);

			// The list is cleared before it is refilled, so showing the dialog again does not
			// duplicate the five options.
			list.clear();
			list.add("保密");
			list.add("70后");
			list.add("80后");
			list.add("90后");
			list.add("00后");

			ArrayAdapter sAdapter = new ArrayAdapter(context,
					R.layout.item, list);

			lvSex.setAdapter(sAdapter);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		SexEntity.setBirthday(list.get(position));
		dialog.dismiss();
		if (listener != null) {
			listener.onClick(this);
		}
	}
}
