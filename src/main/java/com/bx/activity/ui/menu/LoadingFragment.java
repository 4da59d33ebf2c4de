/*
 * Loads the signed-in user's activities one page at a time into a pull-to-refresh list and opens
 * MainDetail for a tapped row. Pulling down resets page to 1 and pulling up increments it; either
 * way initData posts the request. A matching reply goes to initList, which replaces the adapter's
 * data for page 1 and adds to it otherwise. A failed or non-matching reply steps page back, so the
 * next pull up asks for the same page again.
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

public class LoadingFragment extends BaseFragment {

	@Bind(R.id.loaidng_loading)
	PullToRefreshListView listView;

	MyApplyActivityClientEntity client;
	MyApplyActivityServiceEntity service;
	WoCanjiaAdapter adapter;
	List<ActivityList> results;
	/**
	 * Page number sent with each request. It is shared by the refresh callbacks, initData's
	 * callbacks and initList, which checks it to choose between replacing and adding data.
	 */
	int page = 1;

	@Override
	public View inflaterView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_loading, null);
	}

	@Override
	protected void initWidget(View parentView) {
		super.initWidget(parentView);
		adapter = new WoCanjiaAdapter(getActivity(), app.getMyEntity()
				.getUserId());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				// position is reduced by one before indexing the adapter data, so row position 1
				// reads item 0.
				ActivityList activityList = adapter.getData().get(position - 1);

				Intent intent=new Intent(getActivity(),MainDetail.class);
				// The detail screen receives the item's classify id under the "activityId" key.
				intent.putExtra("activityId",activityList.getClassifyId());
				startActivity(intent);
			}

		});
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 1;
				initData();
				// initData only starts the request, so the indicator is closed here straight away;
				// the request callbacks close it again when the reply arrives.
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
		String url = "http://203.0.113.1:8080/life_service/activityAction/service.do";
		client = new MyApplyActivityClientEntity();
		// results is reset for every request and is only refilled from a matching reply.
		results = new ArrayList<ActivityList>();
		client.setUid(app.getMyEntity().getUserId());
		client.setState(1);
		client.setPage(page);
		MyBxHttp.getBXhttp().post(url, client.getHttpParams(),
				new HttpCallBack() {
					public void onSuccess(String t) {
						super.onSuccess(t);
						service = (MyApplyActivityServiceEntity) Parser.getSingleton()
								.getParserServiceEntity(
										MyApplyActivityServiceEntity.class, t);
						if (service != null
								&& service.getStatus().equals(
										"2000302")) {
							results = service.getResults();
							initList();
						} else {
							// Undoing the increment from a pull up keeps page at the last loaded
							// page, e.g. a failed request for page 3 leaves page at 2; page 1 is
							// never lowered.
							if (page > 1) {
								page--;
							}
							listView.onRefreshComplete();
						}
					}

					public void onFailure(int errorNo, String strMsg) {
						super.onFailure(errorNo, strMsg);
						showMessage("网络超时");
						if (page > 1) {
							page--;
						}
						listView.onRefreshComplete();
					}
				});
	}

	private void initList() {
		// Page 1, or a null result list, replaces the adapter contents; a later page with results
		// is passed to addData.
		if (page != 1 && results != null) {
			adapter.addData(0, results);
		} else {
			adapter.setData(0, results);
		}
		listView.onRefreshComplete();

	}

}
