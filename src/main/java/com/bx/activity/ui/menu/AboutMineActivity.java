/*
 * Shows the signed-in user's profile and lets each entry be edited and saved to the server.
 * initData fetches the profile, and initInfo turns its numeric codes into labels. Each choice
 * dialog's confirm listener writes a field code into type and a value into content, then calls
 * changeInfo, which posts that shared pair; both must be set before every call. Signature and
 * company are edited in NickName dialogs. The head image comes back as an image picker result and
 * is uploaded in setHeadImg.
 */
package com.bx.activity.ui.menu;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity;
import com.bx.activity.entity.changeInfo.UserEditInfoClient;
import com.bx.activity.entity.changeInfo.UserEditInfoService;
import com.bx.activity.entity.getInfo.UserSyncInfo;
import com.bx.activity.entity.getInfo.UserSyncInfoClient;
import com.bx.activity.entity.getInfo.UserSyncInfoService;
import com.bx.activity.entity.head.HeadimgItemEntity;
import com.bx.activity.entity.head.ImgUploadClientModel;
import com.bx.activity.entity.head.ImgUploadServiceModel;
import com.bx.activity.entity.member.SexEntity;
import com.bx.activity.event.OnDialogClickListener;
import com.bx.activity.ui.dialog.BirthdayDialog;
import com.bx.activity.ui.dialog.HuiYinDialog;
import com.bx.activity.ui.dialog.IDialog;
import com.bx.activity.ui.dialog.NickName;
import com.bx.activity.ui.dialog.SelectDistrictDialog;
import com.bx.activity.ui.dialog.SexDialog;
import com.bx.activity.ui.dialog.WorkTypeDialog;
import com.bx.activity.util.BxUtil;
import com.bx.activity.util.MyBxHttp;
import com.bx.activity.weigt.XinDeImageSelectActivity;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.Parser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *修改用户信息界面  
 *
 */
public class AboutMineActivity extends BaseActivity {
	@Bind(R.id.ivFunction)
	ImageView ivFunction;//返回按钮
	@Bind(R.id.linear_head)
	RelativeLayout linear_head;//头像
	@Bind(R.id.rl_sex)
	RelativeLayout rl_sex;//性别
	@Bind(R.id.rl_age)
	RelativeLayout rl_age;//年龄
	@Bind(R.id.rl_sign)
	RelativeLayout rl_sign;//个性签名
	@Bind(R.id.rl_hunyin)
	RelativeLayout rl_hunyin;//婚姻状态
	@Bind(R.id.rl_company)
	RelativeLayout rl_company;//公司
	@Bind(R.id.rl_work)
	RelativeLayout rl_work;//工作类型
	@Bind(R.id.rl_company_address)
	RelativeLayout rl_company_address;//公司地址
	@Bind(R.id.rl_home_address)
	RelativeLayout rl_home_address;//家庭住址
	
	@Bind(R.id.img_detail_ivHead)//头像
	CircleImageView img_detail_ivHead;
	@Bind(R.id.rl)
	RelativeLayout rl;//父容器
	@Bind(R.id.tv_sex)
	TextView tvSex;//性别文本显示
	@Bind(R.id.img1)
	ImageView img1;//跳转到下一节箭头
	@Bind(R.id.tv_age)
	TextView tvAge;//年龄文本显示
	@Bind(R.id.img2)
	ImageView img2;//跳转箭头
	@Bind(R.id.tv_sign)
	TextView tvSign;//个性签名文本显示
	@Bind(R.id.img3)
	ImageView img3;//跳转箭头
	@Bind(R.id.tv_hunyin)
	TextView tvHunyin;//婚姻文本显示
	@Bind(R.id.img4)
	ImageView img4;//跳转箭头
	@Bind(R.id.tv_company)
	TextView tvCompany;//公司文本显示
	@Bind(R.id.img5)
	ImageView img5;//跳转箭头
	@Bind(R.id.tv_work_type)
	TextView tvWorkType;//工作类型文本显示
	@Bind(R.id.img6)
	ImageView img6;//跳转箭头
	@Bind(R.id.tv_company_address)
	TextView tvCompanyAddress;//公司地址文本显示
	@Bind(R.id.img7)
	ImageView img7;//跳转箭头
	@Bind(R.id.tv_home_address)
	TextView tvHomeAddress;//家庭住址文本显示
	@Bind(R.id.img8)
	ImageView img8;//跳转箭头
	@Override
	public void setRootView() {
		super.setRootView();
		// The layout must contain every id in the @Bind fields, because binding treats each of
		// them as required.
		setContentView(R.layout.ui_about_mine);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		ivFunction.setOnClickListener(this);//返回
		linear_head.setOnClickListener(this);//头像
		rl_sex.setOnClickListener(this);//性别
		rl_age.setOnClickListener(this);//年龄
		rl_sign.setOnClickListener(this);//个性签名
		rl_hunyin.setOnClickListener(this);//婚姻
		rl_company.setOnClickListener(this);//公司
		rl_work.setOnClickListener(this);//工作类型
		rl_company_address.setOnClickListener(this);//公司地址
		rl_home_address.setOnClickListener(this);//家庭住址
		
		// The screen size is read once here; widgetClick later uses it to make the NickName dialog
		// windows fill the screen.
		wm = (WindowManager) getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		 width = wm.getDefaultDisplay().getWidth();//获取屏幕宽
		 height = wm.getDefaultDisplay().getHeight();//获取屏幕高
		//性别，婚姻，年龄，只能选择
		sex = new SexDialog(this, "性别");//性别
		huiYinDialog = new HuiYinDialog(this, "婚姻状态");//婚姻状态
		birthdayDialog = new BirthdayDialog(this, "年龄");//年龄
		workTypeDialog=new WorkTypeDialog(this, "工作类型");//工作类型
		// Home and company addresses get separate district dialogs, so each keeps its own
		// province, city and district selection.
		homeAddressDialog = new SelectDistrictDialog(this);//地址1
		companyAddressDialog = new SelectDistrictDialog(this);//地址2
		//dialog点击监听
		sex.setOnDialogClickListener(new OnDialogClickListener() {
			
			@Override
			public void onClick(IDialog dialog) {
				// The chosen value is read from SexEntity's static getters, not from the dialog
				// argument, so the dialog must have stored its selection there before calling
				// onClick.
				tvSex.setText(""+SexEntity.getSex());
				// Field codes sent as type are 1 for sex, 2 for age, 4 for marriage, 6 for company
				// address, 7 for work type and 8 for home address. Signature and company use flags
				// 3 and 5 through NickName instead.
				type = 1;
				//0:保密；1:男；2:女；
				if (SexEntity.getSex().equals("男")) {
					content = "1";
				}else if (SexEntity.getSex().equals("女")) {
					content = "2";
				}else if (SexEntity.getSex().equals("保密")) {
					content = "0";
				}
				changeInfo();
				
			}
			
			@Override
			public void onCancleClick(IDialog dialog) {
				
			}
		});
		huiYinDialog.setOnDialogClickListener(new OnDialogClickListener() {
			
			@Override
			public void onClick(IDialog dialog) {
				tvHunyin.setText(SexEntity.getHuiyin());
				type = 4;
				//0:保密；1：未婚；2：已婚；
				if (SexEntity.getHuiyin().equals("未婚")) {
					content = "1";
				}else if (SexEntity.getHuiyin().equals("已婚")) {
					content = "2";
				}else if (SexEntity.getHuiyin().equals("保密")) {
					content = "0";
				}
				changeInfo();
				
			}
			
			@Override
			public void onCancleClick(IDialog dialog) {
				
			}
		});
		birthdayDialog.setOnDialogClickListener(new OnDialogClickListener() {
			
			@Override
			public void onClick(IDialog dialog) {
				tvAge.setText(""+SexEntity.getBirthday());
				type = 2;
				//0:未知；1：70后；2：80后；3：90后，4:00后
				if (SexEntity.getBirthday().equals("70后")) {
					content = "1";
				}else if (SexEntity.getBirthday().equals("80后")) {
					content = "2";
				}else if (SexEntity.getBirthday().equals("90后")) {
					content = "3";
				}else if (SexEntity.getBirthday().equals("00后")) {
					content = "4";
				}else if (SexEntity.getBirthday().equals("保密")) {
					content = "0";
				}
				changeInfo();
				
			}
			
			@Override
			public void onCancleClick(IDialog dialog) {
				
			}
		});
		homeAddressDialog.setOnDialogClickListener(new OnDialogClickListener() {
			
			@Override
			public void onClick(IDialog dialog) {
				
				String provice = homeAddressDialog.getCurrentProvince();//获取省
				String city = homeAddressDialog.getCurrentCity();//获取市
				String arer = homeAddressDialog.getCurrentDistrict();//获取区
				tvHomeAddress.setText(provice+city+arer);
				type = 8;
				// Home address is sent as the three parts joined by commas, for example "A,B,C",
				// while the TextView shows them run together as "ABC".
				content = provice+","+city+","+arer;
				changeInfo();
			}
			@Override
			public void onCancleClick(IDialog dialog) {
				
			}
		});
		companyAddressDialog.setOnDialogClickListener(new OnDialogClickListener() {
			
			@Override
			public void onClick(IDialog dialog) {
				String provice = companyAddressDialog.getCurrentProvince();//获取省
				String city = companyAddressDialog.getCurrentCity();//获取市
				String arer = companyAddressDialog.getCurrentDistrict();//获取区
				tvCompanyAddress.setText(provice+city+arer);
				type = 6;
				// Company address is sent exactly as displayed, with the three parts run together
				// and no separator.
				content = provice+city+arer;
				changeInfo();
			}
			@Override
			public void onCancleClick(IDialog dialog) {
				
			}
		});
		workTypeDialog.setOnDialogClickListener(new OnDialogClickListener() {
			
			@Override
			public void onClick(IDialog dialog) {
				tvWorkType.setText(""+SexEntity.getWorkType());
				type = 7;
				// Work type is sent as its display text rather than as a numeric code.
				content = SexEntity.getWorkType();
				changeInfo();
				
			}
			
			@Override
			public void onCancleClick(IDialog dialog) {
				
			}
		});
		
	}

	@Override
	public void initData() {
		super.initData();
		infoClients = new UserSyncInfoClient();
		infoClients.setUid(app.getMyEntity().getUserId());
		MyBxHttp.getBXhttp().post("http://203.0.113.13:8080/life_service/userAction/service.do", infoClients.getHttpParams(), new HttpCallBack(){

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				infoServices = (UserSyncInfoService) Parser.getSingleton()
						.getParserServiceEntity(UserSyncInfoService.class, t);
				if (infoServices!= null && infoServices.getStatus().equals("2000102")) {
					// The results are kept in a field so that initInfo can read them after this
					// callback returns.
					infoResults = infoServices.getResults();
					initInfo();
				}
			}
				
			

			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				showMessage("网络超时");
			}
			
		});
	;
	}
	/**
	 * 填充数据
	 */
	private void initInfo() {
		//判断头像自己是否为空
		if (!"".equals(infoResults.getHeadImgAbb())) {
			// An empty thumbnail path shows the bundled default image; anything else is loaded
			// through BxUtil.myBitMap.
			BxUtil.myBitMap(infoResults.getHeadImgAbb(), img_detail_ivHead);
		}else {
			img_detail_ivHead.setImageResource(R.mipmap.s01);
		};
		//判断性别
		if (infoResults.getSex() == 0) {
			// Sex, age and marriage codes map to the same labels the dialogs use. A code outside
			// the listed values leaves that TextView unchanged.
			tvSex.setText("保密");
		}else if (infoResults.getSex()==1) {
			tvSex.setText("男");
		}else if (infoResults.getSex()==2) {
			tvSex.setText("女");
		}
		//判断出生年月
		if (infoResults.getAge() == 0) {
			tvAge.setText("保密");
		}else if (infoResults.getAge() == 1) {
			tvAge.setText("70后");
		}else if (infoResults.getAge() == 2) {
			tvAge.setText("80后");
		}else if (infoResults.getAge() == 3) {
			tvAge.setText("90后");
		}else if (infoResults.getAge() == 4) {
			tvAge.setText("00后");
		}
		//个性签名
		tvSign.setText(""+infoResults.getSignature());
		//婚姻
		if (infoResults.getMarry() == 0) {
			tvHunyin.setText("保密");
		}else if (infoResults.getMarry() == 1) {
			tvHunyin.setText("未婚");
		}else if (infoResults.getMarry() == 2) {
			tvHunyin.setText("已婚");
		}
		//公司单位
		tvCompany.setText(""+infoResults.getCorporations());
		//工作类型
		tvWorkType.setText(""+infoResults.getWorkplace());
		//公司地址
		tvCompanyAddress.setText(""+infoResults.getCompanyaddress());
		//家庭住址
		tvHomeAddress.setText(""+infoResults.getAddress());
		
	}


	/**
	 * Each case either finishes, opens the image picker, or shows a dialog. Choice dialogs save
	 * through their listeners; NickName dialogs get the TextView to update directly.
	 */
	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		/*
		 * 退出
		 */
		case R.id.ivFunction:
			finish();
			break;
		/*
		 * 头像
		 */
		case R.id.linear_head:
			Intent intentImg = new Intent(this,XinDeImageSelectActivity.class);
			// IMGNUMS (1) is passed under "key", and REQUEST_IMAGE lets onActivityResult recognise
			// the reply.
			intentImg.putExtra("key", IMGNUMS);
			startActivityForResult(intentImg, REQUEST_IMAGE);
			break;
		/*
		 * 性别
		 */
		case R.id.rl_sex:
			sex.show();
			break;
		/*
		 * 年龄
		 */
		case R.id.rl_age:
			birthdayDialog.show();
			break;
		/*
		 * 个性签名
		 */
		case R.id.rl_sign:
			// flag tells NickName which field it edits; NickName also receives the current text,
			// the user id and the TextView that shows the result.
			flag = 3;
			NickName nickName=new NickName(this, "修改个性签名",tvSign.getText().toString(),flag,1,app.getMyEntity().getUserId(),tvSign);
			nickName.show();
			Window window4 = nickName.getWindow();
			// The window is adjusted after show(). Clearing these flags lets the dialog take focus
			// so the soft keyboard can appear. The width and height from initWidget make it fill
			// the screen.
			window4.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许弹窗获取焦点并弹出软键盘
			window4.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);//显示软键盘
            window4.setWindowAnimations(R.style.dialog_anim);
            WindowManager.LayoutParams params4= window4.getAttributes();
            params4.width = width;
            params4.height = height;
            window4.setAttributes(params4);
			break;
		/*
		 * 婚姻状态
		 */
		case R.id.rl_hunyin:
			huiYinDialog.show();
			break;
		/*
		 * 公司单位
		 */
		case R.id.rl_company:
			flag = 5;
			NickName nickName5=new NickName(this, "修改公司单位",tvCompany.getText().toString(),flag,1,app.getMyEntity().getUserId(),tvCompany);
			nickName5.show();
			Window window5 = nickName5.getWindow();
			window5.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许弹窗获取焦点并弹出软键盘
			window5.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);//显示软键盘
            window5.setWindowAnimations(R.style.dialog_anim);
            WindowManager.LayoutParams params5= window5.getAttributes();
            params5.width = width;
            params5.height = height;
            window5.setAttributes(params5);
			break;
		/*
		 * 工作类型
		 */
		case R.id.rl_work:
			workTypeDialog.show();
			break;
		/*
		 * 公司地址
		 */
		case R.id.rl_company_address:
			companyAddressDialog.show();
			break;
		/*
		 * 家庭住址
		 */
		case R.id.rl_home_address:
			homeAddressDialog.show();
			break;

		default:
			break;
		}
	}
	/**
	 * The request code matched in onActivityResult for the image picker started in widgetClick.
	 */
	private static final int REQUEST_IMAGE = 2;
	private ArrayList<String> mSelectPath;
	private String oneselect;//读取的图片路径
	private final int IMGNUMS= 1;
	/**
	 * Only a successful reply to REQUEST_IMAGE is handled. The first path in "select_result"
	 * becomes oneselect, which setHeadImg uploads; the local file is then shown right away as a
	 * preview.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==REQUEST_IMAGE && resultCode==RESULT_OK){
				mSelectPath = data.getStringArrayListExtra("select_result");
				oneselect=mSelectPath.get(0);
				setHeadImg();
				BxUtil.myBitMap(oneselect, img_detail_ivHead);
	    }
	}
	ImgUploadServiceModel service;
	/**
	 * 头像
	 */
	private void setHeadImg() {
		// Builds the upload parameters for the current user and adds the file at oneselect under
		// "image". On the expected status, the preview is replaced by the thumbnail path the
		// server returns, and the selection list is cleared. Any other parsed reply shows "失败",
		// and a transport failure shows the timeout message.
		ImgUploadClientModel uploadClient= new ImgUploadClientModel();			
		uploadClient.setUid(app.getMyEntity().getUserId());
		HttpParams httpParams = uploadClient.getHttpParams();
		httpParams.put("image", new File(oneselect));
		MyBxHttp.getBXhttp().post("http://203.0.113.13:8080/life_service/userAction/service.do", httpParams, new HttpCallBack() {
			
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				service = (ImgUploadServiceModel) Parser.getSingleton()
						.getParserServiceEntity(ImgUploadServiceModel.class, t);
				if (service != null && service.getStatus().equals("2000108")) {
					BitmapFactory.decodeFile(oneselect);//获取图片资源
					BxUtil.myBitMap(service.getResults().getAbbieheadimg(), img_detail_ivHead);
					mSelectPath.clear();
				}else {
					showMessage("失败");
				}
			}
			
			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				showMessage("网络超时");
			}
		});
		
	}

	/**
	 * 注入butterknife
	 */
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // Binding runs after super.onCreate and fills every @Bind field through the
	        // ViewBinder.
	        ButterKnife.bind(this); // 初始化注入框架
	    }
	
	WindowManager wm;
	int height;
	int width;
	int flag; //修改类型
	SexDialog sex;
	HuiYinDialog huiYinDialog;
	BirthdayDialog birthdayDialog;
	SelectDistrictDialog homeAddressDialog;
	SelectDistrictDialog companyAddressDialog;
	WorkTypeDialog workTypeDialog;
	HeadimgItemEntity headimgItem;
	List<String> sexlist;
	/**
	 * content and type are shared between the dialog listeners and changeInfo; each listener
	 * overwrites both before calling it.
	 */
	String content ="";
	int type = -1;//获取修改类型
	UserEditInfoService infoService;//修改个人信息返回实体类
	
	/**
	 * 修改个人信息
	 */
	private void changeInfo() {
		// Posts uid, type and content as they stand at the moment of the call. The server's
		// message is shown only when the reply parses and carries the expected status.
		infoClient = new UserEditInfoClient();
		infoClient.setUid(app.getMyEntity().getUserId());
		infoClient.setType(type);
		infoClient.setContent(content);
		MyBxHttp.getBXhttp().post("http://203.0.113.13:8080/life_service/userAction/service.do", infoClient.getHttpParams(), new HttpCallBack() {
			
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				infoService = (UserEditInfoService) Parser.getSingleton()
						.getParserServiceEntity(UserEditInfoService.class, t);
				if (infoService!= null && infoService.getStatus().equals("2000109")) {
					showMessage(infoService.getMessage());
				}
			}
			
			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				showMessage("网络超时");
			}
		});
		
	}
	//个人信息实体类
	UserEditInfoClient infoClient;
	//个人信息本地返回实体类
	UserSyncInfoClient infoClients;
	//个人信息服务器返回实体类
	UserSyncInfoService infoServices;
	UserSyncInfo infoResult;
	//个人信息实体类
	UserSyncInfo infoResults;
}
