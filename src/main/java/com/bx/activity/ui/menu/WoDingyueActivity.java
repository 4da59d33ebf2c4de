/*
 * Screen listing subscribable activity categories in a grid. initData posts the user id to the
 * server and, when the status matches, hands the parsed list to DingYueHuoDongAdapter. The 完成
 * button then collects the ids of rows whose select flag is set, and calls adapter.over only when
 * three or more are chosen. results is shared between the request callback and the click handler.
 */
package com.bx.activity.ui.menu;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bx.activity.R;
import com.bx.activity.adapter.DingYueHuoDongAdapter;
import com.bx.activity.base.BaseActivity;
import com.bx.activity.entity.wodingyue.MyActivityCategoryClientEntity;
import com.bx.activity.entity.wodingyue.MyActivityCategoryServiceEntity;
import com.bx.activity.entity.wodingyue.MyCategoryListItem;
import com.bx.activity.entity.wodingyue.MyCategoryListItemType;
import com.bx.activity.util.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

import java.util.ArrayList;
import java.util.List;

public class WoDingyueActivity extends BaseActivity {
    @Bind(R.id.layout_return)
    LinearLayout layout_return;
    @Bind(R.id.text_title)
    TextView text_title;
    @Bind(R.id.text_right)
    TextView text_right;
    @Bind(R.id.grid_choose)
    GridView gridChoose;

    MyActivityCategoryClientEntity client;
    MyActivityCategoryServiceEntity service;
    /**
     * Ids of the selected rows, rebuilt on each 完成 click.
     */
    List<Integer> category;
    DingYueHuoDongAdapter adapter;
    /**
     * Starts as an empty list in initData, so a 完成 click before any successful response counts
     * zero rows and shows the minimum-selection message.
     */
    List<MyCategoryListItem> results;
    List<MyCategoryListItemType> itemType;
    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.ui_chooseinterest);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        text_title.setText("我订阅的活动");
        text_right.setText("完成");
        text_right.setTextColor(getResources().getColor(R.color.text_hong));
        text_right.setOnClickListener(this);
        layout_return.setOnClickListener(this);
        adapter = new DingYueHuoDongAdapter(this);
        gridChoose.setAdapter(adapter);


    }

    @Override
    public void initData() {
        super.initData();
        client = new MyActivityCategoryClientEntity();
        results = new ArrayList<>();
        itemType = new ArrayList<>();
        client.setUid(app.getMyEntity().getUserId());
        MyBxHttp.getBXhttp().post("http://203.0.113.10:8080/life_service/activityAction/service.do", client.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The parser result may be null, so both the null check and the status match must
                // pass before results is replaced.
                service = (MyActivityCategoryServiceEntity) Parser.getSingleton().getParserServiceEntity(MyActivityCategoryServiceEntity.class,response);
                if (service!=null && service.getStatus().equals("2000306")){
                    results = service.getResults();
                    initList();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // On failure results is left as the empty list set above, and the adapter is not
                // touched.
                showMessage("网络超时");
            }
        });

    }

    private void initList() {
        adapter.setData(results,app.getMyEntity().getUserId());
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()){
            case R.id.layout_return:
                finish();
                break;
            case R.id.text_right:
                category = new ArrayList<>();
                // Selection is read from each row's select flag, converted with Integer.valueOf;
                // e.g. flags set on rows with ids 2, 4 and 7 give category [2, 4, 7] and pass the
                // check, while two flags fail it.
                for (int i =0 ; i< results.size() ; i++){
                    if (results.get(i).isSelectflag()){
                        category.add(Integer.valueOf(results.get(i).getId()));
                    }
                }
                if (category.size() < 3){
                    showMessage("至少选择三个活动");
                }else {
                    adapter.over();
                }
                break;
        }
    }
}
