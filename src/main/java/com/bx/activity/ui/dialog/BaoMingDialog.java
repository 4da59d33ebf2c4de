/*
 * Sign-up dialog for an activity. It collects a name, a phone number and, when type is not 0, an
 * SMS code, then posts an apply request for the given activity and user. The code button checks
 * the phone and posts an auth-code request. On the expected status it starts a TimeCount, which
 * keeps the button disabled and shows the seconds left until it re-enables it. A successful
 * sign-up changes the caller's button text, sets a field on the hosting MainDetail and dismisses
 * the dialog, so the context must be a MainDetail.
 */
package com.bx.activity.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bx.activity.R;
import com.bx.activity.entity.baoming.ActivityApplyClientModel;
import com.bx.activity.entity.baoming.ActivityApplyServiceModel;
import com.bx.activity.entity.register.AuthCodeClientEntity;
import com.bx.activity.entity.register.AuthCodeServiceEntity;
import com.bx.activity.entity.register.UserAuthCodeEntity;
import com.bx.activity.ui.home.MainDetail;
import com.bx.activity.util.BxUtil;
import com.bx.activity.util.MyBxHttp;
import com.bx.activity.util.OneLifeApplication;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

public class BaoMingDialog extends AlertDialog {

	private View dianhua_xian;
	private TextView text_baoming, get_yzm;
	private EditText edit_name, text_lianxi, text_yzm;
	String name, code, phone;
	/**
	 * Sent as the flag of the auth-code request; nothing in this class changes it.
	 */
	int flag = 1;
	/**
	 * With 0, the phone comes from the logged-in account and no code is asked for. Any other value
	 * shows the code row and requires a code.
	 */
	int type = 0;
	Context context;
	int activityId, uid;
	ActivityApplyClientModel client;
	OneLifeApplication app;
	ActivityApplyServiceModel service;
	private TextView baomingTextview;

	public BaoMingDialog(Context context, int activityId, int uid, int type,
			OneLifeApplication app, TextView baoming) {
		super(context);
		this.context = context;
		this.activityId = activityId;
		this.uid = uid;
		this.type = type;
		this.app = app;
		this.baomingTextview = baoming;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_baoming);
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		edit_name = (EditText) findViewById(R.id.edit_name);
		text_lianxi = (EditText) findViewById(R.id.text_lianxi);
		text_yzm = (EditText) findViewById(R.id.text_yzm);
		text_baoming = (TextView) findViewById(R.id.text_baoming);
		get_yzm = (TextView) findViewById(R.id.get_yzm);
		dianhua_xian = findViewById(R.id.dianhua_xian);
		// For type 0, the code row is hidden and the phone field is filled from the login with its
		// cursor hidden.
		if (type == 0) {
			dianhua_xian.setVisibility(View.GONE);
			text_yzm.setVisibility(View.GONE);
			get_yzm.setVisibility(View.GONE);
			text_lianxi.setText(app.getMyEntity().getLoginPhone());
			text_lianxi.setCursorVisible(false);
		}
		get_yzm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				phone = text_lianxi.getText().toString();
				// Only the length is checked, so any 11-character input passes.
				if (phone.length() == 11) {
					get_zym();
				} else {

					BxUtil.showMessage(context, "请完整填写手机号");
				}
			}
		});
		text_baoming.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				phone = text_lianxi.getText().toString();
				code = text_yzm.getText().toString();
				name = edit_name.getText().toString();
				// Type 0 requires only a name, so the request goes out with an empty code and the
				// pre-filled phone.
				if (type == 0) {
					if (!name.equals("")) {
						baoming();
					} else {
						BxUtil.showMessage(context, "信息不完整");
					}
				} else {
					if (phone.length() == 11 && !code.equals("")
							&& !name.equals("")) {

						baoming();
					} else {
						BxUtil.showMessage(context, "信息不完整");
					}
				}
			}
		});
	}

	private AuthCodeClientEntity codeClient;
	private AuthCodeServiceEntity codeService;
	private UserAuthCodeEntity codeResult;// 验证码返回的结果实体

	private void get_zym() {
		codeClient = new AuthCodeClientEntity();
		codeClient.setPhone(phone);
		codeClient.setFlag(flag);
		MyBxHttp.getBXhttp().post("http://203.0.113.10:8080/life_service/userAction/service.do",
				codeClient.getHttpParams(), new HttpCallBack() {

					@Override
					public void onSuccess(String json) {

						super.onSuccess(json);
						codeService = Parser.getSingleton()
								.getParserServiceEntity(
										AuthCodeServiceEntity.class, json);
						// The countdown starts only on status "2000104". Any other reply shows the
						// server message when one was parsed, and makes the button clickable
						// again.
						if (codeService != null
								&& codeService.getStatus().equals("2000104")) {
							codeResult = codeService.getResults();
							int endtime = codeResult.getEffectiveTime();
							// effectiveTime is in seconds: a value of 60 gives a 60000 ms
							// countdown that ticks every 1000 ms.
							long endTime = endtime * 1000;
							time = new TimeCount(endTime, 1000);
							time.start();
						} else {
							if (codeService != null) {
								BxUtil.showMessage(context,
										codeService.getMessage());
							}
							get_yzm.setClickable(true);
						}

					}

					@Override
					public void onFailure(int errorNo, String strMsg) {
						super.onFailure(errorNo, strMsg);
						BxUtil.showMessage(context, strMsg);
						get_yzm.setClickable(true);
					}

				});
	}

	private void baoming() {
		client = new ActivityApplyClientModel();
		client.setUid(uid);
		client.setActivityid(activityId);
		client.setApplyName(name);
		client.setAuthCode(code);
		client.setApplyphone(phone);

		MyBxHttp.getBXhttp().post("http://203.0.113.10:8080/life_service/activityAction/service.do",
				client.getHttpParams(), new HttpCallBack() {

					@Override
					public void onSuccess(String json) {
						super.onSuccess(json);
						service = Parser.getSingleton()
								.getParserServiceEntity(
										ActivityApplyServiceModel.class, json);
						// A parsed reply with a status other than "2000204" shows a generic error
						// and still closes the dialog. A network failure shows the message but
						// leaves the dialog open.
						if (service != null
								&& service.getStatus().equals("2000204")) {
							BxUtil.showMessage(context, service.getMessage());
							baomingTextview.setText("取消报名");
							((MainDetail) context).baomignanniu = 2;
							dismiss();
						}else{
							BxUtil.showMessage(context, "异常");
							dismiss();
						}
						
					}

					@Override
					public void onFailure(int errorNo, String strMsg) {
						super.onFailure(errorNo, strMsg);
						BxUtil.showMessage(context, strMsg);

					}

				});

	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// When the countdown ends, the button is re-enabled with a retry label.
			get_yzm.setText("重新验证");
			get_yzm.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Each tick keeps the button disabled and shows the whole seconds left by integer
			// division, so 59999 ms shows "59秒".
			get_yzm.setClickable(false);
			get_yzm.setText(millisUntilFinished / 1000 + "秒");
		}
	}

	private TimeCount time;

}
