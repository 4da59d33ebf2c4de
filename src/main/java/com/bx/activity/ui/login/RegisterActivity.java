/*
 * Runs the phone-number registration screen. A tap on the code button checks the number and posts
 * a code request; a success reply starts a TimeCount that keeps the button disabled and shows the
 * seconds left, and onDestroy cancels it. A tap on register checks the four inputs and posts the
 * registration with the region taken from app.getMyEntity(). On success the new user id, phone and
 * password are stored on that same entity before ChooseInterestActivity opens and this screen
 * finishes. Both requests use one endpoint and answer through HttpCallBack, with Parser turning
 * the reply into a service entity.
 */
package com.bx.activity.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity;
import com.bx.activity.entity.register.AuthCodeClientEntity;
import com.bx.activity.entity.register.AuthCodeServiceEntity;
import com.bx.activity.entity.register.UserAuthCodeEntity;
import com.bx.activity.entity.register.UserRegistClientEntity;
import com.bx.activity.entity.register.UserRegistServiceEntity;
import com.bx.activity.ui.MyWebViewActivity;
import com.bx.activity.ui.home.ChooseInterestActivity;
import com.bx.activity.util.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

/**
 * 注册
 * @ClassName: RegisterActivity.java
 */
public class RegisterActivity extends BaseActivity{

	/**文本标题*/
	@Bind(R.id.text_title)
	TextView text_title;																//文本标题
	/**返回键布局*/
	@Bind(R.id.layout_return)
	LinearLayout layout_return;														//返回键布局
	/**输入账号*/
	@Bind(R.id.register_edit_account)
	EditText register_edit_account;											//输入账号
	/**输入密码*/
	@Bind(R.id.register_edit_passWord)
	EditText register_edit_passWord;										//输入密码
	/**再次输入密码*/
	@Bind(R.id.register_edit_passWord2)
	EditText register_edit_passWord2;										//再次输入密码
	/**验证码*/
	@Bind(R.id.edit_yanzhengma)
	EditText edit_yanzhengma;														//验证码
	/**注册按钮*/
	@Bind(R.id.btn_register)
	Button btn_register;																//注册
	/**去登陆*/
	@Bind(R.id.text_go_login)
	TextView text_go_login;															//去登陆
	/**获取验证码*/
	@Bind(R.id.btn_yanzhengma)
	Button btn_yanzhengma;														//获取验证码
	/**用户须知*/
	@Bind(R.id.tv_yonghuxuzhi)
	TextView tv_yonghuxuzhi;													//用户须知
	/**账号*/
	String account = "";
	/**密码*/
	String passWord = "";
	/**再次输入密码*/
	String passWord2 = "";
	/**验证码*/
	String yanzhengma="";
	/**验证码标签*/
	int flag = 1;
	/**时间类*/
	private TimeCount time;

	@Override
	public void setRootView() {
		super.setRootView();
		setContentView(R.layout.ui_register);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		text_title.setText("注册");
		text_title.setTextColor(Color.WHITE);
		layout_return.setOnClickListener(this);
		btn_register.setOnClickListener(this);
		text_go_login.setOnClickListener(this);
		btn_yanzhengma.setOnClickListener(this);
		// Drawable alpha runs from 0 to 255, so 100 leaves each input background at about 39%
		// opacity.
		register_edit_account.getBackground().setAlpha(100);
		register_edit_passWord.getBackground().setAlpha(100);
		register_edit_passWord2.getBackground().setAlpha(100);
		edit_yanzhengma.getBackground().setAlpha(100);
		tv_yonghuxuzhi.setOnClickListener(this);


	}

	/**
	 * Dispatches clicks from the five views registered in initWidget; any other id reaches default
	 * and does nothing.
	 */
	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.layout_return:
			finish();
			break;
		// Like the return layout this only finishes, so whatever activity lies below in the back
		// stack reappears.
		case R.id.text_go_login://直接登录
			finish();
			break;
		case R.id.btn_yanzhengma://获取验证码并做出验证码失效提醒
			account = register_edit_account.getText().toString();
			// Accepts any text of exactly 11 characters, e.g. "13800000000"; a 10-character entry
			// shows the error message instead.
			if(account.equals("")||account.length()!=11){
				showMessage("请填写正确的手机号");
			}else{
				// Disabled before the request is sent so repeated taps cannot post a second one
				// while it is pending; the callbacks enable it again on every path except success,
				// where TimeCount takes over.
				btn_yanzhengma.setClickable(false);
				get_zym();
			}
			break;
		case R.id.btn_register://注册
			account = register_edit_account.getText().toString();
			passWord = register_edit_passWord.getText().toString();
			passWord2 = register_edit_passWord2.getText().toString();
			yanzhengma = edit_yanzhengma.getText().toString();
			// Empty fields are reported before the mismatch check, so a blank second password
			// gives the fill-in message, not the mismatch one.
			if(account.equals("")||passWord.equals("")||passWord2.equals("")||yanzhengma.equals("")){
				showMessage("请完整填写信息");
			}else if(!passWord.equals(passWord2)){
				showMessage("两次密码不一致");
			}else{
				register();
			}
			break;
		case R.id.tv_yonghuxuzhi://用户须知
			Intent intent = new Intent(this, MyWebViewActivity.class);
			// MyWebViewActivity receives the page address and the title through the "url" and
			// "title" extras.
			intent.putExtra("url", "http://192.168.0.122:8081/life_service/agreement.do");
			intent.putExtra("title", "用户须知");
			startActivity(intent);
			break;
		default:
			break;
		}

	}

	@Override
	public void initData() {
		super.initData();


	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// time stays null until a code request succeeds; cancelling stops later onTick and
		// onFinish calls from touching the button after the screen is gone.
		if(time!=null){
			time.cancel();
		}
	}

	/**
	 * 获取验证码
	 */
	private AuthCodeClientEntity codeClient;//获取验证码的客户端实体
	private AuthCodeServiceEntity codeService;//获取验证码的服务端实体
	private UserAuthCodeEntity codeResult;//获取验证码的用户实体
	/**
	 * Sends the phone in account, as set by the click handler just before, together with the flag
	 * field, which this class keeps at 1.
	 */
	private void get_zym(){
		codeClient=new AuthCodeClientEntity();
		codeClient.setPhone(account);
		codeClient.setFlag(flag);
		MyBxHttp.getBXhttp().post("http://203.0.113.13:8080/life_service/userAction/service.do", codeClient.getHttpParams(), 
				new HttpCallBack(){

			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				codeService=Parser.getSingleton().getParserServiceEntity(AuthCodeServiceEntity.class, response);
				// Only status 2000104 counts as success; any other parsed reply shows its message,
				// a null parse result shows nothing, and both re-enable the button.
				if(codeService!=null&&codeService.getStatus().equals("2000104")){
					codeResult=codeService.getResults();
					int endtime = codeResult.getEffectiveTime();
					// effectiveTime arrives in seconds and is multiplied by 1000 for
					// CountDownTimer, e.g. 60 becomes 60000 ms counted down in 1000 ms steps.
					long endTime = endtime*1000;
					// Kept in the time field so onDestroy can cancel it.
					time = new TimeCount(endTime, 1000);
					time.start();
				}else{
					if(codeService!=null){
						showMessage(codeService.getMessage());
					}
					btn_yanzhengma.setClickable(true);
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				showMessage(strMsg);
				// A network failure shows the framework's message and frees the button for another
				// try.
				btn_yanzhengma.setClickable(true);
			}

		});
	}
	/**
	 * 数点计时
	 * @Description: 数点计时 
	 */
	class TimeCount extends CountDownTimer {  
		public TimeCount(long millisInFuture, long countDownInterval) {  
			super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔  
		}  
		/**
		 * Runs once the whole duration has passed, switching the button to the retry label and
		 * allowing taps again.
		 */
		@Override  
		public void onFinish() {//计时完毕时触发  
			btn_yanzhengma.setText("重新验证");  
			btn_yanzhengma.setClickable(true);  
		}  
		/**
		 * Shows whole seconds left by integer division, e.g. 59400 ms left shows "59秒"; the button
		 * is also set unclickable on every tick.
		 */
		@Override  
		public void onTick(long millisUntilFinished){//计时过程显示  
			btn_yanzhengma.setClickable(false);  
			btn_yanzhengma.setText(millisUntilFinished /1000+"秒");  
		}  
	}
	/**
	 * 注册接口
	 * @Description: 注册接口 
	 */
	private UserRegistClientEntity registerClient;//注册接口客户端实体
	private UserRegistServiceEntity registerService;//注册接口服务端实体
	/**
	 * Builds the registration request from the fields widgetClick has just filled, adds province,
	 * city and area from the shared app entity, and posts it.
	 */
	private void register(){
		registerClient=new UserRegistClientEntity();
		registerClient.setPhone(account);
		registerClient.setPassword(passWord);
		registerClient.setProvince(app.getMyEntity().getProvince());
		registerClient.setCity(app.getMyEntity().getCity());
		registerClient.setArea(app.getMyEntity().getArea());
		registerClient.setAuthCode(yanzhengma);
		MyBxHttp.getBXhttp().post("http://203.0.113.13:8080/life_service/userAction/service.do", registerClient.getHttpParams(), 
				new HttpCallBack(){

			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				registerService=Parser.getSingleton().getParserServiceEntity(UserRegistServiceEntity.class, response);
				// On status 2000103 the server message is shown and the reply's results value is
				// saved as the user id.
				if(registerService!=null&&registerService.getStatus().equals("2000103")){
					showMessage(registerService.getMessage());
					app.getMyEntity().setUserId(registerService.getResults());
					// Phone and password are stored on the shared entity alongside the new id.
					app.getMyEntity().setRegisterAccount(account);
					app.getMyEntity().setRegisterPassWord(passWord);
					Intent intent = new Intent(RegisterActivity.this,ChooseInterestActivity.class);
					startActivity(intent);
					// finish removes this screen, so going back from ChooseInterestActivity does
					// not land here again.
					finish();
				}else if(registerService!=null){
					showMessage(registerService.getMessage());
				}
			}

			// A network failure only shows the message; no button state changes here because the
			// register button is never disabled.
			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				showMessage(strMsg);
			}

		});

	}

}
