/*
 * Shows the user's joined activities in two pull-to-refresh lists that share one adapter:
 * in-progress entries (request state 1) and finished entries (state 2), switched by rb1 and rb2.
 * initWidget wires listeners and fires both requests. Each response is stored in loading_results
 * or finish_results and passed to initList or initFinishList. These replace or append adapter data
 * according to the page counter, then take back the adapter's full list. widgetClick switches tabs
 * and runs an edit mode on the finished tab, where entries are marked through selectflag, all
 * selected or deleted via the adapter. Tapping a row opens MainDetail with that entry's classify
 * id.
 */
package com.bx.activity.ui.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.bx.activity.R;
import com.bx.activity.adapter.WoCanjiaAdapter;
import com.bx.activity.base.BaseActivity;
import com.bx.activity.entity.wobaoming.ActivityList;
import com.bx.activity.entity.wobaoming.MyApplyActivityClientEntity;
import com.bx.activity.entity.wobaoming.MyApplyActivityServiceEntity;
import com.bx.activity.ui.home.MainDetail;
import com.bx.activity.util.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**我参加的活动*/
public class Wocanjia2 extends BaseActivity {

	@Bind(R.id.layout_return) LinearLayout layout_return;
	@Bind(R.id.text_title) TextView text_title;
	@Bind(R.id.rb1) RadioButton rb1;
	@Bind(R.id.rb2) RadioButton rb2;
	@Bind(R.id.text_right) TextView text_right;
	@Bind(R.id.list_jinxingzhong) PullToRefreshListView list_jinxingzhong;
	@Bind(R.id.list_yiwancheng) PullToRefreshListView list_yiwancheng;
	
	@Bind(R.id.layout_zpwh) LinearLayout layout_zpwh;
	@Bind(R.id.cb_zpwh) CheckBox cb_zpwh;
	@Bind(R.id.tvdelete_zpwh) TextView tvdelete_zpwh;
	
	/**
	 * The code passes 0 to setData/addData with in-progress data and 1 with finished data;
	 * setTag(1) and setTag(0) enter and leave edit mode.
	 */
	WoCanjiaAdapter adapter;
	/**
	 * client and service are shared by both requests and overwritten on every call.
	 */
	MyApplyActivityClientEntity client;
	MyApplyActivityServiceEntity service;
	List<ActivityList> loading_results;
	List<ActivityList> finish_results;
	/**
	 * page counts pages for the in-progress list and finishPage for the finished list. Both start
	 * at 1 and go back to 1 on pull-down.
	 */
	int page = 1;
	int finishPage = 1;
	
	/**
	 * bianjiTag is 0 normally and 1 in edit mode; while it is 1, the back button is disabled and
	 * taps on finished rows do not navigate.
	 */
	int bianjiTag = 0;
	int flag = 0;//判断是否查看进行中、已完成
	/**
	 * quanxuanTag holds the select-all toggle: 0 means the next checkbox click marks every
	 * finished entry, 1 means it clears them.
	 */
	int quanxuanTag = 0;
	@Override
	public void setRootView() {
		super.setRootView();
		setContentView(R.layout.ui_wocanjia2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// setChecked does not trigger the click listener, so the rb1 case in widgetClick does not
		// run here; the in-progress list is already visible.
		rb1.setChecked(true);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		text_title.setText("我参加的活动");
		
		text_right.setText("编辑");
		text_right.setTextColor(getResources().getColor(R.color.text_blank));
		
		layout_return.setOnClickListener(this);
		rb1.setOnClickListener(this);
		rb2.setOnClickListener(this);
		text_right.setOnClickListener(this);
		cb_zpwh.setOnClickListener(this);
		tvdelete_zpwh.setOnClickListener(this);
		
		adapter = new WoCanjiaAdapter(this, app.getMyEntity().getUserId());
		list_jinxingzhong.setAdapter(adapter);
		list_yiwancheng.setAdapter(adapter);
		// Both lists are requested at once. Finished results are only stored until rb2 is chosen,
		// because initFinishList returns while flag is 0.
		get_jinxinghzong();
		get_yiwancheng();
		// The finished list, edit button and edit bar stay hidden until rb2 is clicked.
		list_yiwancheng.setVisibility(View.GONE);
		text_right.setVisibility(View.GONE);
		layout_zpwh.setVisibility(View.GONE);
		
		//进行中
		list_jinxingzhong.setMode(PullToRefreshBase.Mode.BOTH);
		list_jinxingzhong.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull-down resets the page to 1 so initList replaces rather than appends; the
				// refresh indicator is ended at once, not when the response arrives.
				page = 1;
				get_jinxinghzong();
				list_jinxingzhong.onRefreshComplete();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull-up asks for the next page. initList appends it and ends the refresh when
				// the response arrives; a failed one ends it and gives the page back.
				page++;
				get_jinxinghzong();
			}
		});
		
		//已完成
		list_yiwancheng.setMode(PullToRefreshBase.Mode.BOTH);
		list_yiwancheng.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				finishPage = 1;
				get_yiwancheng();
				list_yiwancheng.onRefreshComplete();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Same paging as the in-progress list: a failed request at finishPage 3 steps it
				// back to 2, so the next pull-up asks for page 3 again.
				finishPage++;
				get_yiwancheng();
			}
		});
		
		//跳到活动详情
		list_jinxingzhong.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The pull-to-refresh list counts its header row as position 0, so position 1 maps
				// to adapter index 0.
				ActivityList activityList = adapter.getData().get(position - 1);
				Intent intent = new Intent(Wocanjia2.this, MainDetail.class);
				intent.putExtra("activityId", activityList.getClassifyId());
				startActivity(intent);
			}
		});
		
		//跳到活动详情
		list_yiwancheng.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(bianjiTag == 0){
					ActivityList activityList = adapter.getData().get(position - 1);
					Intent intent = new Intent(Wocanjia2.this, MainDetail.class);
					intent.putExtra("activityId", activityList.getClassifyId());
					startActivity(intent);
				}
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
		case R.id.layout_return:
			finish();
			break;
		case R.id.text_right:
			// Edit mode is refused when there are no finished entries.
			if(finish_results.size() == 0){
				showMessage("无数据不可编辑");
				return;
			}
			if(bianjiTag == 0){
				bianjiTag = 1;
				adapter.setTag(1);
				text_right.setText("完成");
				text_right.setTextColor(getResources().getColor(R.color.text_hong));
				layout_return.setEnabled(false);
				layout_zpwh.setVisibility(View.VISIBLE);
			}else{
				// Leaving edit mode clears every selectflag and the select-all state, then pushes
				// the list back to the adapter so the marks disappear.
				bianjiTag = 0;
				adapter.setTag(0);
				text_right.setText("编辑");
				text_right.setTextColor(getResources().getColor(R.color.text_blank));
				layout_return.setEnabled(true);
				layout_zpwh.setVisibility(View.GONE);
				cb_zpwh.setChecked(false);
				quanxuanTag = 0;
				for(int i = 0;i < finish_results.size();i ++){
					finish_results.get(i).setSelectflag(false);
				}
				adapter.setData(1, finish_results);
			}
			break;
		case R.id.cb_zpwh:
			if(quanxuanTag == 0){
				quanxuanTag = 1;
				// Marks or clears all finished entries in place; the setData call below redraws
				// the list with the new flags.
				for(int i = 0;i < finish_results.size();i ++){
					finish_results.get(i).setSelectflag(true);
				}
			}else{
				quanxuanTag = 0;
				for(int i = 0;i < finish_results.size();i ++){
					finish_results.get(i).setSelectflag(false);
				}
			}
			adapter.setData(1, finish_results);
			break;
		case R.id.tvdelete_zpwh:
			bianjiTag = 0;
			// The adapter deletes before its tag goes back to 0; after that, the same exit steps
			// as leaving edit mode run.
			adapter.delete();
			adapter.setTag(0);
			text_right.setText("编辑");
			text_right.setTextColor(getResources().getColor(R.color.text_blank));
			layout_return.setEnabled(true);
			layout_zpwh.setVisibility(View.GONE);
			cb_zpwh.setChecked(false);
			quanxuanTag = 0;
			break;
		case R.id.rb1:
			list_yiwancheng.setVisibility(View.GONE);
			list_jinxingzhong.setVisibility(View.VISIBLE);
			// After initList, loading_results holds every loaded page, so returning to this tab
			// shows all of them.
			adapter.setData(0, loading_results);
			text_right.setVisibility(View.GONE);
			break;
		case R.id.rb2:
			// flag becomes 1 on the first visit to this tab, letting initFinishList pass finished
			// results to the adapter.
			flag = 1;
			list_jinxingzhong.setVisibility(View.GONE);
			list_yiwancheng.setVisibility(View.VISIBLE);
			adapter.setData(1, finish_results);
			text_right.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 我参与的活动(进行中)
	 */
	private void get_jinxinghzong(){
		client = new MyApplyActivityClientEntity();
		loading_results = new ArrayList<ActivityList>();
		client.setUid(app.getMyEntity().getUserId());
		// This request and get_yiwancheng differ only in the state value, the page counter and the
		// list they fill.
		client.setState(1);
		client.setPage(page);
		MyBxHttp.getBXhttp().post("http://203.0.113.10:8080/life_service/activityAction/service.do", client.getHttpParams(), new HttpCallBack() {
			@Override
			public void onSuccess(String s) {
				super.onSuccess(s);
				service = (MyApplyActivityServiceEntity) Parser.getSingleton().getParserServiceEntity(MyApplyActivityServiceEntity.class, s);
				// Only a parsed response with this exact status counts as success. Otherwise the
				// page is stepped back, never below 1; for example, a failed page 2 returns to 1.
				if(service != null && service.getStatus().equals("2000302")){
					loading_results = service.getResults();
					initList();
				}else{
					if(page > 1){
						page--;
					}
					list_jinxingzhong.onRefreshComplete();
				}
			}
			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				showMessage("网络超时");
				if(page > 1){
					page--;
				}
				list_jinxingzhong.onRefreshComplete();
			}
		});
	}
	
	/**
	 * 进行中列表
	 */
	private void initList(){
		// Page 1 or a null result replaces the adapter data; any later page is appended. For
		// example, page 3 is added after pages 1 and 2.
		if(page == 1 || loading_results == null){
			adapter.setData(0, loading_results);
		}else{
			adapter.addData(0, loading_results);
		}
		// A tab switch shows loading_results again, so it must hold every page, not only the last.
		loading_results = adapter.getData();
		list_jinxingzhong.onRefreshComplete();
	}
	
	/**
	 * 我参与的活动(已完成)
	 */
	private void get_yiwancheng(){
		client = new MyApplyActivityClientEntity();
		finish_results = new ArrayList<ActivityList>();
		client.setUid(app.getMyEntity().getUserId());
		client.setState(2);
		client.setPage(finishPage);
		MyBxHttp.getBXhttp().post("http://203.0.113.10:8080/life_service/activityAction/service.do", client.getHttpParams(), new HttpCallBack() {
			@Override
			public void onSuccess(String s) {
				super.onSuccess(s);
				service = (MyApplyActivityServiceEntity) Parser.getSingleton().getParserServiceEntity(MyApplyActivityServiceEntity.class, s);
				if(service != null && service.getStatus().equals("2000302")){
					finish_results = service.getResults();
					initFinishList();
				}else{
					if(finishPage > 1){
						finishPage--;
					}
					list_yiwancheng.onRefreshComplete();
				}
			}
			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				showMessage("网络超时");
				if(finishPage > 1){
					finishPage--;
				}
				list_yiwancheng.onRefreshComplete();
			}
		});
	}
	
	/**
	 * 已完成列表
	 */
	private void initFinishList(){
		// Until rb2 has been clicked, finished results are only stored; the adapter keeps showing
		// in-progress data.
		if(flag == 0){
			return;
		}
		// Same replace-or-append rule as initList, keyed on finishPage.
		if(finishPage == 1 || finish_results == null){
			adapter.setData(1, finish_results);
		}else{
			adapter.addData(1, finish_results);
		}
		// Taking back the adapter's list lets edit mode and tab switches work on every loaded
		// finished page.
		finish_results = adapter.getData();
		list_yiwancheng.onRefreshComplete();
	}
}
