/*
 * Shows another user's page: a header with avatar, name, level and counts, that user's activity
 * list, and a follow button in the title bar. initData reads the user id from the intent and posts
 * the activity-list request. When that succeeds it fills the list, starts the header request
 * (get_Info, then initInfo) and builds the adapter (initList). The follow state focuse is seeded
 * from the first activity's state and is flipped only when gaunzhu gets a confirming status.
 * Dragging the ScrollView fades the title bar from transparent to opaque white across the height
 * of rlTop.
 */
package com.bx.activity.ui.menu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.adapter.WozuzhiAdapter;
import com.bx.activity.base.BaseActivity;
import com.bx.activity.entity.getInfo.UserSyncInfo;
import com.bx.activity.entity.getInfo.UserSyncInfoClient;
import com.bx.activity.entity.getInfo.UserSyncInfoService;
import com.bx.activity.entity.guanzhu.UserFocuseClientModel;
import com.bx.activity.entity.guanzhu.UserFocuseServiceModel;
import com.bx.activity.entity.guanzhudaren.MyFocuseUser;
import com.bx.activity.entity.wozuzhi.ActivityList;
import com.bx.activity.entity.wozuzhi.MyActivityClientEntity;
import com.bx.activity.entity.wozuzhi.MyActivityServiceEntity;
import com.bx.activity.ui.home.MainDetail;
import com.bx.activity.util.BxUtil;
import com.bx.activity.util.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注详情页面
 */
public class DetailGuanzhuaActivity extends BaseActivity implements View.OnTouchListener {

    @Bind(R.id.layout_return)
    LinearLayout layout_return;// 左上角返回键
    @Bind(R.id.detail_list)
    ListView listView;// 内容
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.detail_head)
    CircleImageView detailHead;// 头像
    @Bind(R.id.img_grade)
    ImageView imgGrade;

    @Bind(R.id.rl_top)
    RelativeLayout rlTop;

    @Bind(R.id.text_title_name)
    TextView textTitleName;

    @Bind(R.id.text_right)
    TextView textRight;

    @Bind(R.id.detail_title)
    RelativeLayout detailTitle;

    @Bind(R.id.name)
    TextView name;

    @Bind(R.id.tv_dengji)
    TextView tvDengji;

    @Bind(R.id.tv_guanzhu)
    TextView tvGuanzhu;

    @Bind(R.id.tv_fensi)
    TextView tvFensi;

    @Bind(R.id.tv_huodong)
    TextView tvHuodong;

    @Bind(R.id.view1)
    View view1;

    /**
     * Request, parsed response and payload for the header; infoResult is set only in get_Info's
     * success path, and initInfo reads it right after.
     */
    UserSyncInfoClient infoClient;
    UserSyncInfoService infoService;
    UserSyncInfo infoResult;

    /**
     * list is created once in initData and handed to the adapter by setData, so the adapter and
     * the click handler both index the same rows.
     */
    MyActivityClientEntity client;
    MyActivityServiceEntity service;
    List<ActivityList> list;
    WozuzhiAdapter adapter;

    /**
     * uid is -1 when the "results" extra is absent, and that value is still sent in every request;
     * page stays 1, so only the first page is fetched.
     */
    int uid;// 传过来的id
    int page = 1;
    MyFocuseUser result;


    int fouceUserid = -1; // 被关注人的id
    /**
     * Flag sent to the server: 0 asks to follow and 1 asks to unfollow, matching how the success
     * handler flips focuse.
     */
    int gaunzhuTag = 0;
    UserFocuseClientModel userFocuseClientModel;
    UserFocuseServiceModel userFocuseServiceModel;

    /**
     * Keeps its default of 1 when the activity list is empty, so a click then sends the unfollow
     * flag.
     */
    int focuse = 1; // 1表示关注，0表示没有关注


    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.ui_guanzhudetail);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // FOCUS_BEFORE_DESCENDANTS lets the ScrollView take focus itself before handing it to a
        // child such as the ListView.
        disableAutoScrollToBottom();
        layout_return.setOnClickListener(this);
        // Set after disableAutoScrollToBottom, so this listener replaces the one installed there.
        scrollView.setOnTouchListener(this);
        textRight.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's data, which is the list passed in initList; the
                // page opened gets the activity's classify id as "activityId".
                ActivityList activityList = adapter.getData().get(position);
                Intent intent = new Intent(DetailGuanzhuaActivity.this, MainDetail.class);
                intent.putExtra("activityId", activityList.getClassifyId());
                startActivity(intent);
            }
        });

    }

    // 获取关注详情页面基本信息
    private void get_Info() {
        // Called only from the activity-list success callback, so the header is requested only
        // after the list loads with status "2000301". A failure here is passed to the base
        // callback and shows no message.
        infoClient = new UserSyncInfoClient();
        infoClient.setUid(uid);
        MyBxHttp.getBXhttp().post("http://203.0.113.1:8080/life_service/userAction/service.do", infoClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                infoService = (UserSyncInfoService) Parser.getSingleton().getParserServiceEntity(
                        UserSyncInfoService.class, t);
                // Any status other than "2000102" leaves the header fields as they are in the
                // layout.
                if (infoService != null && infoService.getStatus().equals("2000102")) {
                    infoResult = infoService.getResults();
                    initInfo();
                }

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    // 部分头部信息加载
    private void initInfo() {
        // Level is shown as "Lv" plus the score, e.g. score 5 gives "Lv5"; the counts are turned
        // into strings by appending "".
        BxUtil.myBitMap(infoResult.getHeadImgAbb(), detailHead);// 加载圆形头像
        textTitleName.setText(infoResult.getUsername());
        name.setText(infoResult.getUsername());
        tvDengji.setText("Lv" + infoResult.getScore());
        tvGuanzhu.setText(infoResult.getFollowNum() + "");
        tvFensi.setText(infoResult.getFanNum() + "");
        tvHuodong.setText(infoResult.getActivityNum() + "");

    }

    @Override
    public void initData() {
        super.initData();
        // The viewed user's id arrives as an int extra named "results".
        uid = getIntent().getIntExtra("results", -1);
        client = new MyActivityClientEntity();
        list = new ArrayList<ActivityList>();
        client.setPages(page);
        client.setUid(uid);
        MyBxHttp.getBXhttp().post("http://203.0.113.1:8080/life_service/activityAction/service.do", client.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                service = (MyActivityServiceEntity) Parser.getSingleton().getParserServiceEntity(
                        MyActivityServiceEntity.class, t);
                // On status "2000301" the results are appended to list, then the header request is
                // fired asynchronously, then initList runs at once on the filled list.
                if (service != null && service.getStatus().equals("2000301")) {
                    list.addAll(service.getResults());
                    get_Info();
                    initList();// 活动列表
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                showMessage("网络超时");
            }
        });
    }

    // 内容加载
    private void initList() {
        // The follow state comes from the first activity's state: 0 shows "+关注" and 1 shows "已关注".
        // Any other value is stored in focuse but leaves the button text unchanged, and an empty
        // list changes neither.
        if (list.size() > 0) {
            focuse = list.get(0).getState();
            if (list.get(0).getState() == 0) {
                textRight.setText("+关注");
            } else if (list.get(0).getState() == 1) {
                textRight.setText("已关注");
            }
        }
        // The adapter receives the current user's id; a new adapter is built on each call and
        // takes over the shared list.
        adapter = new WozuzhiAdapter(this, 1, app.getMyEntity().getUserId());
        adapter.setData(list);
        listView.setAdapter(adapter);
        // Called after setAdapter so that it works with the rows just set.
        BxUtil.setListViewHeightBasedOnChildren(listView);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.layout_return:// 左上角返回键
                finish();
                break;
            case R.id.text_right:// 右上角关注键
                // The flag depends only on focuse: 0 sends the follow flag and anything else sends
                // unfollow. focuse itself changes only when the server confirms.
                if (focuse == 0) {
                    gaunzhuTag = 0;
                    gaunzhu();
                } else {
                    gaunzhuTag = 1;
                    gaunzhu();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Makes the ScrollView focusable, including in touch mode, and requests focus on touch.
     * initWidget replaces the touch listener set here with the activity's own onTouch, which
     * repeats the focus request.
     */
    private void disableAutoScrollToBottom() {
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // This listener replaces the one disableAutoScrollToBottom set, so it takes the focus too.
        v.requestFocusFromTouch();
        // Only move events update the fade; down and up events just take the focus.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {

            System.out.println(scrollView.getScrollY());
            // Read at each move, so the fade range follows rlTop's measured height.
            int height = rlTop.getHeight();// 顶部布局高度
            // Once scrolled past rlTop, the title bar and view1 are fully opaque white.
            if (scrollView.getScrollY() > height) {
                detailTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                view1.setBackgroundColor(Color.argb(255, 255, 255, 255));
            } else {
                // Alpha grows linearly with scroll, e.g. height 400 and scrollY 100 give 255/400 ×
                // 100 = 63.75, cast to 63. With height 0 and scrollY 0 the product is NaN, which
                // passes both clamps and casts to 0.
                float xiabiao_alpher = 255.0F / height;
                float alpher = (xiabiao_alpher * scrollView.getScrollY());
                if (alpher > 255) {
                    alpher = 255;
                } else if (alpher <= 0) {
                    alpher = 0;
                }
                detailTitle.setBackgroundColor(Color.argb((int) alpher, 255, 255, 255));
                view1.setBackgroundColor(Color.argb((int) alpher, 255, 255, 255));

            }
        }
        // Returning false leaves the event to the ScrollView, so it still scrolls normally.
        return false;
    }

    // 关注
    private void gaunzhu() {
        // The request carries the current user as uid, the viewed user's uid as fouceUserid, and
        // gaunzhuTag as the direction.
        userFocuseClientModel = new UserFocuseClientModel();
        userFocuseClientModel.setUid(app.getMyEntity().getUserId());
        userFocuseClientModel.setFlag(gaunzhuTag);
        userFocuseClientModel.setFouceUserid(uid);
        MyBxHttp.getBXhttp().post("http://203.0.113.1:8080/life_service/activityAction/service.do", userFocuseClientModel.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                userFocuseServiceModel = (UserFocuseServiceModel) Parser.getSingleton().getParserServiceEntity(
                        UserFocuseServiceModel.class, t);
                // On "2000209" the server's message is shown and gaunzhuTag decides the flip: a
                // follow request sets focuse to 1 and "已关注", an unfollow sets 0 and "+关注".
                if (userFocuseServiceModel != null && userFocuseServiceModel.getStatus().equals("2000209")) {
                    showMessage(userFocuseServiceModel.getMessage());
                    if (gaunzhuTag == 0) {
                        focuse = 1;
                        textRight.setText("已关注");
                    } else {
                        focuse = 0;
                        textRight.setText("+关注");
                    }
                } else {
                    // A null parse or any other status leaves focuse and the button text
                    // unchanged.
                    showMessage("关注失败");
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                showMessage("网络超时");
            }
        });
    }

}
