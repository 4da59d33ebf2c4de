/*
 * Sets the login flag to 1, which makes the splash screen route past this screen from then on. It
 * then passes four start images, the pager, the radio group and the text view to a welcome-page
 * helper that builds the banner. Tapping the text view opens login.
 */
package com.bx.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.bx.activity.base.BaseActivity;
import com.bx.activity.ui.login.LoginActivity;
import com.bx.activity.util.MyWelcomPage;

import java.util.ArrayList;
import java.util.List;

public class UiWlcomActivity  extends BaseActivity{

	@Bind(R.id.vp) ViewPager vp;
	@Bind(R.id.rg) RadioGroup rg;
	@Bind(R.id.tv) TextView tv;
	
	/** 设置根视图*/
	public void setRootView(){
		// Here the layout is set before the base setRootView runs, which is the reverse of the
		// splash screen's order.
		setContentView(R.layout.welcom);
		super.setRootView();
	}
	
	/** 初始化控件监听*/
	public void initWidget(){
		//让程序第一次启动标记失效
		app.getMyEntity().setLoginFlag(1);
		
		List<Integer> list=new ArrayList<Integer>();
		list.add(R.mipmap.start1);
		list.add(R.mipmap.start2);
		list.add(R.mipmap.start3);
		list.add(R.mipmap.start4);
		tv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				skipActivity(aty, LoginActivity.class);
			}
		});
		MyWelcomPage myWelcomPage=new MyWelcomPage(vp, rg, list,this,tv);
		myWelcomPage.initMyBanner();
		super.initWidget();
	}
	

	
	
}
