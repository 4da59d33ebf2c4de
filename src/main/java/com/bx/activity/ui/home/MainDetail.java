/*
 * Shows one activity's details, loads them from the service using the id in the launching intent,
 * and adapts the main action button to the activity's state, to whether the current user created
 * it, and to whether the user has signed up. setRootView and initWidget run first to set the
 * layout, screen size and click listeners. getdata then posts the request; only when the reply
 * carries the expected status does it fill info and the two image lists and call initView. After
 * that, widgetClick handles taps, with the baomignanniu mode deciding what the action button does.
 * The cancel, cancel-sign-up and follow requests update that mode, the follow flag and the button
 * text from their replies, and scrolling fades the title bar in as the banner leaves view.
 */
package com.bx.activity.ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.bx.activity.R;
import com.bx.activity.adapter.YibaomingAdapter;
import com.bx.activity.base.BaseActivity;
import com.bx.activity.entity.Entity;
import com.bx.activity.entity.activityDetail.ActivityImgModel;
import com.bx.activity.entity.activityDetail.ActivityInfo;
import com.bx.activity.entity.activityDetail.ActivityInfoClientEntity;
import com.bx.activity.entity.activityDetail.ActivityInfoServiceEntity;
import com.bx.activity.entity.activityDetail.ApplyUserItemEntity;
import com.bx.activity.entity.guanzhu.UserFocuseClientModel;
import com.bx.activity.entity.guanzhu.UserFocuseServiceModel;
import com.bx.activity.entity.quxiaobaomign.ActivityCancelClientModel;
import com.bx.activity.entity.quxiaobaomign.ActivityCancelServiceModel;
import com.bx.activity.entity.quxiaohuodong.ActivityOffClientModel;
import com.bx.activity.entity.quxiaohuodong.ActivityOffServiceModel;
import com.bx.activity.ui.dialog.BaoMingDialog;
import com.bx.activity.ui.dialog.LianxiDialog;
import com.bx.activity.ui.dialog.ShareDialog;
import com.bx.activity.ui.dialog.ShuomingDialog;
import com.bx.activity.ui.login.LoginActivity;
import com.bx.activity.ui.menu.DetailGuanzhuaActivity;
import com.bx.activity.ui.menu.HuoDongPingjiaActivity;
import com.bx.activity.util.BxUtil;
import com.bx.activity.util.MyBanner;
import com.bx.activity.util.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.codeboy.android.aligntextview.CBAlignTextView;
import me.codeboy.android.aligntextview.util.CBAlignTextViewUtil;

/**
 * OnTouchListener is implemented only to watch drags on scrollView; taps are handled in
 * widgetClick.
 */
public class MainDetail extends BaseActivity implements View.OnTouchListener{

	@Bind(R.id.grid_baoming) GridView grid_baoming;
	@Bind(R.id.fm) FrameLayout fm;
	@Bind(R.id.scrollView) ScrollView scrollView;
	@Bind(R.id.detail_title) RelativeLayout detail_title;
	@Bind(R.id.view1) View view1;
	@Bind(R.id.layout_return) LinearLayout layout_return;
	@Bind(R.id.text_right) TextView text_right;
	@Bind(R.id.text_fenxiang) TextView text_fenxiang;
	@Bind(R.id.text_tell) TextView text_tell;
	@Bind(R.id.text_more) TextView text_more;
	@Bind(R.id.layout_go_map) TextView layout_go_map;
	@Bind(R.id.img_head) CircleImageView img_head;
	@Bind(R.id.nickName) TextView nickName;
	@Bind(R.id.img_biaoqian) TextView img_biaoqian;
	@Bind(R.id.text_dengji) TextView text_dengji;
	@Bind(R.id.text_content) TextView text_content;
	@Bind(R.id.text_guanzhu) TextView text_guanzhu;
	@Bind(R.id.text_num) TextView text_num;
	@Bind(R.id.text_liulan) TextView text_liulan;
	@Bind(R.id.text_yibaoming) TextView text_yibaoming;
	@Bind(R.id.text_time) TextView text_time;
	@Bind(R.id.text_phone) TextView text_phone;
	@Bind(R.id.text_price) TextView text_price;
	@Bind(R.id.text_person_num) TextView text_person_num;
	@Bind(R.id.text_times) TextView text_times;
	@Bind(R.id.text_start) TextView text_start;
	@Bind(R.id.text_end) TextView text_end;
	@Bind(R.id.text_detail_anpai) CBAlignTextView text_detail_anpai;
	@Bind(R.id.tv_baoming_num) TextView tv_baoming_num;
	@Bind(R.id.text_banner) TextView text_banner;
	@Bind(R.id.vpHomeBanner) ViewPager vpHomeBanner;
	@Bind(R.id.layout_shuoming) LinearLayout layout_shuoming;
	@Bind(R.id.ll_guanzhu) LinearLayout ll_guanzhu;
	/**
	 * Selects what a tap on text_right does. 0 opens BaoMingDialog, 1 asks for confirmation and
	 * then calls quxiaohuodong, 2 calls quxiaobaoming, and 3 opens HuoDongPingjiaActivity. It is
	 * set in initView, set to 2 by BaoMingDialog after a successful sign-up, and reset to 0 after a
	 * successful quxiaobaoming.
	 */
	public int baomignanniu=0;
	//获取活动实体参数
	int activityId;
	/**
	 * Request built in getdata that carries the current user id and the activity id.
	 */
	ActivityInfoClientEntity client;
	/**
	 * Parsed detail reply; only its results are used, and only when its status matches.
	 */
	ActivityInfoServiceEntity service;
	/**
	 * Starts as an empty ActivityInfo and is replaced by the server's results; initView,
	 * widgetClick and onTouch all read it.
	 */
	ActivityInfo info;
	/**
	 * Filled from the reply and handed to the grid adapter in initView.
	 */
	List<ApplyUserItemEntity> applyInfoImgs;
	/**
	 * Filled from the reply and given to MyBanner to drive the banner pager.
	 */
	List<ActivityImgModel> activityImgs;
	//分享dialog
	ShareDialog shareDialog;
	//报名success
	BaoMingDialog baoMingDialog;
	YibaomingAdapter adapter;
	//取消活动
	ActivityOffClientModel quxiaoClient;
	ActivityOffServiceModel quxiaoService;
	//取消报名
	ActivityCancelClientModel quxiaobaomingClient;
	ActivityCancelServiceModel quxiaobaomingService;
	//关注用户
	UserFocuseClientModel userFocuseClientModel;
	UserFocuseServiceModel userFocuseServiceModel;
	@Bind(R.id.rl5) RelativeLayout rl5;
	int fouceUserid=-1;//活动创建人的id逻辑处理
	/**
	 * Mirrors the server's follow flag, 0 not following and 1 following; gaunzhu flips it after a
	 * successful request, and a tap on text_guanzhu reads it to choose the request flag.
	 */
	int focuse;
	int gaunzhuTag=0;//关注的标记 0 关注 1取消关注；
	/**
	 * Stays 1 unless the intent passes 0; only the text_right tap consults it.
	 */
	int loginFlag=1;
	@Override
	public void setRootView() {
		super.setRootView();
		// The layout is set before the display size is recorded; width later becomes the full
		// width of the sign-up, contact and description dialogs.
		setContentView(R.layout.ui_main_detail);
		WindowManager wm = (WindowManager) getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		width = wm.getDefaultDisplay().getWidth();
		height = wm.getDefaultDisplay().getHeight();
	}
	
	/**
	 * Pixel size of the default display, read in setRootView before initWidget uses any dialog.
	 */
	int width;
	int height;
	@Override
	public void initWidget() {
		super.initWidget();
		// Alpha 30 of 255 matches the lowest value onTouch allows, so the title bar starts as
		// faint as the scroll fade can make it.
		detail_title.getBackground().setAlpha(30); 
		// This only starts the request; the listeners below are registered while it is in flight,
		// so taps can arrive before info holds real data.
		getdata();
		layout_return.setOnClickListener(this);
		text_right.setOnClickListener(this);
		text_fenxiang.setOnClickListener(this);
		text_tell.setOnClickListener(this);
		text_more.setOnClickListener(this);
		layout_go_map.setOnClickListener(this);
		layout_shuoming.setOnClickListener(this);
		
		
		// Drags on the scroll view drive the title bar fade in onTouch.
		scrollView.setOnTouchListener(this);
		text_guanzhu.setOnClickListener(this);
		img_head.setOnClickListener(this);
		rl5.setOnClickListener(this);
	}
	/**
	 * dip转为PX
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel by adding 0.5 before truncating: at density 3.0, 114dp gives
		// 342.5, stored as 342; at density 1.5 it gives 171.5, stored as 171.
		return (int) (dpValue * scale + 0.5f);
	}
	
	private void getdata() {
		// -1 is used when the intent carries no id, and loginFlag falls back to 1 when absent.
		activityId=getIntent().getIntExtra("activityId", -1);
		loginFlag=getIntent().getIntExtra("loginFlag", 1);
		client = new ActivityInfoClientEntity();
		info= new ActivityInfo();
		applyInfoImgs = new ArrayList<ApplyUserItemEntity>();
		activityImgs= new ArrayList<ActivityImgModel>();
		client.setUid(app.getMyEntity().getUserId());
		client.setActivityid(activityId);
		MyBxHttp.getBXhttp().post("http://203.0.113.10:8080/life_service/activityAction/service.do", client.getHttpParams(), new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				// When parsing returns null or the status differs, nothing is shown, initView
				// never runs and shareDialog stays null.
				service = Parser.getSingleton().getParserServiceEntity(ActivityInfoServiceEntity.class, t);
				if(service!=null&&service.getStatus().equals("2000203")){
					info=service.getResults();
					fouceUserid=info.getUserid();//和自己id比对
					// The lists are appended to; they were created empty just above, so one call
					// leaves them holding exactly the server's items.
					activityImgs.addAll(info.getActivityImgs());
					applyInfoImgs.addAll(info.getApplyInfoImgs());
					initView();
				}
				
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				// Every transport failure is reported with the same fixed message, whatever
				// errorNo is.
				showMessage("网络超时");
			}
		});
		
	}
	private void initView() {
		// shareDialog is created only here, once the details have loaded.
		shareDialog=new ShareDialog(this, info.getActivityurl(), info.getTitle(), info.getRouting(), this);
		//对比活动创建人的id和自己id
		if(fouceUserid==app.getMyEntity().getUserId()){
			ll_guanzhu.setVisibility(View.GONE);
		}
		//banner轮播图
		MyBanner myBanner= new MyBanner(vpHomeBanner, text_banner, activityImgs, this);
		myBanner.initMyBanner();
		
		//赋值
		if(!"".equals(info.getHeadImgAbb())){
			BxUtil.myBitMap(info.getHeadImgAbb(), img_head);
		}else{
			img_head.setImageResource(R.mipmap.s01);
		}
		if(!"".equals(info.getUsername())){
			nickName.setText(info.getUsername());
		}else{
			nickName.setText("OneLife");
		}
		img_biaoqian.setText(info.getTypename());
		text_dengji.setText("Lv"+info.getScore());
		text_content.setText(info.getTitle());
		focuse=info.getFocuse();
		// Only 0 and 1 change the follow label; any other value leaves the text the layout gave
		// it.
		if(focuse==0){
			text_guanzhu.setText("+关注");
		}else if(focuse==1){
			text_guanzhu.setText("已关注");
		}
		if(fouceUserid==app.getMyEntity().getUserId()){
			text_guanzhu.setEnabled(false);
		}else{
			text_guanzhu.setEnabled(true);
		}
		
		
		// getFree holds the price: 0 shows the free label, and any other value shows the amount
		// per person.
		if(info.getFree()==0){//活动价格
			text_num.setText("免费");
		}else{
			text_num.setText(info.getFree()+"/人");
		}
		
		text_liulan.setText("浏览("+info.getScanNUm()+")");
		text_yibaoming.setText("已报名("+info.getRegiserNum()+")");
		
		text_time.setText(""+info.getSendTime());
		// Only an 11-character phone is shown, masked to its first three and last three
		// characters, so "abcdefghijk" becomes "abc****ijk"; any other length leaves text_phone
		// unchanged.
		if(info.getPhone().length()==11){
			text_phone.setText(info.getPhone().substring(0, 3)+"****"+info.getPhone().substring(8, 11));
		}
		text_price.setText(""+info.getFree());
		text_person_num.setText(""+info.getPersonlimit());
		// The time range is shown only when both ends are non-empty.
		if(!info.getBegintime().equals("")&&!info.getEndtime().equals("")){
			text_times.setText(info.getBegintime()+"—"+info.getEndtime());	
		}
		
		text_start.setText(""+info.getStartaddress());
		text_end.setText(""+info.getEndaddress());	
		String routing=CBAlignTextViewUtil.replacePunctuation(info.getRouting());
		text_detail_anpai.setPunctuationConvert(true); // enable width calculate
		text_detail_anpai.setText(routing); // using alignment span       
		tv_baoming_num.setText("已报名("+info.getRegiserNum()+")");	
		
		adapter= new YibaomingAdapter(this);
		adapter.setData(applyInfoImgs);
		grid_baoming.setAdapter(adapter);
		// This first pass sets the button from state alone and leaves baomignanniu at 0, so in
		// state 2 a tap opens the sign-up dialog. The block below then overrides the button for
		// the creator, or for a user already in the applicant list.
		int state=info.getState();//1 进行中 2报名中 3已完成 4已取消
		if(state==1){
			text_right.setText(" 进行中 ");
			text_right.setEnabled(false);
			
			
			text_right.setBackgroundResource(R.drawable.btn_baomig_lv);
			text_right.setTextColor(getResources().getColor(R.color.whilt));
		}
		else if(state==2){
			text_right.setText("  报名  ");
			text_right.setEnabled(true);
		}else if(state==3){
			text_right.setText(" 已完成 ");
			text_right.setEnabled(false);
			text_right.setBackgroundResource(R.drawable.bg_null);
			text_right.setTextColor(getResources().getColor(R.color.text_blank));
		}else if(state==4){
			text_right.setText(" 已取消 ");
			text_right.setEnabled(false);
		}
		//如果我就是创建者，那么按钮就是取消活动；否则按报名情况设置按钮
		if(info.getUserid()!=app.getMyEntity().getUserId()){
			// The current user is searched for among the applicants; the first match sets the
			// button and returns, and non-applicants keep the state-based button set above.
			for (int i = 0; i < info.getApplyInfoImgs().size(); i++) {
				
				int uid = info.getApplyInfoImgs().get(i).getUid();	
				if(uid==app.getMyEntity().getUserId()){
					// An applicant in state 2 gets cancel-sign-up mode. In state 3, assetState 0
					// opens the rating page on tap and 1 shows a disabled label. State 4 is not
					// handled here and keeps the disabled label set above.
					if(state==2){//2报名中 3已完成 4已取消
						text_right.setText("取消报名");
						baomignanniu=2;
						text_right.setEnabled(true);
					}else if(state==3){
						if(info.getAssetState()==0){
							text_right.setText("  去评价  ");
							text_right.setEnabled(true);
							baomignanniu=3;
						}else if(info.getAssetState()==1){
							text_right.setText("  已评价  ");
							text_right.setEnabled(false);
							text_right.setBackgroundResource(R.drawable.bg_null);
							text_right.setTextColor(getResources().getColor(R.color.text_blank));
						}
					}else if(state==1){
						text_right.setText(" 进行中 ");
						text_right.setEnabled(false);
						text_right.setBackgroundResource(R.drawable.btn_baomig_lv);
						text_right.setTextColor(getResources().getColor(R.color.whilt));
					}
					// Nothing follows the loop in initView, so returning here only ends the
					// search.
					return;
				}
			}
		}else{
			// For the creator only state 2 makes the button active, in cancel-activity mode; state
			// 4 and any unknown state disable it.
			if(state==2){//2报名中 3已完成 4已取消
				text_right.setText("取消活动");
				baomignanniu=1;//取消活动标记
				text_right.setEnabled(true);
			}
			else if(state==3){
				text_right.setText(" 已完成 ");
				text_right.setEnabled(false);
				text_right.setEnabled(false);
				text_right.setBackgroundResource(R.drawable.bg_null);
				text_right.setTextColor(getResources().getColor(R.color.text_blank));
			}else if(state==1){
				text_right.setText(" 进行中 ");
				text_right.setEnabled(false);
				
				text_right.setBackgroundResource(R.drawable.btn_baomig_lv);
				text_right.setTextColor(getResources().getColor(R.color.whilt));
			}else{
				text_right.setEnabled(false);
			}
		}
	}
	
	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		// Each case matches one of the views registered in initWidget.
		switch (v.getId()) {
		case R.id.img_head:
			Intent intents = new Intent(this, DetailGuanzhuaActivity.class);
			// fouceUserid is still -1 if the details have not arrived yet.
			intents.putExtra("results", fouceUserid);
			startActivity(intents);
			break;
		case R.id.text_guanzhu:
			// Any non-zero focuse counts as following, so the tap asks to unfollow; gaunzhuTag
			// carries the choice into gaunzhu.
			if(focuse==0){
				gaunzhuTag=0;//关注
				gaunzhu();
			}else{
				gaunzhuTag=1;//取消关注
				gaunzhu();
			}
			break;
		case R.id.text_fenxiang:
			if(shareDialog==null){//详情未返回时没有可分享的内容
				break;
			}
			shareDialog.show();
			Window window = shareDialog.getWindow();
			window.setWindowAnimations(R.style.dialog_anim2);
			WindowManager.LayoutParams params = window.getAttributes();
			WindowManager wm = (WindowManager) getApplicationContext()
					.getSystemService(Context.WINDOW_SERVICE);
			// The share dialog spans the display width and is pushed down by half the display
			// height.
			params.width = wm.getDefaultDisplay().getWidth();
			params.y= wm.getDefaultDisplay().getHeight()/2;
			window.setAttributes(params);
			break;
		case R.id.layout_return:
			finish();
			break;
		case R.id.text_right:
			//判断是否登录 loginFlag==0 未登陆
			if(loginFlag==0){
				Intent intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
				finish();
				// The activity returned by Entity.getMainActivity is finished too, along with this
				// screen, after the login screen is started.
				Entity.getMainActivity().finish();
			}else{
				if(baomignanniu==1){
					AlertDialog alertDialog = new AlertDialog.Builder(this)
		            .setTitle("取消活动")
		            .setMessage("确认取消活动?")
		            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
		                @Override
		                public void onClick(DialogInterface dialog, int which) {
		                	quxiaohuodong();
		                }
		            }).setNegativeButton("取消",new DialogInterface.OnClickListener() {                
		                @Override
		                public void onClick(DialogInterface dialog, int which) {
		                	dialog.dismiss();
		                }
		            }).create();
					alertDialog.show();
				}else if(baomignanniu==0){
					// The fourth BaoMingDialog argument is 1 only when the user has neither a
					// login phone nor a registered account, and 0 otherwise.
					if(app.getMyEntity().getLoginPhone().equals("")&&app.getMyEntity().getRegisterAccount().equals("")){
						baoMingDialog= new BaoMingDialog(this, activityId, app.getMyEntity().getUserId(),1,app,text_right);	
					}else{
						baoMingDialog= new BaoMingDialog(this, activityId, app.getMyEntity().getUserId(), 0,app,text_right);
					}  				
					// 114dp is converted to pixels to serve as the dialog's vertical offset.
					int px2 = dip2px(this, 114);			
					baoMingDialog.setCancelable(true);
					Window window2 = baoMingDialog.getWindow();
					// With LEFT|TOP gravity, x and y below are offsets from the top-left. The
					// dialog sits 114dp down, spans the screen width captured in setRootView, and
					// wraps its content height.
					window2.setGravity(Gravity.LEFT | Gravity.TOP);
					baoMingDialog.show();
					// Clearing FLAG_ALT_FOCUSABLE_IM after show lets the dialog's window work with
					// the soft keyboard.
					baoMingDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
					WindowManager.LayoutParams param2 = window2.getAttributes();				
					param2.x = 0;
					param2.y = px2;
					param2.width=width;
					param2.height=WindowManager.LayoutParams.WRAP_CONTENT;
					window2.setAttributes(param2);				
				}else if(baomignanniu==2){
					// Cancelling a sign-up asks for no confirmation, unlike cancelling the
					// activity.
					quxiaobaoming();
				}else if(baomignanniu==3){
					Intent pingjia_intent = new Intent(this, HuoDongPingjiaActivity.class);
					// The rating screen receives the whole info object together with the activity
					// id.
					pingjia_intent.putExtra("info", info);
					pingjia_intent.putExtra("activityId", activityId);
					startActivity(pingjia_intent);
				}
			}
			break;
		case R.id.text_tell:
			LianxiDialog lianxiDialog = new LianxiDialog(this,info.getPhone());
			// The contact and description dialogs use the same placement as the sign-up dialog:
			// top-left gravity, 114dp down, full display width and content height.
			int px1 = dip2px(this, 114);
			lianxiDialog.setCancelable(true);
			Window window1 = lianxiDialog.getWindow();
			window1.setGravity(Gravity.LEFT | Gravity.TOP);
			lianxiDialog.show();
			WindowManager.LayoutParams param1 = window1.getAttributes();
			param1.x = 0;
			param1.y = px1;
			param1.width=width;
			param1.height=WindowManager.LayoutParams.WRAP_CONTENT;
			window1.setAttributes(param1);
			
			break;
		case R.id.layout_shuoming:
			ShuomingDialog shuomingDialog = new ShuomingDialog(this, info.getRecommend(),1);
			int px2 = dip2px(this, 114);			
			shuomingDialog.setCancelable(true);
			Window window2 = shuomingDialog.getWindow();
			window2.setGravity(Gravity.LEFT | Gravity.TOP);
			shuomingDialog.show();
			WindowManager.LayoutParams param2 = window2.getAttributes();				
			param2.x = 0;
			param2.y = px2;
			param2.width=width;
			param2.height=WindowManager.LayoutParams.WRAP_CONTENT;
			window2.setAttributes(param2);
			break;
		case R.id.rl5:
			Intent map_intent = new Intent(this,DetialMap.class);
			// The map screen receives the end point's longitude, latitude and address.
			map_intent.putExtra("jingdu", info.getEndlongitude());
			map_intent.putExtra("weidu", info.getEnddimension());
			map_intent.putExtra("weizhi", info.getEndaddress());
			startActivity(map_intent);
			break;

		case R.id.text_more:
			// The applicant list screen receives the full info object.
			Intent intent = new Intent(this,BaomingRenyuanActivity.class);
			intent.putExtra("info", info);
			startActivity(intent);
			break;
		}
	}

	private void quxiaohuodong() {
		// Sends the user and activity ids. On the expected status the server message is shown and
		// the button becomes a disabled cancelled label, while baomignanniu stays 1, which a
		// disabled button no longer acts on.
		quxiaoClient= new ActivityOffClientModel();
		quxiaoClient.setUserid(app.getMyEntity().getUserId());
		quxiaoClient.setActivityid(activityId);
		MyBxHttp.getBXhttp().post("http://203.0.113.10:8080/life_service/activityAction/service.do", quxiaoClient.getHttpParams(), new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				quxiaoService = Parser.getSingleton().getParserServiceEntity(ActivityOffServiceModel.class, t);
				if(quxiaoService!=null&&quxiaoService.getStatus().equals("2000208")){
					showMessage(quxiaoService.getMessage());
					text_right.setText("  已取消  ");
					text_right.setEnabled(false);
				}else{
					// Any other status, or an unparsable reply, shows a generic error and leaves
					// the button as it was.
					showMessage("异常");
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				// Transport failures go only to the base callback; nothing is shown and the button
				// is unchanged.
				super.onFailure(errorNo, strMsg);
			}
		});		
	}
	private void quxiaobaoming() {
		// On success the mode returns to 0, so the next tap opens the sign-up dialog again, and
		// the button is re-enabled with the sign-up label.
		quxiaobaomingClient= new ActivityCancelClientModel();
		quxiaobaomingClient.setActivityid(activityId);
		quxiaobaomingClient.setUserid(app.getMyEntity().getUserId());
		MyBxHttp.getBXhttp().post("http://203.0.113.10:8080/life_service/activityAction/service.do", quxiaobaomingClient.getHttpParams(), new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				quxiaobaomingService = Parser.getSingleton().getParserServiceEntity(ActivityCancelServiceModel.class, t);
				if(quxiaobaomingService!=null&&quxiaobaomingService.getStatus().equals("2000205")){
					showMessage(quxiaobaomingService.getMessage());
					baomignanniu=0;
					text_right.setText("    报名    ");
					text_right.setEnabled(true);
				}else{
					showMessage("异常");
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
			}
		});	
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		int action=event.getAction();
		switch(action)
		{ 	
		// Only ACTION_MOVE is handled, so the fade updates only while the finger drags.
		case  MotionEvent.ACTION_MOVE  :
			int total=vpHomeBanner.getHeight();
				// Once the scroll passes the banner's height, the title bar and view1 become
				// opaque white and the button's background is cleared.
				if(scrollView.getScrollY()>total){
					detail_title.setBackgroundColor(Color.argb(255, 255, 255, 255));
					view1.setBackgroundColor(Color.argb(255, 255, 255, 255));
					int state=info.getState();//1 进行中 2报名中 3已完成 4已取消
					if(state==1){
						text_right.setBackgroundResource(R.drawable.bg_null);
						text_right.setTextColor(getResources().getColor(R.color.whilt));
					}
					else{
						// A completed activity that is already rated is skipped in both branches,
						// so it keeps the bg_null background and text color initView gave it.
						if((state==3)&&info.getAssetState()==1){
								
						}else{
							text_right.setBackgroundResource(R.drawable.bg_null);
							text_right.setTextColor(getResources().getColor(R.color.text_hong));
						}	
					}

				}else{
					// Alpha grows linearly with scroll over the banner height and is clamped to
					// 30..255: with a 600px banner, a scroll of 120 gives 255/600*120 = 51, while
					// a scroll of 30 gives 12.75, raised to 30.
					float a = 255.0f/ total;
					a=a*scrollView.getScrollY();
					if (a > 255) {
						a = 255;
					} else if (a <= 30) {
						a = 30;
					}
					detail_title.setBackgroundColor(Color.argb((int) a,255,255,255));
					view1.setBackgroundColor(Color.argb((int)a, 255, 255, 255));
					int state=info.getState();//1 进行中 2报名中 3已完成 4已取消
					// Below the banner's height the button gets its filled background back,
					// btn_baomig_lv for state 1 and btn_baoming otherwise.
					if(state==1){
						text_right.setBackgroundResource(R.drawable.btn_baomig_lv);
						text_right.setTextColor(getResources().getColor(R.color.whilt));
					}
					else{
						if((state==3)&&info.getAssetState()==1){
							
						}else{
							text_right.setBackgroundResource(R.drawable.btn_baoming);
							text_right.setTextColor(getResources().getColor(R.color.whilt));
						}	
					}
				}
			break ; 
		}
		// Returning false leaves the event unconsumed, so the ScrollView still scrolls normally.
		return false;
	}
	private void gaunzhu() {
		// Sends the current user id, gaunzhuTag as the flag and the creator's id. On the expected
		// status, focuse and the label flip according to gaunzhuTag; otherwise a failure message
		// is shown and nothing changes.
		userFocuseClientModel= new UserFocuseClientModel();
		userFocuseClientModel.setUid(app.getMyEntity().getUserId());
		userFocuseClientModel.setFlag(gaunzhuTag);
		userFocuseClientModel.setFouceUserid(fouceUserid);
		MyBxHttp.getBXhttp().post("http://203.0.113.10:8080/life_service/activityAction/service.do", userFocuseClientModel.getHttpParams(), new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				userFocuseServiceModel = Parser.getSingleton().getParserServiceEntity(UserFocuseServiceModel.class, t);
				if(userFocuseServiceModel!=null&&userFocuseServiceModel.getStatus().equals("2000209")){
					showMessage(userFocuseServiceModel.getMessage());
					if(gaunzhuTag==0){
						focuse=1;
						text_guanzhu.setText("已关注");
					}else{
						focuse=0;
						text_guanzhu.setText("未关注");
					}
				}else{
					showMessage("失败");
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				// Transport failures show nothing and leave focuse and the label unchanged.
				super.onFailure(errorNo, strMsg);
			}
		});	
			
		}
}
