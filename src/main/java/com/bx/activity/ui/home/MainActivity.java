/*
 * Shows a paged, pull-to-refresh list of activities that can be narrowed by category, search
 * keyword and city, alongside a side menu with personal entries and user info. setRootView loads
 * the layout and starts location, which fills in the city. initWidget wires the listeners, shows a
 * loading dialog and requests the categories; a successful category reply then requests the list.
 * Every list request goes through get_list, which reads the shared fields title, page,
 * categoryName, city and loginFlag, so each trigger sets those first, and initList replaces or
 * appends rows by page. The flag field records whether the menu is open, and opening it swaps the
 * list's item listener for one that ignores taps.
 */
package com.bx.activity.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bx.activity.R;
import com.bx.activity.adapter.ChooseDialogAdapter;
import com.bx.activity.adapter.MainAdapter;
import com.bx.activity.base.BaseActivity;
import com.bx.activity.entity.City;
import com.bx.activity.entity.Entity;
import com.bx.activity.entity.chooseinterest.ActivityCategoryClientEntity;
import com.bx.activity.entity.chooseinterest.ActivityCategoryServiceEntity;
import com.bx.activity.entity.chooseinterest.CategoryListItem;
import com.bx.activity.entity.getInfo.UserSyncInfo;
import com.bx.activity.entity.getInfo.UserSyncInfoClient;
import com.bx.activity.entity.getInfo.UserSyncInfoService;
import com.bx.activity.entity.main.ActivityClientEntity;
import com.bx.activity.entity.main.ActivityList;
import com.bx.activity.entity.main.ActivityServiceEntity;
import com.bx.activity.entity.wodingyue.MyActivityCategoryClientEntity;
import com.bx.activity.entity.wodingyue.MyActivityCategoryServiceEntity;
import com.bx.activity.entity.wodingyue.MyCategoryListItem;
import com.bx.activity.ui.city_list.citylist.CityList;
import com.bx.activity.ui.dialog.LoadingDialog;
import com.bx.activity.ui.dialog.NickName;
import com.bx.activity.ui.login.LoginActivity;
import com.bx.activity.ui.menu.AboutMineActivity;
import com.bx.activity.ui.menu.Chengzhangjilu;
import com.bx.activity.ui.menu.FaQiActivity;
import com.bx.activity.ui.menu.GuanzhuPersonActivity;
import com.bx.activity.ui.menu.HuoDongMessageActivity;
import com.bx.activity.ui.menu.SettingActivity;
import com.bx.activity.ui.menu.WoDingyueActivity;
import com.bx.activity.ui.menu.WoZuZhiActivity;
import com.bx.activity.ui.menu.Wocanjia2;
import com.bx.activity.util.BxUtil;
import com.bx.activity.util.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own item-click, scroll and location listener. widgetClick handles, by view id, the
 * views registered with setOnClickListener(this).
 */
public class MainActivity extends BaseActivity implements OnItemClickListener, OnScrollListener, AMapLocationListener {
    @Bind(R.id.menu_btn)
    Button menu_btn;
    @Bind(R.id.menu_layout)
    LinearLayout menu_layout;
    @Bind(R.id.layout1)
    RelativeLayout layout1;
    @Bind(R.id.layout2)
    LinearLayout layout2;
    @Bind(R.id.menu_not_login)
    LinearLayout menu_not_login;
    @Bind(R.id.menu_has_login)
    RelativeLayout menu_has_login;

    @Bind(R.id.main_title)
    TextView main_title;
    @Bind(R.id.layout_search)
    LinearLayout layout_search;

    /**
     * Pull-to-refresh wrapper around a ListView. Its item handlers read adapter index position -
     * 1, so position 1 maps to the first loaded activity.
     */
    @Bind(R.id.list_main)
    PullToRefreshListView list_main;

    @Bind(R.id.text_main)
    TextView text_main;
    @Bind(R.id.text_yingyong_shezhi)
    TextView text_yingyong_shezhi;
    @Bind(R.id.text_denglu)
    TextView text_denglu;

    @Bind(R.id.text_zuzhi)
    TextView text_zuzhi;
    @Bind(R.id.text_canjia)
    TextView text_canjia;
    @Bind(R.id.text_dingyue)
    TextView text_dingyue;
    @Bind(R.id.text_xiaoxi)
    TextView text_xiaoxi;
    @Bind(R.id.text_guanzhu_daren)
    TextView text_guanzhu_daren;
    @Bind(R.id.text_setting)
    TextView text_setting;
    @Bind(R.id.menu_head)
    CircleImageView menu_head;
    // 用户名、等级、编辑、个人成长
    @Bind(R.id.text_nickName)
    TextView text_nickName;
    @Bind(R.id.tv_dengji)
    TextView tv_dengji;
    @Bind(R.id.img_bianji)
    TextView img_bianji;
    @Bind(R.id.img_grade)
    TextView img_grade;
    @Bind(R.id.rl_fabu)
    RelativeLayout rl_fabu;
    /**
     * 搜索
     */
    @Bind(R.id.rl_search)
    LinearLayout rl_search;
    @Bind(R.id.tvKeyWord)
    EditText edit_search;
    /**
     * 城市
     */
    @Bind(R.id.chengshi_text)
    TextView chengshi_text;
    @Bind(R.id.ll_kong)
    LinearLayout ll_kong;

    /**
     * flag is 0 while the side menu (layout2) is hidden and 1 while it is shown. loginFlag comes
     * from the launching Intent and is -1 when absent. Only the value 1 selects the logged-in menu
     * layout, and the value is sent to the server unchanged.
     */
    int flag = 0, loginFlag;
    Animation animation1, animation2, animation3;
    MainAdapter adapter;
    /**
     * One-based page number sent with each list request. Pull-up raises it before requesting, and
     * failed requests lower it again, so it stays advanced only when a page actually arrived.
     */
    int page = 1;
    /**
     * Filters read by get_list. title is the search keyword (empty for none), and categoryName is
     * the chosen category (empty for all). city is the full city name sent to the server; the
     * displayed city text drops the 市 suffix, but this field keeps it.
     */
    String title = "", categoryName = "", city = "青岛市";
    ActivityServiceEntity service;
    ActivityClientEntity client;
    /**
     * Latest page of activities. get_list resets it before each request, and initList hands it to
     * the adapter.
     */
    List<ActivityList> result;
    WindowManager wm;
    /**
     * Screen size in pixels, read once in setRootView and later used to make the nickname dialog
     * fill the screen.
     */
    int width, height;
    LoadingDialog laodingDialog;
    PopupWindow popupWindow;
    List<String> list;
    ActivityCategoryServiceEntity fenleiService;
    ActivityCategoryClientEntity fenleiClient;
    /**
     * Categories shown in the popup: the server's list with an extra 全部动态 entry, id -1, at index
     * 0.
     */
    List<CategoryListItem> results;
    /**
     * 1 while the category popup is closed and 2 while it is open. The popup's dismiss listener
     * resets it to 1, so after a dismissal by outside touch the next tap on main_title opens the
     * popup again.
     */
    int clickTag = 1;
    // 订阅分类
    MyActivityCategoryServiceEntity dingyueFenleiservice, dingyueFenleiservice1;
    MyActivityCategoryClientEntity dingyueFenleiclient;
    List<MyCategoryListItem> dingyueFenleiresults, dingyueFenleiresults1;

    /**
     * 个人信息
     */
    UserSyncInfoService infoService;
    UserSyncInfoClient infoClient;
    UserSyncInfo infoResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.main_activity);

        wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        animation1 = AnimationUtils.loadAnimation(this, R.anim.animation1);
        animation2 = AnimationUtils.loadAnimation(this, R.anim.animation2);
        animation3 = AnimationUtils.loadAnimation(this, R.anim.animation3);
        // Location starts as soon as the layout is set, and the result arrives in
        // onLocationChanged.
        initMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the location client created in initMap before the activity is torn
        // down.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        super.onDestroy();
    }

    // 高德
    private void initMap() {
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //返回地址信息
        mLocationOption.setNeedAddress(true);
        //持续定位
        mLocationOption.setOnceLocation(false);
        //启用WIFI扫描
        mLocationOption.setWifiActiveScan(true);
        //不允许模拟定位数据
        mLocationOption.setMockEnable(false);
        // Options are handed to the client before startLocation, so the first fix already uses
        // them.
        mLocationClient.setLocationOption(mLocationOption);
        // Although setOnceLocation(false) asks for repeated updates, onLocationChanged stops the
        // client after its first non-null callback, whether it succeeded or failed.
        mLocationClient.startLocation();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // ll_kong is shown in place of the list whenever the adapter holds no rows.
        list_main.setEmptyView(findViewById(R.id.ll_kong));
        // Display-only default that matches city's initial value without the 市 suffix;
        // onLocationChanged and onRestart overwrite it.
        chengshi_text.setText("青岛");

        list = new ArrayList<>();
        main_title.setText("全部动态");
        main_title.setOnClickListener(this);
        // The value is forwarded to the server with each request and to MainDetail with each item
        // tap.
        loginFlag = getIntent().getIntExtra("loginFlag", -1);
        adapter = new MainAdapter(this);
        list_main.setAdapter(adapter);
        // A single PopupWindow is reused for every category pick, and showPopu replaces its
        // content each time it opens.
        popupWindow = new PopupWindow();
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clickTag = 1;
            }
        });
        // The dialog stays up across both requests: get_fenlei dismisses it only on failure and
        // otherwise chains to get_list, whose response dismisses it.
        laodingDialog = new LoadingDialog(MainActivity.this, "数据加载中...");
        laodingDialog.show();

        get_fenlei();

        // 菜单按钮本身不响应点击，由 menu_layout 处理
        menu_btn.setClickable(false);

        // 搜索框
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                boolean flag = false;
                // Only the keyboard's search action runs a query; for any other action the
                // listener returns false, leaving it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    title = edit_search.getText().toString();
                    // A new keyword restarts at page 1, so its results replace the list instead of
                    // being appended.
                    page = 1;
                    get_list();
                    // title is cleared right after get_list has copied it into the request, so
                    // later pulls and category picks query without the keyword.
                    title = "";

                    // Toggles the soft keyboard, which is showing after the search key, so it
                    // closes.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    flag = true;
                }
                return flag;
            }
        });
        list_main.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The detail screen gets the item's classify id under the key activityId, plus
                // loginFlag, and this activity is stored in Entity before the detail screen
                // starts.
                ActivityList activityList = adapter.getData().get(position - 1);
                Intent intent = new Intent(MainActivity.this, MainDetail.class);
                intent.putExtra("activityId", activityList.getClassifyId());
                intent.putExtra("loginFlag", loginFlag);
                Entity.setMainActivity(MainActivity.this);
                startActivity(intent);
            }
        });
        menu_layout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opening branch: resizes the button icon to 15 dp wide by 20 dp high, shows the
                // logged-in or logged-out menu, and disables the header controls. It also installs
                // a no-op item listener so list taps do nothing while the menu is open.
                if (flag == 0) {
                    flag = 1;
                    menu_btn.setBackgroundResource(R.mipmap.menu02);
                    android.view.ViewGroup.LayoutParams lp = menu_btn
                            .getLayoutParams();
                    int heights = dip2px(MainActivity.this, 20);
                    int widths = dip2px(MainActivity.this, 15);
                    lp.width = widths;
                    lp.height = heights;
                    menu_btn.setLayoutParams(lp);

                    // 未登录布局与已登录布局
                    if (loginFlag == 1) {
                        menu_not_login.setVisibility(View.GONE);
                        menu_has_login.setVisibility(View.VISIBLE);
                    } else {
                        menu_not_login.setVisibility(View.VISIBLE);
                        menu_has_login.setVisibility(View.GONE);
                    }
                    layout2.setVisibility(View.VISIBLE);
                    // animation1 plays as the menu appears; the closing paths use animation2.
                    layout2.startAnimation(animation1);

                    main_title.setEnabled(false);
                    layout_search.setEnabled(false);
                    rl_fabu.setEnabled(false);
                    // 菜单打开时列表项点击不响应
                    list_main
                            .setOnItemClickListener(new OnItemClickListener() {

                                @Override
                                public void onItemClick(AdapterView<?> parent,
                                                        View view, int position, long id) {

                                }
                            });
                } else if (flag == 1) {
                    flag = 0;
                    menu_btn.setBackgroundResource(R.mipmap.menu01);
                    android.view.ViewGroup.LayoutParams lp = menu_btn
                            .getLayoutParams();
                    int heights = dip2px(MainActivity.this, 15);
                    int widths = dip2px(MainActivity.this, 20);
                    lp.width = widths;
                    lp.height = heights;
                    menu_btn.setLayoutParams(lp);

                    layout2.startAnimation(animation2);
                    layout2.setVisibility(View.GONE);

                    main_title.setEnabled(true);
                    layout_search.setEnabled(true);
                    rl_fabu.setEnabled(true);
                    list_main
                            .setOnItemClickListener(new OnItemClickListener() {

                                @Override
                                public void onItemClick(AdapterView<?> parent,
                                                        View view, int position, long id) {

                                    ActivityList activityList = adapter
                                            .getData().get(position - 1);
                                    Intent intent = new Intent(MainActivity.this,
                                            MainDetail.class);
                                    intent.putExtra("activityId", activityList.getClassifyId());
                                    intent.putExtra("loginFlag", loginFlag);
                                    Entity.setMainActivity(MainActivity.this);
                                    startActivity(intent);
                                }
                            });
                }
            }
        });
        text_main.setOnClickListener(this);
        text_yingyong_shezhi.setOnClickListener(this);
        text_denglu.setOnClickListener(this);
        layout_search.setOnClickListener(this);
        // 菜单
        text_zuzhi.setOnClickListener(this);
        text_canjia.setOnClickListener(this);
        text_xiaoxi.setOnClickListener(this);
        text_guanzhu_daren.setOnClickListener(this);
        text_setting.setOnClickListener(this);
        text_dingyue.setOnClickListener(this);
        menu_head.setOnClickListener(this);
        text_nickName.setOnClickListener(this);
        img_bianji.setOnClickListener(this);
        img_grade.setOnClickListener(this);
        // 免费发布
        rl_fabu.setOnClickListener(this);
        // 滚动监听
        list_main.setOnScrollListener(this);
        // BOTH enables pull-down, which reloads page 1, and pull-up, which loads the next page.
        list_main.setMode(Mode.BOTH);
        list_main
                .setOnRefreshListener(new OnRefreshListener2<ListView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Resetting to page 1 makes initList replace the data instead of appending
                        // to it.
                        page = 1;
                        get_list();
                        // The refresh indicator is completed right away here; initList or the
                        // failure paths complete it again when the response arrives.
                        list_main.onRefreshComplete();
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // page is raised before the request, and get_list's failure paths lower it
                        // again. For example, a failed pull from page 2 asks for page 3 and leaves
                        // page back at 2.
                        page++;
                        get_list();
                    }
                });    }

    /**
     * dp转px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取分类
     */
    private void get_fenlei() {
        // Each call starts the popup's category list empty, so a repeated call does not duplicate
        // entries.
        results = new ArrayList<>();
        fenleiClient = new ActivityCategoryClientEntity();
        fenleiClient.setUid(app.getMyEntity().getUserId());
        fenleiClient.setFlag(loginFlag);
        MyBxHttp.getBXhttp().post("http://203.0.113.10:8080/life_service/activityAction/service.do", fenleiClient.getHttpParams(),
                new HttpCallBack() {

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        fenleiService = Parser
                                .getSingleton().getParserServiceEntity(
                                        ActivityCategoryServiceEntity.class, t);
                        // Only this exact status string counts as success. A null parse result or
                        // any other status dismisses the loading dialog and shows the failure
                        // message, and the list is not requested.
                        if (fenleiService != null
                                && fenleiService
                                .getStatus()
                                .equals("2000201")) {
                            // A synthetic 全部动态 entry with id -1 goes to index 0, so the popup's
                            // first row clears the category filter; showPopu recognises it by
                            // name, not by id.
                            CategoryListItem item = new CategoryListItem();
                            item.setId(-1);
                            item.setName("全部动态");

                            fenleiService.getResults().add(0, item);
                            results.addAll(fenleiService.getResults());
                            // 获取分类成功后，获取下一列表数据
                            get_list();
                        } else {
                            laodingDialog.dismiss();
                            showMessage("数据加载失败");
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        laodingDialog.dismiss();
                        showMessage("网络超时");
                    }
                });
    }

    /**
     * 获取活动列表
     */
    private void get_list() {
        // The request is built from the shared fields at call time, so callers must set title,
        // page and categoryName before calling.
        client = new ActivityClientEntity();
        result = new ArrayList<>();
        client.setTitle(title);
        client.setPages(page);
        client.setCategoryName(categoryName);
        client.setUid(app.getMyEntity().getUserId());
        client.setFlag(loginFlag);
        client.setCity(city);
        MyBxHttp.getBXhttp().post("http://203.0.113.10:8080/life_service/activityAction/service.do", client.getHttpParams(),
                new HttpCallBack() {

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        service = Parser.getSingleton()
                                .getParserServiceEntity(
                                        ActivityServiceEntity.class, t);
                        // Success needs a parsed entity carrying this exact status string;
                        // anything else is handled as a failure.
                        if (service != null
                                && service
                                .getStatus()
                                .equals("2000202")) {
                            result = service.getResults();
                            if (laodingDialog != null) {
                                laodingDialog.dismiss();
                            }
                            // initList decides between replacing and appending, based on page.
                            initList();
                        } else {
                            if (laodingDialog != null) {
                                laodingDialog.dismiss();
                                showMessage("数据加载失败");
                            }
                            // Undoes the pull-up increment, so the same page is requested next
                            // time; page 1 stays at 1.
                            if (page > 1) {
                                page--;
                            }
                            // Ends the pull indicator here, since initList, which normally does
                            // it, is not reached.
                            list_main.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        // Network failure gets the same rollback as a rejected status, but the
                        // timeout message does not depend on the dialog existing.
                        showMessage("网络超时");
                        if (laodingDialog != null) {
                            laodingDialog.dismiss();
                        }
                        if (page > 1) {
                            page--;
                        }
                        list_main.onRefreshComplete();
                    }
                });
    }

    /**
     * 动态
     */
    private void initList() {
        // Page 1 replaces the adapter contents and later pages are appended. A null result also
        // goes through setData, so addData never receives null. For example, a pull-up that
        // fetched page 3 appends its rows after those of pages 1 and 2.
        if (page == 1 || result == null) {
            adapter.setData(result);
        } else {
            adapter.addData(result);
        }
        list_main.onRefreshComplete();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reads back the city stored in City, which onLocationChanged also writes. For example,
        // 青岛市 is displayed as 青岛, while city keeps the full name for requests.
        String theCity = City.getCityname();
        theCity = theCity.replace("市", "");
        chengshi_text.setText(theCity);
        city = City.getCityname();

        // Coming back to this screen drops any keyword and restarts from page 1, but keeps the
        // selected categoryName.
        title = "";
        page = 1;
        // 进入活动列表
        get_list();
        // User info is fetched again on every restart as well.
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        infoClient = new UserSyncInfoClient();
        infoResult = new UserSyncInfo();

        // On a matching status, the response replaces infoResult and fills the side menu through
        // initInfo. Any other status is ignored without a message; only network failure shows one.
        infoClient.setUid(app.getMyEntity().getUserId());

        MyBxHttp.getBXhttp().post("http://203.0.113.10:8080/life_service/userAction/service.do", infoClient.getHttpParams(), new HttpCallBack() {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                infoService = Parser.getSingleton()
                        .getParserServiceEntity(UserSyncInfoService.class, t);
                if (infoService != null
                        && infoService
                        .getStatus()
                        .equals("2000102")) {
                    infoResult = infoService.getResults();
                    initInfo();

                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                showMessage("网络超时");
            }
        });

    }

    // 设置侧滑菜单
    private void initInfo() {
        // 添加侧滑菜单的个人信息
        tv_dengji.setText("Lv" + infoResult.getScore());
        // An empty head-image path falls back to the built-in s01 image; otherwise BxUtil loads
        // the image from that path into menu_head.
        if (infoResult.getHeadImgAbb().equals("")) {
            menu_head.setImageResource(R.mipmap.s01);
        } else {
            BxUtil.myBitMap(infoResult.getHeadImgAbb(), menu_head);
        }

        // An empty username shows ONE LIFE as the nickname.
        if ("".equals(infoResult.getUsername())) {
            text_nickName.setText("ONE LIFE");
        } else {
            text_nickName.setText(infoResult.getUsername() + "");
        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Each case matches a view registered with setOnClickListener(this) in initWidget.
        switch (v.getId()) {
            case R.id.img_bianji:
                // 侧滑菜单的昵称编辑
                NickName nickNameDialog = new NickName(this, "修改姓名",
                        text_nickName.getText().toString(), 9, 1, app.getMyEntity().getUserId(),
                        text_nickName);
                // After show, the window is adjusted: clearing the two flags lets the dialog take
                // focus and input-method input, and the soft keyboard is asked to appear.
                nickNameDialog.show();
                /**
                 * 设置窗口的大小 宽度为屏幕的宽度
                 */
                Window dialogWindow = nickNameDialog.getWindow();
                dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                dialogWindow
                        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                dialogWindow.setWindowAnimations(R.style.dialog_anim);
                // 宽高设置为屏幕的宽高
                WindowManager.LayoutParams dialogParams = dialogWindow
                        .getAttributes();
                // Uses the screen size read in setRootView, so the dialog fills the screen.
                dialogParams.width = width;
                dialogParams.height = height;
                dialogWindow.setAttributes(dialogParams);

                break;
            case R.id.main_title:
                // Toggles the popup: the first tap opens it and sets clickTag to 2, and the next
                // tap dismisses it. A dismissal from anywhere else resets clickTag through the
                // dismiss listener.
                if (clickTag == 1) {
                    clickTag = 2;
                    showPopu(MainActivity.this, main_title,
                            popupWindow, results);
                } else {
                    clickTag = 1;
                    popupWindow.dismiss();
                }
                break;
            case R.id.layout_search:
                // Opens the city list; on return, onRestart reads the city from City and reloads
                // page 1.
                Intent city_intent = new Intent(MainActivity.this, CityList.class);
                startActivity(city_intent);
                break;
            case R.id.rl_fabu:
                // 免费发布
                startActivity(new Intent(MainActivity.this, FaQiActivity.class));
                break;
            // Closes the menu with the same steps as the closing branch of menu_layout's listener,
            // but restores the activity itself as the item listener. Both listeners open
            // MainDetail in the same way.
            case R.id.text_main:
                flag = 0;
                menu_btn.setBackgroundResource(R.mipmap.menu01);
                android.view.ViewGroup.LayoutParams lp = menu_btn
                        .getLayoutParams();
                int heights = dip2px(MainActivity.this, 15);
                int widths = dip2px(MainActivity.this, 20);
                lp.width = widths;
                lp.height = heights;
                menu_btn.setLayoutParams(lp);
                layout2.startAnimation(animation2);
                layout2.setVisibility(View.GONE);
                main_title.setEnabled(true);
                layout_search.setEnabled(true);
                rl_fabu.setEnabled(true);
                list_main.setOnItemClickListener(this);
                break;
            case R.id.text_yingyong_shezhi:
                Intent intent1 = new Intent(MainActivity.this,
                        SettingActivity.class);
                // SettingActivity receives flag 1 from this entry and 0 from text_setting.
                intent1.putExtra("flag", 1);
                startActivity(intent1);
                break;
            case R.id.text_denglu:
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                // The login screen takes this one's place; finish removes this activity.
                finish();
                break;
            case R.id.menu_head:
                Intent intent_head = new Intent(MainActivity.this,
                        AboutMineActivity.class);
                startActivity(intent_head);
                break;
            case R.id.img_grade:
                startActivity(new Intent(MainActivity.this, Chengzhangjilu.class));
                break;
            case R.id.text_nickName:
                // 侧滑菜单的昵称编辑
                NickName nickNameDialog1 = new NickName(this, "修改姓名",
                        text_nickName.getText().toString(), 9, 1, app.getMyEntity().getUserId(),
                        text_nickName);
                nickNameDialog1.show();

                /**
                 * 设置窗口的大小 宽度为屏幕的宽度
                 */
                Window dialogWindow1 = nickNameDialog1.getWindow();
                dialogWindow1.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                dialogWindow1
                        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                dialogWindow1.setWindowAnimations(R.style.dialog_anim);
                // 宽高设置为屏幕的宽高
                WindowManager.LayoutParams dialogParams1 = dialogWindow1
                        .getAttributes();
                dialogParams1.width = width;
                dialogParams1.height = height;
                dialogWindow1.setAttributes(dialogParams1);
                break;

            case R.id.text_zuzhi:
                // 我组织的活动
                startActivity(new Intent(MainActivity.this, WoZuZhiActivity.class));
                break;
            case R.id.text_canjia:
                // 我参加的活动
                startActivity(new Intent(MainActivity.this, Wocanjia2.class));
                break;
            case R.id.text_dingyue:
                // 订阅
                startActivity(new Intent(MainActivity.this, WoDingyueActivity.class));
                break;
            case R.id.text_xiaoxi:
                // 活动消息
                startActivity(new Intent(MainActivity.this,
                        HuoDongMessageActivity.class));
                break;
            case R.id.text_guanzhu_daren:
                // 关注达人
                startActivity(new Intent(MainActivity.this,
                        GuanzhuPersonActivity.class));
                break;
            case R.id.text_setting:
                // 设置
                Intent intent = new Intent(MainActivity.this,
                        SettingActivity.class);
                intent.putExtra("flag", 0);
                // Unlike the app-settings entry, this path also stores this activity in Entity
                // before SettingActivity starts.
                Entity.setActivity(MainActivity.this);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * With the menu open, back closes it by the same steps as text_main and is consumed by
     * returning true; otherwise the base class handles the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下了返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && flag == 1) {
            flag = 0;
            menu_btn.setBackgroundResource(R.mipmap.menu01);
            android.view.ViewGroup.LayoutParams lp = menu_btn
                    .getLayoutParams();
            int heights = dip2px(MainActivity.this, 15);
            int widths = dip2px(MainActivity.this, 20);
            lp.width = widths;
            lp.height = heights;
            menu_btn.setLayoutParams(lp);

            layout2.startAnimation(animation2);
            layout2.setVisibility(View.GONE);

            main_title.setEnabled(true);
            layout_search.setEnabled(true);
            rl_fabu.setEnabled(true);
            list_main.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    ActivityList activityList = adapter.getData().get(
                            position - 1);
                    Intent intent = new Intent(MainActivity.this,
                            MainDetail.class);
                    intent.putExtra("activityId", activityList.getClassifyId());
                    intent.putExtra("loginFlag", loginFlag);
                    Entity.setMainActivity(MainActivity.this);
                    startActivity(intent);
                }
            });
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 弹出分类窗口
     */

    public void showPopu(Context context, final TextView main_title,
                         final PopupWindow popupWindow, final List<CategoryListItem> list) {
        // Fresh content is inflated on every open, so the popup's list and adapter are rebuilt
        // each time from the list passed in.
        final View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_main_choose, null);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable combined with outside-touchable lets a touch outside the popup
        // dismiss it, which fires the dismiss listener that resets clickTag.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        popupWindow.showAsDropDown(main_title);

        ListView list_choose = (ListView) view.findViewById(R.id.list_choose);
        ChooseDialogAdapter adapter = new ChooseDialogAdapter(context);
        list_choose.setAdapter(adapter);
        // The popup is already showing when its adapter receives the categories.
        adapter.setData(list);
        list_choose.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Here position indexes list directly, without the minus-one used by the main
                // list's handlers.
                String title = list.get(position).getName();
                main_title.setText(title);
                // Picking 全部动态 clears the category filter; any other name becomes the filter.
                // Either way the list reloads from page 1.
                if (title.equals("全部动态")) {
                    categoryName = "";
                } else {
                    categoryName = title;
                }

                // 分类列表选择后，获取数据
                page = 1;
                get_list();
                popupWindow.dismiss();
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Same detail navigation as the anonymous item listeners; text_main's closing path
        // installs this method as the listener.
        ActivityList activityList = adapter.getData().get(position - 1);
        Intent intent = new Intent(MainActivity.this, MainDetail.class);
        intent.putExtra("activityId", activityList.getClassifyId());
        intent.putExtra("loginFlag", loginFlag);
        Entity.setMainActivity(MainActivity.this);
        startActivity(intent);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Every scroll state is accepted and ignored, and onScroll below is likewise empty.
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_FLING: // 滚动状态
                break;
            case OnScrollListener.SCROLL_STATE_IDLE: // 停止状态
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: // 触摸后滚动
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    /**
     * Created in initMap and stopped and destroyed in onDestroy; it stays null until initMap runs.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null callback is ignored and leaves location running.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                //定位成功回调信息
                //定位类型
                amapLocation.getLocationType();
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                // For example, getCity returning 青岛市 shows 青岛 on screen, while city and City keep
                // 青岛市 for requests and for onRestart.
                String the_city = amapLocation.getCity();
                the_city = the_city.replace("市", "");

                chengshi_text.setText(the_city);
                city = amapLocation.getCity();
                City.setCityname(city);
                // Stopping after the first fix means the city is set once per startLocation.
                mLocationClient.stopLocation();
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                // Errors also stop location, and the displayed city then keeps its previous value.
                mLocationClient.stopLocation();
            }
        }

    }
}
