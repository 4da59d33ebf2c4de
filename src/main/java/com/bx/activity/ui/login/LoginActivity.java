/*
 * Drives the login screen: it checks phone and password input and posts them to a login service,
 * or runs a QQ or WEIXIN OAuth flow through the social share API and posts the returned identity
 * to the same endpoint. On success it stores the user id on the app entity and moves to the next
 * screen. A Runnable on the main handler cycles the root layout background through five images
 * every five seconds; it is started in initWidget, stopped in onStop and restarted in onRestart. A
 * location client started from setRootView writes the first province, city and district result
 * into the app entity and then stops. sHA1 formats the app's signing certificate SHA-1 as
 * colon-separated hex.
 */
package com.bx.activity.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bx.activity.R;
import com.bx.activity.base.BaseActivity;
import com.bx.activity.entity.disanfangdenglu.UserOtherLogin;
import com.bx.activity.entity.disanfangdenglu.UserOtherLoginClientEntity;
import com.bx.activity.entity.disanfangdenglu.UserOtherLoginServiceEntity;
import com.bx.activity.entity.login.UserLoginClientEntity;
import com.bx.activity.entity.login.UserLoginServiceEntity;
import com.bx.activity.ui.home.ChooseInterestActivity;
import com.bx.activity.ui.home.MainActivity;
import com.bx.activity.util.LoginBanner;
import com.bx.activity.util.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LoginActivity extends BaseActivity implements AMapLocationListener{
    @Bind(R.id.vpHomeBanner)
    ViewPager vpHomeBanner;
    @Bind(R.id.edit_account)
    EditText edit_account;
    @Bind(R.id.edit_passWord)
    EditText edit_passWord;
    @Bind(R.id.btn_go_register)
    Button btn_register;
    @Bind(R.id.btn_login)
    Button btn_login;
    @Bind(R.id.no_login)
    TextView no_login;
    @Bind(R.id.layout_weixin)
    LinearLayout layout_weixin;
    @Bind(R.id.layout_QQ)
    LinearLayout layout_QQ;
    @Bind(R.id.found_pass)
    TextView found_pass;
    @Bind(R.id.rl)
    RelativeLayout rl;
    /**
     * Obtained in initWidget and used to start OAuth; it also has to receive onActivityResult
     * calls for the flow to finish.
     */
    private UMShareAPI mShareAPI=null;
    SHARE_MEDIA platform=null;
    /**
     * Set to 1 by the WEIXIN button and 0 by the QQ button; onComplete uses it to choose which
     * result keys hold the name and avatar.
     */
    int flag=0;
    private List<Bitmap>images;
    private int []imageIds;
    /**
     * Request entity for password login, created in initWidget and refilled from phone and
     * passWord on every login call.
     */
    private UserLoginClientEntity loginClient;
    private UserLoginServiceEntity loginService;
    /**
     * Captured from the edit fields on each login click, just before validation, and read by
     * login().
     */
    String passWord="";
    String phone="";
    /**
     * The layout is set before initMap, so the location client is created and started as soon as
     * the screen is built; onDestroy relies on mLocationClient having been created here.
     */
    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.ui_login);
        initMap();
    }

    /**
     * setAlpha(100) on the 0–255 scale leaves both input backgrounds about 39% opaque. Both
     * request entities are created here, so login clicks and OAuth callbacks must come after
     * initWidget. Posting update_back starts the background cycle.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        mShareAPI=UMShareAPI.get(this);
        edit_account.getBackground().setAlpha(100);
        edit_passWord.getBackground().setAlpha(100);
        edit_account.setOnClickListener(this);
        edit_passWord.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        no_login.setOnClickListener(this);
        layout_weixin.setOnClickListener(this);
        layout_QQ.setOnClickListener(this);
        found_pass.setOnClickListener(this);
        loginClient =new UserLoginClientEntity();
        handler.post(update_back);
       userOtherLoginClientEntity=new UserOtherLoginClientEntity();
    }

    /**
     * Background images for the root layout, indexed 0 to 4 by i; the wrap at i > 4 in update_back
     * depends on there being five entries.
     */
    private static int []bgs={R.mipmap.b01,R.mipmap.b02,R.mipmap.b03,R.mipmap.b04,R.mipmap.b05};
    /**
     * 更新背景图片
     */
    private  void upDate(int i){
        // i must lie in 0–4; any other value throws ArrayIndexOutOfBoundsException.
        rl.setBackgroundResource(bgs[i]);
    }
    /**
     * Removing the pending callback stops the background cycle while the screen is hidden.
     * onRestart posts it again, so the delayed chains do not pile up.
     */
    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(update_back);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        handler.post(update_back);
    }

    /**
     * Stops and releases the location client created in initMap before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        super.onDestroy();
    }
    /**
     * Index into bgs shared by update_back and handlerMessage. It starts at 0, but update_back
     * increments it before use, so the first image the cycle shows is bgs[1].
     */
    int i=0;
    Handler handler=new Handler();
    /**
     * For messages whose arg1 is 1000, it takes the index from the bundle key "i", stores it in
     * the shared i field and then updates the background.
     */
    Handler handlerMessage=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1){
                case 1000:
                    Bundle b = msg.getData();
                    i = b.getInt("i");
                    upDate(i);//更新图片
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Advances i, wraps it after 4 and reposts itself on handler every 5000 ms. For example, with
     * i at 4 it becomes 5, resets to 0 and shows bgs[0], giving the sequence 1, 2, 3, 4, 0, 1, and
     * so on.
     */
    Runnable update_back = new Runnable() {
        @Override
        public void run() {
            i++;//每次加1
            if (i > 4) {//当大于4时恢复
                i = 0;
            }
            rl.setBackgroundResource(bgs[i]);
            handler.postDelayed(update_back, 5000);//设置间隔时间
        }
    };
    /**
     * Hands the pager, the images list and this activity to LoginBanner to set up the banner.
     */
    public void initBanner(){
        LoginBanner loginBanner=new LoginBanner(vpHomeBanner,images,this);
        loginBanner.initMyBanner();
    }
    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Sends the phone and password captured by widgetClick, so it must run after those fields are
     * set. If the parsed response's status equals the success code, the results value becomes the
     * user id and the phone is saved. MainActivity then opens with loginFlag 1 and this activity
     * finishes. Otherwise the server message is shown, or an empty string when parsing returned
     * null.
     */
    private void login(){
        loginClient.setPassword(passWord);
                loginClient.setPhone(phone);
        MyBxHttp.getBXhttp().post("http://203.0.113.10:8080/life_service/userAction/service.do", loginClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                loginService = Parser.getSingleton().getParserServiceEntity(UserLoginServiceEntity.class, t);
                if (loginService != null && loginService.getStatus().equals("2000101")) {
                    app.getMyEntity().setUserId(loginService.getResults());
                    app.getMyEntity().setLoginPhone(phone);
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    intent.putExtra("loginFlag", 1);
                    startActivity(intent);
                    finish();
                } else {
                    showMessage(loginService != null ? loginService.getMessage() : "");
                }
            }

            // The transport error text is shown to the user before the base callback runs.
            @Override
            public void onFailure(int errorNo, String strMsg) {
                showMessage(strMsg);
                super.onFailure(errorNo, strMsg);
            }
        });

    }
    /**
     * Routes clicks by view id; clicks on the edit fields, registered in initWidget, match no case
     * and do nothing here.
     */
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        Intent intent;
        switch (v.getId()){
            case R.id.btn_go_register:
                intent=new Intent(this,RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_login:
                passWord =edit_passWord.getText().toString();
                phone=edit_account.getText().toString();
                // Input is accepted only when the phone has exactly 11 characters and the password
                // at least 6. For example, a 10-character phone or a 5-character password shows
                // the error message and no request is sent.
                if (phone.length()!=11|| passWord.length()<6){
                    showMessage("账号或密码有误");
                }else{
                    login();
                }
                break;
            case R.id.found_pass:
                intent=new Intent(this,FindPassActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_weixin:
                // flag and platform are set before the OAuth call because umAuthListener reads
                // flag when the result arrives.
                flag=1;
                platform=SHARE_MEDIA.WEIXIN;
                mShareAPI.doOauthVerify(this, platform, umAuthListener);
                break;
            case R.id.layout_QQ:
                flag=0;
                platform=SHARE_MEDIA.QQ;
                mShareAPI.doOauthVerify(this,platform,umAuthListener);
                break;
            // Skipping login opens MainActivity with loginFlag 0 instead of 1 and finishes this
            // screen.
            case R.id.no_login:
                intent=new Intent(this,MainActivity.class);
                intent.putExtra("loginFlag", 0);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Receives the OAuth outcome. On success it collects openid, name and avatar URL, posts them
     * to the same endpoint as password login, and picks the next screen from the returned flag.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action,  Map<String, String> data) {
            Toast.makeText(getApplicationContext(), "授权成功", Toast.LENGTH_SHORT).show();
            Log.i("Data", data.keySet().toString());
            // With flag 0 (QQ button) the keys nickname and headimgurl are read; with flag 1
            // (WEIXIN button) screen_name and profile_image_url are read. openid is read in both
            // cases, and a missing key yields null from the map.
            if (flag==0) {
                openid=data.get("openid");
                name=data.get("nickname");
                headImg=data.get("headimgurl");
            }else{
                openid=data.get("openid");
                name=data.get("screen_name");
                headImg=data.get("profile_image_url");
            }

          userOtherLoginClientEntity.setOpenkey(openid);
          userOtherLoginClientEntity.setHeadimg(headImg);
          userOtherLoginClientEntity.setName(name);
          MyBxHttp.getBXhttp().post("http://203.0.113.10:8080/life_service/userAction/service.do",userOtherLoginClientEntity.getHttpParams(),new HttpCallBack(){
              @Override
              public void onSuccess(String t) {
                  super.onSuccess(t);
                  userOtherLoginServiceEntity = Parser.getSingleton().getParserServiceEntity(UserOtherLoginServiceEntity.class, t);
                  // On the success status the returned uid becomes the user id. A returned flag of
                  // 0 leads to ChooseInterestActivity and any other value to MainActivity with
                  // loginFlag 1; either way this screen finishes.
                  if (userOtherLoginServiceEntity != null && userOtherLoginServiceEntity.getStatus().equals("2000110")) {
                      userOtherLogin=userOtherLoginServiceEntity.getResults();
                      app.getMyEntity().setUserId(userOtherLogin.getUid());
                      if (userOtherLogin.getFlag() == 0) {
                          Intent intent=new Intent(LoginActivity.this,ChooseInterestActivity.class);
                          startActivity(intent);
                          finish();
                      }else {
                          Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                          intent.putExtra("loginFlag", 1);
                          startActivity(intent);
                          finish();
                      }
                  } else {
                      showMessage("");
                  }
              }
              @Override
              public void onFailure(int errorNo, String strMsg) {
                  super.onFailure(errorNo, strMsg);
                  showMessage("异常");
              }
          });
        }
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText( getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }
        @Override public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText( getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Forwarding the result to the share API lets the OAuth flow complete and call umAuthListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mShareAPI.onActivityResult(requestCode,resultCode,data);
    }
    Bundle bundle=new Bundle();
    /**
     * Created in initWidget and filled in onComplete; the fields below hold the last OAuth
     * response and the identity taken from it.
     */
    UserOtherLoginClientEntity userOtherLoginClientEntity;
    UserOtherLoginServiceEntity userOtherLoginServiceEntity;
    UserOtherLogin userOtherLogin;
    String openid="";
    String name="";
    String headImg="";
    /**
     * Created in initMap and released in onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    //地图定位初始化
    private void initMap(){
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Any non-null callback stops location updates, so although setOnceLocation is false only the
     * first result is used. On success the province, city and district go into the app entity; on
     * failure the error code and info are logged. A null location leaves updates running.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();//获取定位类型
                // These getter results are not stored; only the province, city and district below
                // are kept.
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                app.getMyEntity().setProvince(amapLocation.getProvince());//省信息
                app.getMyEntity().setCity(amapLocation.getCity());//城市信息
                app.getMyEntity().setArea(amapLocation.getDistrict());//城区信息
                mLocationClient.stopLocation();
            } else {
                //定位失败:
                //ErrCode:错误码, errInfo:错误信息。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                mLocationClient.stopLocation();
            }
        }
    }
    /**
     * Hashes the first signing certificate with SHA-1 and writes each byte as two uppercase hex
     * digits followed by a colon, then drops the final colon. For example, bytes 0x0A and 0xFF
     * give "0A:FF:" and finally "0A:FF". If the package or the SHA-1 algorithm is not found, the
     * stack trace is printed and null is returned.
     */
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                // Integer.toHexString gives a single digit for values below 16, so a zero is
                // prepended to keep two digits per byte.
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            return result.substring(0, result.length()-1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}
