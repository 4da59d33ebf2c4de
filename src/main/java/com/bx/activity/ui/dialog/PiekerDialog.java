/*
 * Lets the user pick one profile field value on a wheel and posts it to the server. The field is
 * chosen by tag: 1, 2 and 4 map fixed labels to numeric codes, and 7 sends the chosen text itself.
 * onCreateAndShowDialog preselects the label matching the incoming info or workType and sets
 * content to that starting value. The wheel listener then updates content and chooseText on every
 * selection. Cancel restores the TextView from the values passed in. OK dismisses the dialog and
 * calls changeInfo, whose asynchronous callback sets the TextView to chooseText only when the
 * response status matches the success code.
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
import com.bx.activity.entity.changeInfo.UserEditInfoClient;
import com.bx.activity.entity.changeInfo.UserEditInfoService;
import com.bx.activity.util.MyBxHttp;
import com.bx.activity.util.PickerView;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.List;

public class PiekerDialog implements BaseDialog3,OnWheelChangedListener{

	/**上下文环境*/
	Context context;
	/**tag标记用来存放那某一类型的列表，而不需要每个人都要写dialog了*/
	int tag = 0;
	/**list数据*/
	List<String> list;
	/**textview*/
	TextView textView;
	/**
	 * User id sent with each change request.
	 */
	int uid;
	/**
	 * Stored code of the field, used to preselect the wheel, as the default content, and to
	 * restore the TextView on cancel; for tag 2, 1 is 70后 through 4 is 00后, and 0 is 保密.
	 */
	int info;
	/**
	 * Value posted to the server: a numeric code as a string for tags 1, 2 and 4, the raw chosen
	 * text for tag 7.
	 */
	String content;
	/**工作*/
	String workType = "";
	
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
	
	/**修改信息的client*/
	UserEditInfoClient infoClient;
	/**用来获取status值*/
	UserEditInfoService infoService;
	/**
	 * Label shown after a successful save; it starts from the TextView's current text, so OK
	 * without scrolling keeps the text already on screen.
	 */
	String chooseText = "";

	public PiekerDialog(Context context, List<String> list,
			TextView textView, int uid, int tag, int info, String workType) {
		super();
		this.context = context;
		this.list = list;
		this.textView = textView;
		this.uid = uid;
		this.tag = tag;
		this.info = info;
		this.workType = workType;
		// changeInfo builds a fresh client for every request, replacing this one.
		infoClient = new UserEditInfoClient();
	}
	
	@Override
	public void onCreateAndShowDialog() {
		//将data倒入试图进行显示
		convertview = LayoutInflater.from(context).inflate(
				R.layout.picker_dialog, null);
		pickerView = (PickerView)convertview.findViewById(R.id.dialog_wheelview);
		pickerView.setData(list);
		//默认显示某项
		if(tag == 1){
			// Preselection is by label text; an info value outside the listed codes makes no
			// setSelected call.
			if(info == 0){
				pickerView.setSelected("保密");
			}else if(info == 1){
				pickerView.setSelected("男");
			}else if(info == 2){
				pickerView.setSelected("女");
			}
		}else if(tag == 2){
			if(info == 1){//70后
				pickerView.setSelected("70后");
			}else if(info == 2){//80后
				pickerView.setSelected("80后");
			}else if(info == 3){//90后
				pickerView.setSelected("90后");
			}else if(info == 4){//00后
				pickerView.setSelected("00后");
			}else if(info == 0){//保密
				pickerView.setSelected("保密");
			}
		}else if(tag == 4){
			if(info == 0){//保密
				pickerView.setSelected("保密");
			}else if(info == 1){//未婚
				pickerView.setSelected("未婚");
			}else if(info == 2){//已婚
				pickerView.setSelected("已婚");
			}
		}else if(tag == 7){
			// Work type is preselected by its own text, with no code mapping.
			pickerView.setSelected(workType);
		}
		//不滚动直接确定时，提交默认显示的值
		content = tag == 7 ? workType : String.valueOf(info);
		// Read before any wheel movement, so OK without scrolling reports the label already
		// displayed.
		chooseText = textView.getText().toString();
		pickerView.setOnSelectListener(new PickerView.onSelectListener() {
			@Override
			public void onSelect(View view,String text) {
				/**性别*/
				chooseText = text;
				// A label not listed for the tag leaves content unchanged; with tag 2, choosing
				// 90后 sets content to "3". For tags other than 1, 2, 4 and 7, only chooseText
				// changes and content stays String.valueOf(info).
				if(tag == 1){
					if(text.equals("男")){
						content = "1";
					}else if(text.equals("女")){
						content = "2";
					}else if(text.equals("保密")){
						content = "0";
					}
				}
				/**年代*/
				else if(tag == 2){
					if(text.equals("70后")){
						content = "1";
					}else if(text.equals("80后")){
						content = "2";
					}else if(text.equals("90后")){
						content = "3";
					}else if(text.equals("00后")){
						content = "4";
					}else if(text.equals("保密")){
						content = "0";
					}
				}
				/**婚姻*/
				else if(tag == 4){
					if(text.equals("未婚")){
						content = "1";
					}else if(text.equals("已婚")){
						content = "2";
					}else if(text.equals("保密")){
						content = "0";
					}
				}
				/**职业*/
				else if(tag == 7){
					content = text;
				}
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
					switch (view.getId()) {
					case R.id.tv_cancel_dialog:
						/**如果dialog存在 并且 正在显示 关掉dialog*/
						if(dialogPlus != null && dialogPlus.isShowing()){
							dialogPlus.dismiss();
						}
						//退出如果不保存需要，返回上一个值
						if(tag == 1){
							// Cancel rewrites the TextView from info or workType, not from
							// chooseText; with tag 4 and info 2 it shows 已婚 again.
							if(info == 0){
								textView.setText("保密");
							}else if(info == 1){
								textView.setText("男");
							}else if(info == 2){
								textView.setText("女");
							}
						}else if(tag == 2){
							if(info == 1){//70后
								textView.setText("70后");
							}else if(info == 2){//80后
								textView.setText("80后");
							}else if(info == 3){//90后
								textView.setText("90后");
							}else if(info == 4){//00后
								textView.setText("00后");
							}else if(info == 0){//保密
								textView.setText("保密");
							}
						}else if(tag == 4){
							if(info == 0){
								textView.setText("保密");
							}else if(info == 1){
								textView.setText("未婚");
							}else if(info == 2){
								textView.setText("已婚");
							}
						}else if(tag == 7){
							textView.setText(workType);
						}
						break;
					case R.id.tv_ok_dialog:
						///如果dialog存在 并且 正在显示 关掉dialog
						if(dialogPlus != null && dialogPlus.isShowing()){
							dialogPlus.dismiss();
						}
						//需要上传到服务器上的 content 
						changeInfo();
						break;
					}
				}
			})
			.setCancelable(true).create();
			//展示dialog
			dialogPlus.show();
		
	}
	
	/**
	 * Required by OnWheelChangedListener; selection comes through the PickerView listener, so this
	 * is empty.
	 */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		
	}
	
	/**更改信息接口请求*/
	private void changeInfo(){
		// Sends uid, tag as the field type, and content; the dialog is already dismissed when the
		// reply arrives through HttpCallBack.
		infoClient = new UserEditInfoClient();
		infoClient.setUid(uid);
		infoClient.setType(tag);
		infoClient.setContent(content);
		MyBxHttp.getBXhttp().post("http://203.0.113.13:8080/life_service/userAction/service.do", infoClient.getHttpParams(), new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				infoService = (UserEditInfoService) Parser.getSingleton().getParserServiceEntity(UserEditInfoService.class, t);
				// Only status 2000109 counts as saved; any other status or a null parse result
				// leaves the TextView unchanged.
				if(infoService != null && infoService.getStatus().equals("2000109")){
					textView.setText(chooseText);
				}
			}
			@Override
			public void onFailure(int errorNo, String strMsg) {
				// Failure only calls the base callback, so the TextView keeps its earlier text.
				super.onFailure(errorNo, strMsg);
			}
		});
	}


}
