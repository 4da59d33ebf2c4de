/*
 * Activity that lists MyFocuseUser entries for the logged-in user, page by page, in a
 * pull-to-refresh list, and opens DetailGuanzhuaActivity with the tapped user's uid. setRootView
 * sets the layout, and initWidget sets up the title, return button, adapter and listeners.
 * initData posts the request, and its callback feeds initList. The page field is shared by the
 * refresh listeners, the callback and onRestart, and it is stepped back when a load fails.
 */
package com.bx.activity.ui.menu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bx.activity.R;
import com.bx.activity.adapter.GuanzhuAdapter;
import com.bx.activity.base.BaseActivity;
import com.bx.activity.entity.guanzhudaren.MyFocuseUser;
import com.bx.activity.entity.guanzhudaren.MyFocuseUserClientEntity;
import com.bx.activity.entity.guanzhudaren.MyFocuseUserServiceEntity;
import com.bx.activity.util.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/** 
 * 类描述：我关注的人
 */

public class GuanzhuPersonActivity extends BaseActivity {

	@Bind(R.id.layout_return)LinearLayout layout_return;
	@Bind(R.id.text_title)TextView text_title;
	@Bind(R.id.list_guanzhu)PullToRefreshListView list_guanzhu;

	GuanzhuAdapter adapter;

	MyFocuseUserClientEntity client;
	MyFocuseUserServiceEntity service;
	List<MyFocuseUser> results;
	int page=1;
	@Override
	public void setRootView() {
		super.setRootView();
		setContentView(R.layout.ui_guanzhudaren);
	}


	@Override
	public void initWidget() {
		super.initWidget();
		text_title.setText("我关注的达人");
		// The activity is the listener for the return layout; widgetClick below finishes the
		// activity for that id.
		layout_return.setOnClickListener(this);

		adapter=new GuanzhuAdapter(this);
		list_guanzhu.setAdapter(adapter);
		list_guanzhu.setMode(PullToRefreshBase.Mode.BOTH);//下拉刷新、上拉加载
		list_guanzhu.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				page=1;
				initData();
				list_guanzhu.onRefreshComplete();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull-up asks for the next page; the callbacks in initData lower page again if
				// that request fails.
				page++;
				initData();
			}
		});
		list_guanzhu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The list reports positions one above the adapter index, so position 1 reads
				// element 0.
				MyFocuseUser myFocuseUser=adapter.getData().get(position-1);
				Intent intent=new Intent(GuanzhuPersonActivity.this, DetailGuanzhuaActivity.class);
				// The extra named "results" carries only the tapped user's uid, not the list.
				intent.putExtra("results", myFocuseUser.getUid());
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Coming back to this activity reloads from the first page, replacing the pages that were
		// shown.
		page=1;
		initData();
	}


	@Override
	public void initData() {
		super.initData();
		client=new MyFocuseUserClientEntity();
		results=new ArrayList<MyFocuseUser>();
		client.setUid(app.getMyEntity().getUserId());
		// The current 1-based page is sent through setPages.
		client.setPages(page);
		MyBxHttp.getBXhttp().post("http://203.0.113.13:8080/life_service/activityAction/service.do", client.getHttpParams(), new HttpCallBack() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				service=(MyFocuseUserServiceEntity) Parser.getSingleton().getParserServiceEntity(MyFocuseUserServiceEntity.class, t);
				// Only a parsed response with status "2000303" updates the list; anything else
				// rolls page back, the same as a network failure.
				if(service!=null&&service.getStatus().equals("2000303")){
					results=service.getResults();
					initList();
				}else{
					if(page>1){
						page--;
					}
					list_guanzhu.onRefreshComplete();
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				showMessage("网络超时");
				if(page>1){
					page--;
				}
				list_guanzhu.onRefreshComplete();
			}

		});
	}

	private void initList() {
		// Page 1, or a null results list, replaces the adapter data; other pages append, so page 2
		// adds its rows after page 1's rows.
		if(page==1||results==null){
			adapter.setData(results);
		}else{
			adapter.addData(results);
		}
		list_guanzhu.onRefreshComplete();
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.layout_return:
			finish();
			break;
		default:
			break;
		}
	}
}
