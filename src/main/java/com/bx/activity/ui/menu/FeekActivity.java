/*
 * Feedback screen: the user types text, a counter shows how many of 200 characters remain, and the
 * submit button posts the text with the current user's id. widgetClick reads and checks the text
 * before calling feek. On status "2000308" it closes the settings activity held by Entity and then
 * this screen, and shows the server's message.
 */
package com.bx.activity.ui.menu;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity;
import com.bx.activity.entity.Entity;
import com.bx.activity.entity.feek.UserReplyClientEntity;
import com.bx.activity.entity.feek.UserReplyServiceEntity;
import com.bx.activity.util.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

/**
 * 意见反馈的UI界面
 */
public class FeekActivity extends BaseActivity implements TextWatcher {
	@Bind(R.id.ivFunction)
	ImageView ivFunction;
	@Bind(R.id.commmitBtn)
	TextView commmitBtn;
	@Bind(R.id.etFeedBack)
	EditText etFeedBack;
	@Bind(R.id.text_num)
	TextView text_num;// 设置反馈信息的字数

	/**
	 * Filled from the input box at submit time and read by feek when it builds the request.
	 */
	String content = "";
	UserReplyServiceEntity service;
	UserReplyClientEntity client;

	@Override
	public void setRootView() {
		super.setRootView();
		setContentView(R.layout.ui_feedback);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		ivFunction.setOnClickListener(this);
		commmitBtn.setOnClickListener(this);
		etFeedBack.addTextChangedListener(this);
	}

	@Override
	public void initData() {
		super.initData();
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.ivFunction:
			finish();
			break;
		case R.id.commmitBtn:
			content = etFeedBack.getText().toString();
			// Text under 8 characters is rejected, e.g. 7 characters shows the warning and 8 is
			// sent; the empty case is already covered by the length test.
			if (content.equals("") || content.length() < 8) {
				showMessage("反馈内容不能小于8个字");
			} else {
				feek();
			}
			break;
		default:
			break;
		}
	}

	private void feek() {
		client = new UserReplyClientEntity();
		client.setUid(app.getMyEntity().getUserId());
		client.setContent(content);
		MyBxHttp.getBXhttp().post("http://203.0.113.1:8080/life_service/activityAction/service.do", client.getHttpParams(), new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				service = (UserReplyServiceEntity) Parser.getSingleton().getParserServiceEntity(
						UserReplyServiceEntity.class, t);
				if (service != null && service.getStatus().equals("2000308")) {
					// The settings screen is finished before this one, so both are closed on
					// success; any other status leaves the user on this screen with no message.
					Entity.getSettingActivity().finish();
					finish();
					showMessage(service.getMessage());
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				showMessage("网络超时");
			}
		});
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Shows 200 minus the current length, e.g. 150 characters gives "50  字"; it updates on
		// every edit because this activity is the box's TextWatcher.
		text_num.setText((200 - s.length()) + "  字");
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
