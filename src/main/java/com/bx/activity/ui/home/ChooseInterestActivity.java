/*
 * Lets the user pick interest categories from a grid. initData posts the user id to the service.
 * On the success status, the parsed category list replaces result, and initList builds a
 * ChooseInterestAdapter over it. The right-hand text then collects the ids of items whose select
 * flag is set and, when there are three or more, calls the adapter's over(). Until the response
 * arrives, result is an empty list and adapter is null, so a tap only shows the minimum-selection
 * message.
 */
package com.bx.activity.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.adapter.ChooseInterestAdapter;
import com.bx.activity.base.BaseActivity;
import com.bx.activity.entity.chooseinterest.ActivityCategoryClientEntity;
import com.bx.activity.entity.chooseinterest.ActivityCategoryServiceEntity;
import com.bx.activity.entity.chooseinterest.CategoryListItem;
import com.bx.activity.entity.chooseinterest.CategoryListItemFlag;
import com.bx.activity.util.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

import java.util.ArrayList;
import java.util.List;

public class ChooseInterestActivity extends BaseActivity{
    @Bind(R.id.layout_return)
    LinearLayout layoutReturn;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_right)
    TextView textRight;
    @Bind(R.id.grid_choose)
    GridView gridChoose;
    ActivityCategoryClientEntity client;
    ChooseInterestAdapter adapter;
    ActivityCategoryServiceEntity service;
    List<CategoryListItemFlag> itmeFlag;
    List<CategoryListItem> result;
    List<Integer> category;//所选的喜好数组
    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.ui_chooseinterest);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The header's return bar is hidden on this screen.
        layoutReturn.setVisibility(View.GONE);
        textTitle.setText("选择你感兴趣的活动");
        textRight.setText("完成");
        textRight.setTextColor(getResources().getColor(R.color.text_hong));
        textRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // category is rebuilt from scratch on each tap, so deselected items drop out. For
                // example, flags true, false, true, true on ids 4, 7, 9, 12 give [4, 9, 12], which
                // meets the minimum of three.
                category = new ArrayList<Integer>();
                for(int i=0;i<result.size();i++){
                    if (result.get(i).isSelectflag()){
                        category.add(result.get(i).getId());
                    }
                }
                if(category.size()<3){
                    showMessage("至少选择三个活动");
                }else{
                    // This branch needs at least three flagged items. Those can only exist once
                    // result has been replaced by the server list, which also ran initList, so
                    // adapter is non-null here.
                    adapter.over();
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        client = new ActivityCategoryClientEntity();
        result = new ArrayList<CategoryListItem>();
        itmeFlag = new ArrayList<CategoryListItemFlag>();
        // The request carries only the current user's id, taken from the app's user entity.
        client.setUid(app.getMyEntity().getUserId());
        MyBxHttp.getBXhttp().post("http://203.0.113.10:8080/life_service/activityAction/service.do",client.getHttpParams(),
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        service = Parser.getSingleton().getParserServiceEntity(ActivityCategoryServiceEntity.class,t);
                        // Only this status string counts as success. Any other status, or a null
                        // parse result, leaves result empty and creates no adapter, and no message
                        // is shown.
                        if(service!=null&& service.getStatus().equals("2000201")){
                            result = service.getResults();
                            initList();
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        showMessage("网络超时");
                    }
                });
    }

    private void initList(){
        adapter  = new ChooseInterestAdapter(ChooseInterestActivity.this);
        adapter.setData(result, 0, app.getMyEntity().getUserId());
        gridChoose.setAdapter(adapter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
