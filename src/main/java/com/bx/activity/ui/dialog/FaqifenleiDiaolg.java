/*
 * Category picker dialog. show builds a new FenLeiAdapter each time from the CategoryListItem list
 * passed in and shows it in a full-width window offset by half the screen height. Tapping an item
 * writes its name and id into the two caller TextViews, dismisses the dialog and then notifies the
 * listener, so the caller reads the choice from those views.
 */
package com.bx.activity.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bx.activity.R;
import com.bx.activity.adapter.FenLeiAdapter;
import com.bx.activity.entity.chooseinterest.CategoryListItem;

import java.util.List;

/**
 * 
 * 活动分类选择
 * 
 */
public class FaqifenleiDiaolg extends BaseDialog implements
		AdapterView.OnItemClickListener {
	private ListView lvSex;
	List<String> list;

	FenLeiAdapter adapter;
	List<CategoryListItem> results;
	int fenleiId=-1;
	
	public FaqifenleiDiaolg(Context context, List<CategoryListItem> results , TextView textView,int id,TextView idTextView) {
		super(context);
		layoutRid = R.layout.dialog_fenlei;
		
		this.results=results;
		this.textView=textView;
		this.fenleiId=id;
		this.idTextView=idTextView;
	}

	@Override
	public void show() {
		super.show();
		if (dialog != null) {
			Window window = dialog.getWindow();
			window.setWindowAnimations(R.style.dialog_anim2);
			WindowManager.LayoutParams params = window.getAttributes();
			WindowManager wm = (WindowManager) context
					.getApplicationContext()
					.getSystemService(Context.WINDOW_SERVICE);
			params.width = wm.getDefaultDisplay().getWidth();
			params.y = wm.getDefaultDisplay().getHeight() / 2;
			window.setAttributes(params);
			lvSex = (ListView) dialog.findViewById(R.id.lvSex);
			lvSex.setOnItemClickListener(this);
			
           adapter=new FenLeiAdapter(context);
           adapter.setData(results);
           lvSex.setAdapter(adapter);
          
		}
	}

	TextView textView,idTextView;
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item is read from the adapter's data rather than the constructor list, so it matches
		// the row the list view shows.
		CategoryListItem categoryListItem=adapter.getData().get(position);
		if (textView!=null) {
			textView.setText(categoryListItem.getName());
		}
		if (idTextView!=null) {
			// The id is written as text, so 7 becomes "7". Either view may be null and is then
			// skipped.
			idTextView.setText(""+categoryListItem.getId());
		}
		
		dialog.dismiss();
		if (listener != null) {
			listener.onClick(this);
		}
	}
}
