/*
 * Shows the users attached to an ActivityInfo from the launching intent, laid out in a grid
 * through BaomingDetailAdapter. setRootView supplies the layout and initWidget sets the title and
 * return listener on the bound views. initData reads the intent extra and installs the adapter.
 * The title, layout_return and grid fields must already be bound when initWidget and initData run.
 */
package com.bx.activity.ui.home;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bx.activity.R;
import com.bx.activity.adapter.BaomingDetailAdapter;
import com.bx.activity.base.BaseActivity;
import com.bx.activity.entity.activityDetail.ActivityInfo;
import com.bx.activity.entity.activityDetail.ApplyUserItemEntity;

import java.util.List;

public class BaomingRenyuanActivity extends BaseActivity{
    ActivityInfo info;
    @Bind(R.id.layout_return)
    LinearLayout layout_return;
    @Bind(R.id.text_title)
    TextView title;
    @Bind(R.id.grid_baomignrenyuan)
    GridView grid;
    List<ApplyUserItemEntity> applyInfoImgs;
    BaomingDetailAdapter adapter;
    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.ui_baomingrenyuan);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        title.setText("报名人员");
        layout_return.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Precondition: the starting intent carries a serializable ActivityInfo under the key
        // "info", because getApplyInfoImgs is called on it straight away.
        info = (ActivityInfo) getIntent().getSerializableExtra("info");
        applyInfoImgs = info.getApplyInfoImgs();
        adapter = new BaomingDetailAdapter(this);
        adapter.setData(applyInfoImgs);
        grid.setAdapter(adapter);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()){
            case R.id.layout_return:
                finish();
                break;
        }
    }
}
