/*
 * Screen listing activities for the current user, paged from the server into a pull-to-refresh
 * list, with an edit mode for selecting and deleting rows. initData posts the user id and the
 * current page. The callback either passes the parsed rows to initList, which replaces or appends
 * them in WozuzhiAdapter, or rolls page back and restores results from the adapter. results
 * therefore tracks the adapter's rows, and it is what the select-all and exit-edit handlers walk.
 * bianjiTag and quanxuanTag hold the edit and select-all states, and widgetClick keeps them, the
 * adapter tag and the bottom bar in step.
 */
package com.bx.activity.ui.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.adapter.WozuzhiAdapter;
import com.bx.activity.base.BaseActivity;
import com.bx.activity.entity.wozuzhi.ActivityList;
import com.bx.activity.entity.wozuzhi.MyActivityClientEntity;
import com.bx.activity.entity.wozuzhi.MyActivityServiceEntity;
import com.bx.activity.ui.home.MainDetail;
import com.bx.activity.util.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class WoZuZhiActivity extends BaseActivity {
    @Bind(R.id.layout_return)
    LinearLayout layout_return;
    @Bind(R.id.layout_bianji)
    LinearLayout layout_bianji;
    @Bind(R.id.list_mine)
    PullToRefreshListView list_mine;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_bianji)
    TextView textBianji;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.cb_zpwh)
    CheckBox cbZpwh;
    @Bind(R.id.tvok_zpwh)
    TextView tvokZpwh;
    @Bind(R.id.tvdelete_zpwh)
    TextView tvdeleteZpwh;
    @Bind(R.id.layout_zpwh)
    LinearLayout layoutZpwh;
    @Bind(R.id.ll_kong)
    LinearLayout ll_kong;
    MyActivityClientEntity client;
    MyActivityServiceEntity service;
    List<ActivityList> results;
    WozuzhiAdapter adapter;
    /**
     * 1-based page number sent with each request; pull-down resets it to 1 and pull-up increments
     * it.
     */
    int page = 1;
    int bianjiTag = 0; 		//编辑标志  默认：0
    /**
     * Select-all toggle for cbZpwh. Leaving edit mode (完成 or 删除) resets it with the checkbox.
     */
    int quanxuanTag = 0;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.ui_wozuzhi);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        textBianji.setVisibility(View.GONE);
        layoutZpwh.setVisibility(View.GONE);
        // When the adapter has no rows, the list shows ll_kong instead.
        list_mine.setEmptyView(findViewById(R.id.ll_kong));
        // The adapter starts with tag 0, the same value widgetClick uses outside edit mode.
        adapter = new WozuzhiAdapter(this,0,app.getMyEntity().getUserId());
        list_mine.setAdapter(adapter);
        layout_return.setOnClickListener(this);
        layout_bianji.setOnClickListener(this);
        tvdeleteZpwh.setOnClickListener(this);
        cbZpwh.setOnClickListener(this);
        list_mine.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps open details only outside edit mode. position - 1 maps the list position to
                // the adapter's data index, skipping one leading row.
                if (bianjiTag == 0) {
                    ActivityList activity = adapter.getData().get(position-1);
                    Intent intent = new Intent(WoZuZhiActivity.this,MainDetail.class);
                    // The detail screen receives the row's classify id under the activityId key.
                    intent.putExtra("activityId", activity.getClassifyId());
                    startActivity(intent);
                }
            }
        });
        // BOTH enables pull-down refresh as well as pull-up loading of the next page.
        list_mine.setMode(PullToRefreshBase.Mode.BOTH);
        list_mine.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting page before initData makes initList replace the rows rather than
                // append them.
                page = 1;
                initData();
                list_mine.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page advances before the request, and steps back if it fails. initList
                // then appends instead of replacing, e.g. page 3 with 10 items adds 10 rows.
                page++;
                initData();
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // A fresh request entity is built per call so that it carries the current page.
        client = new MyActivityClientEntity();
        // results is emptied until the response arrives; the failure paths below refill it from
        // the adapter so that edit-mode loops still cover the rows on screen.
        results = new ArrayList<>();
        client.setUid(app.getMyEntity().getUserId());
        client.setPages(page);
        MyBxHttp.getBXhttp().post("http://203.0.113.10:8080/life_service/activityAction/service.do", client.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                service = (MyActivityServiceEntity) Parser.getSingleton().getParserServiceEntity(MyActivityServiceEntity.class,response);
                // A null parse result matches neither branch, so results stays empty and the
                // refresh indicator is not completed here.
                if (service!=null && service.getStatus().equals("2000301")){
                    results = service.getResults();
                    initList();
                }else if (service != null) {
                    showMessage(service.getMessage());
                    // Roll back the pull-up increment: e.g. a failed load of page 3 leaves page at
                    // 2, so the next pull asks for page 3 again. Page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    results = adapter.getData();
                    list_mine.onRefreshComplete();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                showMessage("网络超时");
                if (page > 1) {
                    page--;
                }
                results = adapter.getData();
                list_mine.onRefreshComplete();
            }
        });

    }

    private void initList() {
        // Only a later page with a non-null list appends; page 1, and every other case, goes
        // through setData.
        if (page!=1 && results!=null){
            adapter.addData(results);
        }else {
            adapter.setData(results);
        }
        // Edit mode walks results, so it must be every shown row, not only the last page.
        results = adapter.getData();
        list_mine.onRefreshComplete();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()){
            case R.id.layout_return:
                finish();
                break;
            case R.id.layout_bianji:
                // Entering edit mode sets adapter tag 1, shows the bottom bar and disables the
                // back button, so the screen cannot be left mid-edit.
                if (bianjiTag == 0){
                    bianjiTag = 1;
                    adapter.setTag(1);
                    layoutZpwh.setVisibility(View.VISIBLE);
                    textBianji.setText("完成");
                    textBianji.setTextColor(getResources().getColor(R.color.text_hong));
                    layout_return.setEnabled(false);
                }else {
                    bianjiTag = 0;
                    adapter.setTag(0);
                    layoutZpwh.setVisibility(View.GONE);
                    textBianji.setText("编辑");
                    textBianji.setTextColor(getResources().getColor(R.color.text_blank));
                    layout_return.setEnabled(true);
                    // Leaving edit mode clears every row's select flag and pushes the list back,
                    // so the adapter redraws with no rows checked.
                    cbZpwh.setChecked(false);
                    quanxuanTag = 0;
                    for (int i =0 ; i< results.size() ; i ++){
                        results.get(i).setSelectflag(false);
                    }
                    adapter.setData(results);
                }
                break;
            case R.id.cb_zpwh:
                // The toggle follows quanxuanTag, not cbZpwh.isChecked(). Both start unchecked and
                // both are reset together on leaving edit mode, which keeps them in step.
                if (quanxuanTag == 0){
                    quanxuanTag = 1;
                    for (int i =0 ; i< results.size() ; i ++){
                        results.get(i).setSelectflag(true);
                    }
                    adapter.setData(results);
                }else {
                    quanxuanTag = 0;
                    for (int i =0 ; i< results.size() ; i ++){
                        results.get(i).setSelectflag(false);
                    }
                    adapter.setData(results);
                }
                break;
            case R.id.tvdelete_zpwh:
                bianjiTag = 0;
                // The adapter removes the rows itself. Unlike 完成, this path does not walk results
                // to clear select flags or call setData.
                adapter.delete();
                adapter.setTag(0);
                layoutZpwh.setVisibility(View.GONE);
                textBianji.setText("编辑");
                textBianji.setTextColor(getResources().getColor(R.color.text_blank));
                layout_return.setEnabled(true);
                cbZpwh.setChecked(false);
                quanxuanTag = 0;
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields through the generated WoZuZhiActivity$$ViewBinder after the base
        // onCreate has run.
        ButterKnife.bind(this);
    }
}
