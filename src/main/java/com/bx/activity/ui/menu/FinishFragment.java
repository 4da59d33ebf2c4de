/*
 * Fragment that loads pages of ActivityList entries for the logged-in user, requested with state
 * 2, into a pull-to-refresh list, and opens MainDetail for a tapped row. initWidget sets up the
 * adapter and the refresh listeners. Each pull sets page and calls initData, which posts the
 * request. onSuccess passes an accepted response to initList, which either replaces or appends the
 * adapter's data. The page field is shared by all of these steps and is stepped back when a load
 * fails, so a later pull-up asks for the same page again.
 */
package com.bx.activity.ui.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.bx.activity.R;
import com.bx.activity.adapter.WoCanjiaAdapter;
import com.bx.activity.base.BaseFragment;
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

/** 
 * 类描述：我的报名 已结束
 */

public class FinishFragment extends BaseFragment {
	@Bind(R.id.fragment_finish)PullToRefreshListView listView;
	WoCanjiaAdapter adapter;
	
	/**
	 * The 1-based page number sent with each request; pull-down resets it to 1 and pull-up
	 * increments it before loading.
	 */
	int page=1;
	MyApplyActivityClientEntity client;
	MyApplyActivityServiceEntity service;
	List<ActivityList> results;
	@Override
	protected View inflaterView(LayoutInflater inflater, ViewGroup container,
			Bundle bundle) {
		return inflater.inflate(R.layout.fragment_finish, null);
	}
	@Override
	protected void initWidget(View parentView) {
		super.initWidget(parentView);
		adapter=new WoCanjiaAdapter(getActivity(),app.getMyEntity().getUserId());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The list reports positions one above the adapter index, so position 1 reads
				// element 0 of the adapter data.
				ActivityList activityList=adapter.getData().get(position-1);
				Intent intent=new Intent(getActivity(), MainDetail.class);
				// The entry's classify id is passed under the extra key "activityId".
				intent.putExtra("activityId", activityList.getClassifyId());
				startActivity(intent);
			}
		});
		listView.setMode(PullToRefreshBase.Mode.BOTH);//下拉刷新、上拉加载
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				page=1;
				initData();
				listView.onRefreshComplete();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				page++;
				initData();
			}
		});
	}
	@Override
	protected void initData() {
		super.initData();
		client=new MyApplyActivityClientEntity();
		// results is reset before each request and is replaced only when a response is accepted.
		results=new ArrayList<ActivityList>();
		client.setUid(app.getMyEntity().getUserId());
		client.setState(2);
		client.setPage(page);
		MyBxHttp.getBXhttp().post("http://203.0.113.13:8080/life_service/activityAction/service.do", client.getHttpParams(), new HttpCallBack() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				service=(MyApplyActivityServiceEntity) Parser.getSingleton().getParserServiceEntity(MyApplyActivityServiceEntity.class, t);
				// Only a parsed response whose status equals "2000302" is shown; any other status,
				// or a null parse result, is handled the same way as a network failure.
				if(service!=null&&service.getStatus().equals("2000302")){
					results=service.getResults();
					initList();
				}else{
					// Undoes the pull-up increment: for example, page 3 failing drops back to 2,
					// so the next pull-up asks for 3 again; page 1 is never lowered.
					if(page>1){
						page--;
					}
					listView.onRefreshComplete();
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				showMessage("网络超时");
				if(page>1){
					page--;
				}
				listView.onRefreshComplete();
			}
			
		});
	}
	private void initList(){
		// The first page, or a null results list, replaces the adapter's data; any later page is
		// appended after the rows already shown.
		if(page==1||results==null){
			adapter.setData(1,results);
		}else{
			adapter.addData(1,results);
		}
		listView.onRefreshComplete();
	}
}
