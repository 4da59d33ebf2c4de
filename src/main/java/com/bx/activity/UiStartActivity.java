/*
 * Shows the splash layout, then waits two seconds on a background thread and picks the next screen
 * from the login flag and user id on the app entity. A flag of -1 opens the welcome screen. A flag
 * of 1 opens login when the user id is -1, and the main screen otherwise. A flag with any other
 * value starts no screen.
 */
package com.bx.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.bx.activity.base.BaseActivity;
import com.bx.activity.ui.home.MainActivity;
import com.bx.activity.ui.login.LoginActivity;

public class UiStartActivity  extends BaseActivity{
	
	@Bind(R.id.img_splash)  ImageView img_splash;

	/** 设置根视图*/
	public void setRootView(){
		super.setRootView();
		setContentView(R.layout.ui_start);
	}
	
	/** 初始化控件监听*/
	public void initWidget(){
		super.initWidget();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The pause runs off the main thread so the splash layout stays visible. An
					// interrupt is only logged, and routing then goes ahead.
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (app.getMyEntity().getLoginFlag()==-1) {
					//欢迎界面
					skipActivity(aty, UiWlcomActivity.class);
				}else if(app.getMyEntity().getLoginFlag()==1){
					if (app.getMyEntity().getUserId()==-1) {
						//登录界面
						skipActivity(aty, LoginActivity.class);
					}else{
						//直跳主界面
						Intent intent = new Intent(UiStartActivity.this,MainActivity.class);
						// The main screen gets loginFlag 1, the same extra the interest adapter
						// sends, and finish drops the splash from the back stack.
						intent.putExtra("loginFlag", 1);
						startActivity(intent);
						finish();
					}
				}
			}
		}).start();
	}
	
	/** 初始化数据*/
	public void initData(){ super.initData();}	
	
	/** 控件点击*/
	@Override public void widgetClick(View v) {super.widgetClick(v); }

}
