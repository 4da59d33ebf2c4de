/*
 * Activity that shows MessageModel entries for the logged-in user in a pull-to-refresh list and
 * adds an edit mode for selecting and deleting them. The refresh listeners set page, initData
 * posts the request, and initList replaces or appends the adapter data. After each load, results
 * is pointed at adapter.getData(). The edit, select-all and delete branches of widgetClick then
 * work on that list together with the bianjiTag and quanxuanTag flags, each of which is only ever
 * 0 or 1.
 */
package com.bx.activity.ui.menu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bx.activity.R;
import com.bx.activity.adapter.MessageAdapter;
import com.bx.activity.base.BaseActivity;
import com.bx.activity.entity.message.MessageClientEntity;
import com.bx.activity.entity.message.MessageModel;
import com.bx.activity.entity.message.MessageServiceEntity;
import com.bx.activity.util.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/** 
 * 类描述：活动消息
 */

public class HuoDongMessageActivity extends BaseActivity {
	@Bind(R.id.layout_return)LinearLayout layout_return;
	@Bind(R.id.text_title)TextView text_title;
	@Bind(R.id.text_right)TextView text_right;
	@Bind(R.id.list_message)PullToRefreshListView listView;
	@Bind(R.id.cb_zpwh)CheckBox cb_zpwh;
	@Bind(R.id.tvdelete_zpwh)TextView tvdelete_zpwh;
	@Bind(R.id.layout_zpwh)LinearLayout layout_zpwh;
	
	MessageAdapter adapter;
	MessageClientEntity client;
	MessageServiceEntity service;
	List<MessageModel> results;
	
	int page=1;
	/**
	 * The flag is 0 while layout_zpwh is hidden and the adapter tag is 0, and 1 while the bar is
	 * shown and the adapter tag is 1.
	 */
	int bianjiTag=0;
	/**
	 * The flag is 1 after the check box selected every row, and 0 after it cleared them or edit
	 * mode ended.
	 */
	int quanxuanTag=0;
	@Override
	public void setRootView() {
		super.setRootView();
		setContentView(R.layout.ui_huodongmessage);
	}
	@Override
	public void initWidget() {
		super.initWidget();
		text_title.setText("我的活动消息");
		layout_return.setOnClickListener(this);
		tvdelete_zpwh.setOnClickListener(this);
		cb_zpwh.setOnClickListener(this);
		// The bar holding the check box and the delete text starts hidden and appears only in edit
		// mode.
		layout_zpwh.setVisibility(View.GONE);
		text_right.setText("编辑");
		text_right.setTextColor(getResources().getColor(R.color.back_blank));
		text_right.setOnClickListener(this);
		adapter=new MessageAdapter(this, app.getMyEntity().getUserId());
		listView.setAdapter(adapter);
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
	public void initData() {
		super.initData();
		client=new MessageClientEntity();
		results=new ArrayList<MessageModel>();
		client.setUid(app.getMyEntity().getUserId());
		client.setPage(page);
		MyBxHttp.getBXhttp().post("http://203.0.113.13:8080/life_service/activityAction/service.do", client.getHttpParams(), new HttpCallBack() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				service=(MessageServiceEntity) Parser.getSingleton().getParserServiceEntity(MessageServiceEntity.class, t);
				if(service!=null&&service.getStatus().equals("2000304")){
					results=service.getResults();
					initList();		
				}else{
					if(page>1){
						page--;
					}
					// Even on a rejected response, results is taken from the adapter, so
					// widgetClick sees the rows already shown instead of the empty list initData
					// created.
					results=adapter.getData();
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
				results=adapter.getData();
				listView.onRefreshComplete();
			}
		});
	}
	private void initList() {
		if(page==1||results==null){
			adapter.setData(results);
		}else{
			adapter.addData(results);
		}
		results=adapter.getData();
		listView.onRefreshComplete();
	}
	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.layout_return:
			finish();
			break;
		case R.id.text_right:
			// Edit mode cannot be entered with no rows; after any completed load, results is
			// whatever the adapter's getData returns.
			if(results.size()==0){
				showMessage("无数据不可编辑");
				return ;
			}
			if(bianjiTag==0){
				//编辑
				bianjiTag=1;
				layout_zpwh.setVisibility(View.VISIBLE);
				adapter.setTag(1);
				text_right.setText("完成");
				text_right.setTextColor(getResources().getColor(R.color.text_hong));
				// The return layout stays disabled while editing, so the screen cannot be closed
				// until 完成 or delete leaves edit mode.
				layout_return.setEnabled(false);
			}else{
				//完成
				bianjiTag=0;
				layout_zpwh.setVisibility(View.GONE);
				adapter.setTag(0);
				text_right.setText("编辑");
				text_right.setTextColor(getResources().getColor(R.color.back_blank));
				layout_return.setEnabled(true);
				cb_zpwh.setChecked(false);
				quanxuanTag=0;
				// Leaving edit mode clears every row's select flag and unchecks the box, so the
				// next edit starts with nothing selected.
				for(int i=0;i<results.size();i++){
					results.get(i).setSelectflag(false);
				}
				adapter.setData(results);
			}
			break;
		case R.id.cb_zpwh:
			// Each click toggles between selecting and clearing all rows; calling setData with the
			// same list redraws the flags.
			if(quanxuanTag==0){
				//全选
				quanxuanTag=1;
				for(int i=0;i<results.size();i++){
					results.get(i).setSelectflag(true);
				}
				adapter.setData(results);
			}else{
				//全不选
				quanxuanTag=0;
				for(int i=0;i<results.size();i++){
					results.get(i).setSelectflag(false);
				}
				adapter.setData(results);
			}
			
			break;
		case R.id.tvdelete_zpwh:
			bianjiTag=0;
			// adapter.delete() runs before the edit UI is reset; unlike the 完成 branch, this path
			// neither clears the select flags nor calls setData.
			adapter.delete();
			layout_zpwh.setVisibility(View.GONE);
			adapter.setTag(0);
			text_right.setText("编辑");
			text_right.setTextColor(getResources().getColor(R.color.back_blank));
			layout_return.setEnabled(true);
			cb_zpwh.setChecked(false);
			quanxuanTag=0;
			break;
		default:
			break;
		}
	}
}
