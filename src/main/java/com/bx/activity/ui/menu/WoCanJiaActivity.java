/*
 * Shows two tabs in the fragment_attention container, a LoadingFragment and a FinishFragment,
 * switched by rb1 and rb2. setRootView sets the layout and takes the support FragmentManager.
 * onCreate relies on that manager to look up fragments already added under the tags loading and
 * finish, then selects the first tab. setTabSelection hides each existing tab and then shows or
 * adds the chosen one in a single transaction. A tab fragment is created only when its field is
 * still null, and later selections just switch visibility.
 */
package com.bx.activity.ui.menu;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity;

public class WoCanJiaActivity extends BaseActivity {
    @Bind(R.id.layout_return)
    LinearLayout layout_return;
    @Bind(R.id.text_title)
    TextView text_title;
    @Bind(R.id.rb1)
    RadioButton rb1;
    @Bind(R.id.rb2)
    RadioButton rb2;

    private FragmentManager fragmentManager;

    /**
     * Null until their tab is first selected or the manager finds them by tag. Non-null means the
     * fragment is already in the container and only needs show or hide.
     */
    LoadingFragment loadingFragment;
    FinishFragment finishFragment;
    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.ui_wocanjia);
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager has brought back the tabs already added.
        loadingFragment = (LoadingFragment) fragmentManager.findFragmentByTag("loading");
        finishFragment = (FinishFragment) fragmentManager.findFragmentByTag("finish");
        // Tab 0 is selected and rb1 checked on every create, whichever tab was showing before.
        setTabSelection(0);
        rb1.setChecked(true);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        text_title.setText("我参加的活动");
        layout_return.setOnClickListener(this);
        rb1.setOnClickListener(this);
        rb2.setOnClickListener(this);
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
            case R.id.rb1:
                setTabSelection(0);
                break;
            case R.id.rb2:
                setTabSelection(1);
                break;
        }
    }

    /**
     * Index 0 is the loading tab and 1 the finish tab. Any other index only hides both tabs and
     * commits.
     */
    private void setTabSelection(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (loadingFragment==null){
                    loadingFragment = new LoadingFragment();
                    // The tag lets onCreate find this fragment again after the activity is
                    // recreated, instead of adding a second copy.
                    transaction.add(R.id.fragment_attention, loadingFragment, "loading");
                }else {
                    transaction.show(loadingFragment);
                }
                break;
            case 1:
                if (finishFragment==null){
                    finishFragment = new FinishFragment();
                    // Tagged finish so onCreate's lookup can restore it into finishFragment.
                    transaction.add(R.id.fragment_attention, finishFragment, "finish");
                }else {
                    transaction.show(finishFragment);
                }

                break;
        }
        transaction.commit();
    }

    /**
     * Hides every tab fragment that exists. The chosen one is shown or added later in the same
     * transaction, so only it ends up visible.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (loadingFragment != null) {
            transaction.hide(loadingFragment);
        }
        if (finishFragment!= null) {
            transaction.hide(finishFragment);
        }

    }
}
