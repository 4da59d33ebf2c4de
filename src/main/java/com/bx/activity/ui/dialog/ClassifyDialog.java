/*
 * Shows a bottom-anchored wheel picker of category names and, on OK, writes the chosen name into
 * one TextView and its id, as text, into another. onCreateAndShowDialog copies names and ids from
 * the category list into two lists in the same order, gives the names to the PickerView and
 * preselects the first. It then tracks each wheel selection in choose and builds a DialogPlus
 * whose header click listener handles cancel and OK. OK closes the dialog, then looks up choose by
 * name in the category list to find the id.
 */
package com.bx.activity.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.OnWheelChangedListener;
import com.bigkoo.pickerview.lib.WheelView;
import com.bx.activity.R;
import com.bx.activity.entity.chooseinterest.CategoryListItem;
import com.bx.activity.util.PickerView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 职业选择和单选的dialog
 */
public class ClassifyDialog implements BaseDialog3,OnWheelChangedListener{

	/** Context环境 */
	private Context context;
	/** 倒入的View */
	private View convertview;
	/** 滚轮试图 */
	private PickerView pickerView;
	/** 头布局 */
	private View header;
	/** 取消 */
	private TextView tv_cancel_dialog;
	/** 确定 */
	private TextView tv_ok_dialog;
	/** dialogPlus */
	private DialogPlus  dialogPlus;
	/**list数据*/
	private List<CategoryListItem> list;
	/**
	 * Name currently selected on the wheel; OK compares it against each category name to find the
	 * matching id.
	 */
	private String choose = "";
	/**textview 和textview1*/
	private TextView textView;
	/**
	 * Receives the id of the chosen category, converted to text.
	 */
	private TextView textView1;
	/**存放显示的数据*/
	private List<String> slist ;
	/**存放id的数据*/
	private List<Integer> iList;

	public ClassifyDialog(Context context, List<CategoryListItem> list,
			TextView textView, TextView textView1) {
		super();
		this.context = context;
		this.list = list;
		this.textView = textView;
		this.textView1 = textView1;
		slist = new ArrayList<String>();
		iList = new ArrayList<Integer>();
	}

	@Override
	public void onCreateAndShowDialog() {
		//将data倒入试图进行显示
		convertview = LayoutInflater.from(context).inflate(
				R.layout.picker_dialog, null);
		pickerView = (PickerView)convertview.findViewById(R.id.dialog_wheelview);
		// Appends to slist and iList, so the index of a name in slist is the index of its category
		// in list.
		for (int i = 0; i < list.size(); i++) {
			slist.add(list.get(i).getName());
			iList.add(Integer.valueOf(list.get(i).getId()));
		}
		pickerView.setData(slist);
		//不滚动直接确定时，选中显示的第一项
		if (!slist.isEmpty()) {
			choose = slist.get(0);
			pickerView.setSelected(choose);
		}
		pickerView.setOnSelectListener(new PickerView.onSelectListener() {
			@Override
			public void onSelect(View view,String text) {
				// Each wheel stop replaces choose with the shown text, which OK later looks up by
				// name.
				choose = text;
			}
		});
		//设置头布局
		header = LayoutInflater.from(context).inflate(R.layout.dialog_head, null);
		tv_cancel_dialog = (TextView)header.findViewById(R.id.tv_cancel_dialog);
		tv_ok_dialog = (TextView)header.findViewById(R.id.tv_ok_dialog);
		
		//设置dialog
		dialogPlus = DialogPlus.newDialog(context)
			.setContentHolder(new ViewHolder(convertview))
			//设置出现在屏幕的位置
			.setGravity(Gravity.BOTTOM)
			.setHeader(header)
			.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(DialogPlus dialog, View view) {
					// Both header buttons are routed through this one DialogPlus listener, so the
					// view id tells cancel from OK.
					switch (view.getId()) {
					case R.id.tv_cancel_dialog:
						/**如果dialog存在 并且 正在显示 关掉dialog*/
						if(dialogPlus != null && dialogPlus.isShowing()){
							dialogPlus.dismiss();
						}
						break;
					case R.id.tv_ok_dialog:
						///如果dialog存在 并且 正在显示 关掉dialog
						if(dialogPlus != null && dialogPlus.isShowing()){
							dialogPlus.dismiss();
						}
						/**
						 * 1.dialog关闭
						 * 2.更新textview
						 * 3.存取id到textview
						 */
						for (int i = 0; i < list.size(); i++) {
							// Matching is by name and the loop does not stop at the first hit;
							// with names [A, B, A] and choose A, both matches write the TextViews
							// and the third item's id is what remains.
							if(choose.equals(list.get(i).getName())){
								textView.setText(choose);
								textView1.setText(list.get(i).getId()+"");
							}
						}
						break;
					}
				}
			})
			.setCancelable(true).create();
			//展示dialog
			dialogPlus.show();
	}
	
	/**
	 * Required by OnWheelChangedListener; the selection is tracked through the PickerView listener
	 * instead, so nothing happens here.
	 */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		
	}


}
