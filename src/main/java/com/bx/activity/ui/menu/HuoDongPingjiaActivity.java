/*
 * Shows a summary of one activity passed in through the intent and lets the user rate it and write
 * a review. initWidget reads the "info" and "activityId" extras, fills the header views, wires the
 * click listeners and keeps the chosen star count in ratNum, while the TextWatcher keeps a
 * remaining-character counter current. Tapping text_right calls tijiaopingjia, which posts the
 * review and finishes the activity on a matching reply. text_fenxiang opens the share dialog and
 * layout_return closes the screen.
 */
package com.bx.activity.ui.menu;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity;
import com.bx.activity.entity.activityDetail.ActivityInfo;
import com.bx.activity.entity.huodongpingjia.ActivityAssetClientModel;
import com.bx.activity.entity.huodongpingjia.ActivityAssetServiceModel;
import com.bx.activity.ui.dialog.ShareDialog;
import com.bx.activity.util.BxUtil;
import com.bx.activity.util.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 活动评价
 */
public class HuoDongPingjiaActivity extends BaseActivity implements TextWatcher {

	@Bind(R.id.layout_return)
	LinearLayout layout_return;
	@Bind(R.id.img_head)
	CircleImageView imgHead;
	@Bind(R.id.text_guanzhu)
	TextView textGuanzhu;
	@Bind(R.id.nickName)
	TextView nickName;
	@Bind(R.id.img_dengji)
	TextView imgDengji;
	@Bind(R.id.text_dengji)
	TextView textDengji;
	@Bind(R.id.text_time)
	TextView textTime;
	@Bind(R.id.text_fenxiang)
	TextView textFenxiang;
	@Bind(R.id.img_biaoqian)
	TextView imgBiaoqian;
	@Bind(R.id.text_content)
	TextView textContent;
	@Bind(R.id.item_img)
	ImageView itemImg;
	@Bind(R.id.img_qian)
	TextView imgQian;
	@Bind(R.id.text_num)
	TextView textNum;
	@Bind(R.id.text_yibaoming)
	TextView textYibaoming;
	@Bind(R.id.text_liulan)
	TextView textLiulan;
	@Bind(R.id.item_layotu1)
	RelativeLayout itemLayotu1;
	@Bind(R.id.ratingBar)
	RatingBar ratingBar;
	@Bind(R.id.etFeedBack)
	EditText etFeedBack;
	@Bind(R.id.img_bianji)
	ImageView imgBianji;
	@Bind(R.id.img_time)
	TextView imgTime;
	@Bind(R.id.rl_zong)
	RelativeLayout rlZong;
	@Bind(R.id.text_title)
	TextView text_title;
	@Bind(R.id.text_right)
	TextView text_right;
	@Bind(R.id.text_nums)
	TextView text_nums;

	ShareDialog shareDialog;// 分享Dialog
	ActivityInfo info;
	/**
	 * Score sent with the review. It starts at 5 to match the rating bar's initial setRating(5)
	 * and is replaced by the truncated rating whenever the rating changes.
	 */
	int ratNum = 5;
	/**
	 * Filled from the "activityId" intent extra; it stays -1 when the extra is absent and is
	 * posted as it is.
	 */
	int activityId = -1;

	@Override
	public void setRootView() {
		super.setRootView();
		setContentView(R.layout.ui_pingjia);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		// The activity is its own TextWatcher, so every edit updates the counter in onTextChanged.
		etFeedBack.addTextChangedListener(this);
		text_title.setText("活动评价");
		text_right.setText("提交");
		text_right.setTextColor(getResources().getColor(R.color.text_hong));
		// Both views use the activity as their listener; widgetClick switches on these same ids.
		layout_return.setOnClickListener(this);
		text_right.setOnClickListener(this);
		String url = "http://203.0.113.1:8080/life_service/userAction/service.do";
		shareDialog = new ShareDialog(HuoDongPingjiaActivity.this, url, "趣活动",
				"活动组织专家", this);
		// info must be present in the intent because every header view below reads from it. An
		// empty head image path falls back to a default image, and an empty user name falls back
		// to the text "OneLife".
		info = (ActivityInfo) getIntent().getSerializableExtra("info");
		activityId = getIntent().getIntExtra("activityId", -1);
		if (!"".equals(info.getHeadImgAbb())) {
			BxUtil.myBitMap(info.getHeadImgAbb(), imgHead);
		} else {
			imgHead.setImageResource(R.mipmap.s01);
		}
		if (!"".equals(info.getUsername())) {
			nickName.setText(info.getUsername());
		} else {
			nickName.setText("OneLife");
		}
		itemImg.setVisibility(View.GONE);
		imgBiaoqian.setText(info.getTypename());
		textDengji.setText("Lv" + info.getScore());
		textContent.setText(info.getTitle());
		// A free value of 0 shows the free label; any other value shows as a per-person price,
		// e.g. 20 becomes "20/人".
		if (info.getFree() == 0) {
			textNum.setText("免费");
		} else {
			textNum.setText(info.getFree() + "/人");
		}
		textLiulan.setText("浏览(" + info.getScanNUm() + ")");
		textYibaoming.setText("已报名(" + info.getRegiserNum() + ")");
		textTime.setText(info.getSendTime() + "");
		// Only 0 and 1 set the follow label; any other value leaves the text from the layout.
		int focuse = info.getFocuse();
		if (focuse == 0) {
			textGuanzhu.setText("未关注");
		} else if (focuse == 1) {
			textGuanzhu.setText("已关注");
		}
		textFenxiang.setOnClickListener(this);

		ratingBar.setRating(5);
		ratingBar
				.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

					@Override
					public void onRatingChanged(RatingBar ratingBar,
							float rating, boolean fromUser) {
						// The float rating is truncated, e.g. 3.5 stars becomes 3, and the bar is
						// reset to that whole value so the stars shown match the score that is
						// sent.
						ratNum = (int) rating;
						ratingBar.setRating(ratNum);
					}
				});
	}

	@Override
	public void initData() {
		super.initData();
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		// The dialog is shown before its window is adjusted. The width is then set to the full
		// display width and y to half the display height, e.g. 960 on a 1920-pixel-high screen.
		case R.id.text_fenxiang:
			shareDialog.show();
			Window window2 = shareDialog.getWindow();
			window2.setWindowAnimations(R.style.dialog_anim2); // 添加动画
			WindowManager.LayoutParams params2 = window2.getAttributes();
			WindowManager wm2 = (WindowManager) getApplicationContext()
					.getSystemService(Context.WINDOW_SERVICE);
			params2.width = wm2.getDefaultDisplay().getWidth();
			params2.y = wm2.getDefaultDisplay().getHeight() / 2; // 设置dialog的位置在底部
			window2.setAttributes(params2);
			break;
		case R.id.layout_return:
			finish();
			break;
		case R.id.text_right:
			tijiaopingjia();
			break;
		default:
			break;
		}
	}

	/**
	 * Posts the review, built from the signed-in user id, activityId, the feedback text and
	 * ratNum. The activity closes with the server's message only when the parsed reply is non-null
	 * and its status equals the exact string checked below. Any other reply leaves the screen open
	 * with no message, and a request failure shows a timeout message.
	 */
	private void tijiaopingjia() {
		String url = "http://203.0.113.1:8080/life_service/activityAction/service.do";
		ActivityAssetClientModel activityAssetClientModel = new ActivityAssetClientModel();
		activityAssetClientModel.setUserid(app.getMyEntity().getUserId());
		activityAssetClientModel.setActivityid(activityId);
		activityAssetClientModel.setContext(etFeedBack.getText().toString());
		activityAssetClientModel.setScore(ratNum);
		MyBxHttp.getBXhttp().post(url,
				activityAssetClientModel.getHttpParams(), new HttpCallBack() {
					@Override
					public void onSuccess(String t) {
						super.onSuccess(t);
						ActivityAssetServiceModel activityAssetServiceModel = (ActivityAssetServiceModel) Parser
								.getSingleton().getParserServiceEntity(
										ActivityAssetServiceModel.class, t);
						if (activityAssetServiceModel != null
								&& activityAssetServiceModel.getStatus()
										.equals("1000206")) {
							showMessage(activityAssetServiceModel.getMessage());
							finish();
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills every @Bind field through HuoDongPingjiaActivity$$ViewBinder after the base
		// onCreate.
		ButterKnife.bind(this);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// Shows how many of 300 characters remain, e.g. 12 typed characters display "288  字".
		text_nums.setText(300 - s.length() + "  字");
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

}
