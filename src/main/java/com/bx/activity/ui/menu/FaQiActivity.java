/*
 * A form screen for publishing an activity: category, title, phone, fee, head count, start and end
 * times, start and end places, itinerary and up to six photos. initWidget sets up listeners, the
 * photo grid and the two time pickers, and initData fetches the category list that the category
 * dialog needs. onStop copies every field into the static holders FaqiEntity and Entity, and
 * onResume copies them back, so the form survives trips to the map, picker and web screens.
 * Tapping the publish button snapshots the fields, validates them and calls fabu, which uploads
 * the form and photos in one request and, on success, empties both the form and the holders.
 */
package com.bx.activity.ui.menu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.adapter.AddPhotoAdapter;
import com.bx.activity.base.BaseActivity;
import com.bx.activity.entity.Entity;
import com.bx.activity.entity.FaqiEntity;
import com.bx.activity.entity.PublishPicEntity;
import com.bx.activity.entity.chooseinterest.ActivityCategoryClientEntity;
import com.bx.activity.entity.chooseinterest.ActivityCategoryServiceEntity;
import com.bx.activity.entity.chooseinterest.CategoryListItem;
import com.bx.activity.entity.fabu.ActivitySendClientModel;
import com.bx.activity.entity.fabu.ActivitySendServiceModel;
import com.bx.activity.ui.MyWebViewActivity;
import com.bx.activity.ui.dialog.ChooseTimeDialog;
import com.bx.activity.ui.dialog.FaqifenleiDiaolg;
import com.bx.activity.ui.dialog.LoadingDialog;
import com.bx.activity.ui.dialog.ShuomingDialog;
import com.bx.activity.util.BxUtil;
import com.bx.activity.util.MyBxHttp;
import com.bx.activity.weigt.PicGairdView;
import com.bx.activity.weigt.XinDeImageSelectActivity;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.Parser;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;

public class FaQiActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.layout_return)
    LinearLayout layout_return;
    @Bind(R.id.text_title)
    TextView text_title;
    @Bind(R.id.text_right)
    TextView text_right;

    /**
     * Created in initWidget; the start and end times are picked through the two TimeSelectors
     * instead.
     */
    ChooseTimeDialog chooseTimeDialog;
    @Bind(R.id.img_feiyong)
    TextView imgFeiyong;
    @Bind(R.id.text_feiyongshuoming)
    TextView textFeiyongshuoming;
    @Bind(R.id.layout_start)
    LinearLayout layoutStart;
    @Bind(R.id.rl_xian)
    View rlXian;
    @Bind(R.id.layout_end)
    LinearLayout layoutEnd;
    @Bind(R.id.img_anpai)
    TextView imgAnpai;
    @Bind(R.id.text_anpai)
    TextView textAnpai;
    @Bind(R.id.text_detail_anpai)
    EditText textDetailAnpai;
    @Bind(R.id.img_camera)
    TextView imgCamera;
    @Bind(R.id.text_camera)
    TextView textCamera;
    @Bind(R.id.img_add_phone)
    TextView imgAddPhone;
    @Bind(R.id.gridPhoto)
    PicGairdView gridPhoto;

    /**
     * Adapter that renders demands in gridPhoto; it is notified after each photo is inserted in
     * onActivityResult.
     */
    AddPhotoAdapter addPhotoAdapter;
    @Bind(R.id.layout_go_map)
    LinearLayout layout_go_map;
    /**
     * Paths accepted from the last picker result, capped at IMGNUMS entries.
     */
    private ArrayList<String> listPath;
    /**
     * Upper bound on photos: passed to the picker as "key", used as the cap in onActivityResult
     * and in the grid click check.
     */
    private final int IMGNUMS = 6;
    /**
     * 上面填写信息
     */
    @Bind(R.id.tv_fenlei)
    TextView tvFenlei;
    @Bind(R.id.ed_zhuti)
    EditText edZhuti;
    @Bind(R.id.ed_phone)
    EditText edPhone;
    @Bind(R.id.ed_free)
    EditText edFree;
    @Bind(R.id.ed_renshu)
    EditText edRenshu;
    @Bind(R.id.ed_time)
    TextView edTime;
    @Bind(R.id.ed_time_over)
    TextView edTimeOVer;
    @Bind(R.id.tv_start)
    TextView tvStart;
    @Bind(R.id.tv_end)
    TextView tvEnd;

    /**
     * Items shown in the photo grid; the final element is always the "add" entry created in
     * initWidget, with photos inserted before it.
     */
    List<PublishPicEntity> demands;

    /**
     * 选择的图片
     */
    private ArrayList<String> mSelectPath;

    /**
     * 分类的ID
     */
    @Bind(R.id.tv_fenleiId)
    TextView tv_fenleiId;
    @Bind(R.id.tv_feiyongshuoming)
    TextView tv_feiyongshuoming;
    @Bind(R.id.rl_ditu)
    RelativeLayout rl_ditu;
    FaqifenleiDiaolg faqifenleiDiaolg;  //分类弹窗已经分类文字
    @Bind(R.id.tv_fenlei_choose)
    TextView tv_fenlei_choose;
    /**
     * Request model for the category list, filled with the user id in initData.
     */
    ActivityCategoryClientEntity fengleiClient;
    @Bind(R.id.text_xieyi)
    TextView text_xieyi;
    /**
     * Parsed response of the publish request in fabu.
     */
    ActivitySendServiceModel fabuService;
    ActivitySendClientModel fabuClient;
    /**
     * Parsed response of the category request; its results feed the category dialog.
     */
    ActivityCategoryServiceEntity fenleiService;
    /**
     * 数据集合
     */
    List<CategoryListItem> results;

    /**
     * Request code that ties the image picker launch in onItemClick to its result in
     * onActivityResult.
     */
    private static final int REQUEST_IMAGE = 2;

    /**
     * Pickers for the start and end times; both are built in initWidget with their lower bounds
     * fixed at that moment.
     */
    TimeSelector startTimeSelector, endTimeSelector;
    private String oneselect;

    @Override
    public void setRootView() {
        // The translucent status flag is added before setContentView, so the layout is inflated
        // into a window that already draws under the status bar.
        super.setRootView();
        this.getWindow()
                .addFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.ui_faqi);
        // Adjust-pan moves the window instead of resizing it when the soft keyboard opens over the
        // lower fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    String earliestStart = "", earliestEnd = "";
    /**
     * Shown when the publish button is tapped; every validation failure and every server response
     * dismisses it again.
     */
    LoadingDialog loadingDialog;

    /**
     * earliestStart is the current time and earliestEnd is one minute later, both as
     * "yyyy-MM-dd HH:mm". At 14:30, earliestStart ends in "14:30" and earliestEnd in "14:31". They
     * are the earliest values of the start and end pickers.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        // The same "yyyy-MM-dd HH:mm" pattern as the pickers' fixed upper bound, so both bounds
        // passed to TimeSelector share one format.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date(System.currentTimeMillis());
        earliestStart = formatter.format(curDate);

        Calendar nowTime = Calendar.getInstance();
        // Calendar.add rolls across hours and days: at 23:59 on the last day of a month,
        // earliestEnd becomes 00:00 on the first of the next month.
        nowTime.add(Calendar.MINUTE, 1);
        earliestEnd = formatter.format(nowTime.getTime());
        loadingDialog = new LoadingDialog(FaQiActivity.this, "发布中...");
        // The activity is the click listener for these views; widgetClick switches on their ids.
        layout_return.setOnClickListener(this);
        text_right.setOnClickListener(this);
        imgAddPhone.setOnClickListener(this);
        // The grid reports taps through onItemClick, not widgetClick, which is why the activity
        // implements AdapterView.OnItemClickListener.
        gridPhoto.setOnItemClickListener(this);
        tvFenlei.setOnClickListener(this);
        textFeiyongshuoming.setOnClickListener(this);
        edZhuti.setOnClickListener(this);
        edTime.setOnClickListener(this);
        edTimeOVer.setOnClickListener(this);
        rl_ditu.setOnClickListener(this);
        tvStart.setOnClickListener(this);
        tvEnd.setOnClickListener(this);
        text_xieyi.setOnClickListener(this);
        text_title.setText("发起活动");
        text_right.setText("发布");
        text_right.setTextColor(getResources().getColor(R.color.text_hong));
        listPath = new ArrayList<>();
        demands = new ArrayList<>();
        phontList = new ArrayList<>();
        // The grid starts with only the add entry; gridPaths and onActivityResult rely on it
        // staying the last element.
        PublishPicEntity item = new PublishPicEntity();
        item.setIsAddFunction(true);
        demands.add(item);
        addPhotoAdapter = new AddPhotoAdapter(this, demands);
        // A fully transparent selector, so tapping a grid cell shows no highlight.
        gridPhoto.setSelector(new ColorDrawable(0));
        gridPhoto.setAdapter(addPhotoAdapter);//设置数据适配器（根据实际需求进行传值）
        chooseTimeDialog = new ChooseTimeDialog(this);
        /**
         * 初始化日期
         */
        startTimeSelector = new TimeSelector(FaQiActivity.this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                edTime.setText(time);
                chooseStartTime = time;
            }
        }, earliestStart, "2099-12-31 23:59");  //有效时间范围
        // The end picker only fills edTimeOVer; its lower bound is earliestEnd from initWidget,
        // not the start time chosen later.
        endTimeSelector = new TimeSelector(FaQiActivity.this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // 什么时候结束
                edTimeOVer.setText(time);
            }
        }, earliestEnd, "2099-12-31 23:59");

    }

    @Override
    public void initData() {
        // Fetches the categories for the current user; until this succeeds, results stays empty
        // and faqifenleiDiaolg stays null.
        super.initData();
        fengleiClient = new ActivityCategoryClientEntity();

        results = new ArrayList<>();

        fengleiClient.setUid(app.getMyEntity().getUserId());

        MyBxHttp.getBXhttp().post("http://203.0.113.10:8080/life_service/activityAction/service.do", fengleiClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                fenleiService = (ActivityCategoryServiceEntity) Parser.getSingleton().getParserServiceEntity(ActivityCategoryServiceEntity.class, t);
                // The null check comes first because the parser may return null; only the listed
                // status code counts as a usable category list.
                if (fenleiService != null && fenleiService.getStatus().equals("2000201")) {
                    results = fenleiService.getResults();
                    initFenLei();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // On failure results stays empty, so tapping the category field later shows the
                // "no category list" message instead of opening the dialog.
                showMessage("网络超时");
            }
        });
    }

    /**
     * 初始化分类
     */
    private void initFenLei() {
        // Built only after the list arrives; it receives the category list and the two text views
        // tv_fenlei_choose and tv_fenleiId, whose text the submit path reads back.
        faqifenleiDiaolg = new FaqifenleiDiaolg(this, results, tv_fenlei_choose, fenleiId, tv_fenleiId);
    }


    /**
     * Updated by the start picker's handler.
     */
    String chooseStartTime = "2016-08-01 00:00";


    /**
     *  发布
     */

    int userId;
    /**
     * -1 stands for "no category chosen"; the submit validation rejects it, and FaqiEntity is
     * reset to the same value after a successful publish.
     */
    int fenleiId = -1;

    /**
     * A snapshot of the form taken in the publish-button branch of widgetClick before validation;
     * fabu reads these fields rather than the views.
     */
    String details = "", zhuti ="",shoujihao ="",renshu ="",startTime="",endTime ="",xingchenganpai ="",didianStart="",didianEnd="";
    /**
     * Stays 0 when the fee field is blank, because the submit path only parses non-empty text.
     */
    double feiyong = 0;
    /**
     * Builds the publish request from the snapshot fields and from the coordinates and region
     * names held in FaqiEntity, adds the photos and posts everything in one call. A success status
     * clears the views and the static holders, then closes the screen. Any other status also
     * closes it but leaves the holders alone. A network failure keeps the screen open and
     * re-enables the button.
     */
    private void fabu() {
        fabuClient  = new ActivitySendClientModel();
        userId = app.getMyEntity().getUserId();
        fabuClient.setUserid(userId);
        fabuClient.setClassifyId(fenleiId);//分类id
        fabuClient.setTitle(zhuti);//标题
        fabuClient.setPhone(shoujihao);  //手机号
        fabuClient.setFree(feiyong);  //费用
        fabuClient.setRecommend(details);  //推荐
        fabuClient.setBegintime(startTime);  //开始时间
        fabuClient.setEndtime(endTime);  //结束时间
        fabuClient.setPersonlimit(renshu);  // 要求人数 个人限制
        fabuClient.setRouting(xingchenganpai);  //行程安排
        fabuClient.setStartaddress(didianStart);  //开始地点
        fabuClient.setEndaddress(didianEnd); //结束地点
        /**
         * 开始地址经度纬度
         */
        fabuClient.setStartlongitude(FaqiEntity.getKaishi_jigndu());
        fabuClient.setStartdimension(FaqiEntity.getKaishi_weidu());
        /**
         * 结束地点经度纬度
         */
        fabuClient.setEndlongitude(FaqiEntity.getJieshu_jigndu());
        fabuClient.setEnddimension(FaqiEntity.getJieshu_weidu());

        fabuClient.setStartprovince(FaqiEntity.getStartProvince());
        fabuClient.setStartcity(FaqiEntity.getStartCity());
        fabuClient.setStartarea(FaqiEntity.getStartDistrict());
        fabuClient.setEndprovince(FaqiEntity.getEndProvince());
        fabuClient.setEndcity(FaqiEntity.getEndCity());
        fabuClient.setEndarea(FaqiEntity.getEndDistrict());

        // The photos are added to this same params object below, so text fields and images travel
        // in a single request.
        HttpParams params = fabuClient.getHttpParams();

        // Each photo left in the grid is decoded, rotated by BxUtil.reviewPicRotate and encoded as
        // PNG, which ignores the quality argument. Parts are named image1, image2 and so on, in
        // grid order.
        phontList = gridPaths();
        for(int i = 0; i < phontList.size(); i++) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            Bitmap bitmap = BxUtil.reviewPicRotate(BitmapFactory.decodeFile(phontList.get(i)), phontList.get(i));
            bitmap.compress(Bitmap.CompressFormat.PNG, 70, bos);
            params.put("image" + (i+1), bos.toByteArray());
            // The PNG bytes are already held in bos, so the bitmap is released right away to keep
            // memory low when six large photos are encoded in a row.
            bitmap.recycle();
        }



        MyBxHttp.getBXhttp().post("http://203.0.113.10:8080/life_service/activityAction/service.do", params, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                fabuService = (ActivitySendServiceModel) Parser.getSingleton().getParserServiceEntity(ActivitySendServiceModel.class, t);
                // Only this status code is treated as a successful publish.
                if (fabuService != null && fabuService.getStatus().equals("2000207") ) {
                    // The views are emptied as well as the holders, because onStop runs after
                    // finish and copies the view text back into FaqiEntity and Entity. With blank
                    // views, onStop skips the category id, fee and fee-detail writes, so the -1, 0
                    // and "" set below remain.
                    tvStart.setText("");
                    tvEnd.setText("");
                    tv_fenlei_choose.setText("");
                    tv_fenleiId.setText("");
                    edZhuti.setText("");
                    edPhone.setText("");
                    edFree.setText("");
                    tv_feiyongshuoming.setText("");
                    edRenshu.setText("");
                    edTime.setText("");
                    edTimeOVer.setText("");
                    textDetailAnpai.setText("");
                    FaqiEntity.setStartProvince("");
                    FaqiEntity.setStartCity("");
                    FaqiEntity.setStartDistrict("");
                    FaqiEntity.setEndProvince("");
                    FaqiEntity.setEndCity("");
                    FaqiEntity.setEndDistrict("");
                    Entity.setDidian1("");
                    Entity.setDidian2("");
                    FaqiEntity.setFenlei("");
                    FaqiEntity.setFenleiId(-1);
                    FaqiEntity.setZhuti("");
                    FaqiEntity.setDianhua("");
                    FaqiEntity.setFeiyong(0);
                    Entity.setXiangxishuomign("");
                    FaqiEntity.setRenshuyaoqiu("");
                    FaqiEntity.setKaishishijian("");
                    FaqiEntity.setJiehsushijian("");
                    FaqiEntity.setXingchenganpai("");
                    FaqiEntity.setKaishi_jigndu("");
                    FaqiEntity.setKaishi_weidu("");
                    FaqiEntity.setJieshu_jigndu("");
                    FaqiEntity.setJieshu_weidu("");
                    showMessage("发布成功");
                    if(loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    finish();
                } else {
                    if(loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    finish();
                    showMessage("发布失败");
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                showMessage("网速不给力");
                // Re-enabling the button is the only retry path, since the click handler disabled
                // it before validation.
                text_right.setEnabled(true);
                if(loadingDialog != null) {
                    loadingDialog.dismiss();
                }

            }
        });
    }

    /**
     * Restores the form from the static holders after the activity returns from another screen or
     * is reopened.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Place texts are only overwritten when a stored value exists, so a blank holder does not
        // wipe what is already shown.
        if(!Entity.getDidian1().equals("")) {
            tvStart.setText(Entity.getDidian1());
        }
        if(!Entity.getDidian2().equals("")) {
            tvEnd.setText(Entity.getDidian2());
        }
        tv_fenlei_choose.setText(FaqiEntity.getFenlei());
        // An id of -1 is displayed as "-1"; the submit path parses it back to -1, which fails the
        // category check.
        tv_fenleiId.setText("" + FaqiEntity.getFenleiId());
        edZhuti.setText("" + FaqiEntity.getZhuti());
        edPhone.setText("" + FaqiEntity.getDianhua());
        // A fee of 0 leaves the field blank rather than showing "0.0"; a stored 12 is shown as
        // "12.0" because of double-to-string conversion.
        if(FaqiEntity.getFeiyong() != 0) {
            edFree.setText("" + FaqiEntity.getFeiyong());
        }
        tv_feiyongshuoming.setText("" + Entity.getXiangxishuomign());
        edRenshu.setText("" + FaqiEntity.getRenshuyaoqiu());
        edTime.setText("" + FaqiEntity.getKaishishijian());
        edTimeOVer.setText("" + FaqiEntity.getJiehsushijian());
        textDetailAnpai.setText("" + FaqiEntity.getXingchenganpai());

    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.layout_return:
                finish();
                break;

            case R.id.text_right:       //发起 提交
                // The dialog is shown and the button disabled before validation; each rejecting
                // branch below undoes both so the user can correct the form and try again.
                loadingDialog.show();
                text_right.setEnabled(false);

                // Keeps the previous fenleiId when the id view is blank; "-1" restored by onResume
                // parses to -1.
                if (!tv_fenleiId.getText().toString().equals("")) {
                    fenleiId = Integer.parseInt(tv_fenleiId.getText().toString());
                }
                zhuti = edZhuti.getText().toString();
                shoujihao = edPhone.getText().toString();
                if (!edFree.getText().toString().equals("")) {
                    feiyong = Double.parseDouble(edFree.getText().toString());
                }
                renshu = edRenshu.getText().toString();
                startTime = edTime.getText().toString();
                endTime = edTimeOVer.getText().toString();
                details = tv_feiyongshuoming.getText().toString();
                xingchenganpai = textDetailAnpai.getText().toString();
                didianStart = tvStart.getText().toString();
                didianEnd = tvEnd.getText().toString();

                // Checks run in a fixed order and only the first failure is reported: category,
                // title, an 11-character phone, start time, end place, then an itinerary of at
                // least 10 characters. Only the phone's length is checked, so any 11 characters
                // pass. The end time and start place are not checked.
                if(fenleiId == -1) {
                    showMessage("请选择活动分类");
                    text_right.setEnabled(true);
                    loadingDialog.dismiss();
                } else if (zhuti.equals("")) {
                    text_right.setEnabled(true);
                    showMessage("主题为空");
                    loadingDialog.dismiss();
                } else if (shoujihao.length() != 11) {
                    showMessage("请填写11位手机号");
                    text_right.setEnabled(true);
                    loadingDialog.dismiss();
                }  else if ("".equals(startTime)) {
                    showMessage("请选择出发日期");
                    text_right.setEnabled(true);
                    loadingDialog.dismiss();
                }  else if ("".equals(didianEnd)) {
                    showMessage("请填写活动地点");
                    text_right.setEnabled(true);
                    loadingDialog.dismiss();
                } else if (xingchenganpai.length() < 10) {
                    showMessage("行程安排不少于10个字");
                    text_right.setEnabled(true);
                    loadingDialog.dismiss();
                }
                else {
                    fabu();   //发布
                } break;


                //跳转服务条款
            case R.id.text_xieyi:
                // Opens the terms page in MyWebViewActivity, which receives the address and the
                // page title as the "url" and "title" extras.
                Intent intent1 = new Intent(this, MyWebViewActivity.class);
                intent1.putExtra("url", "http://192.168.0.122:8081/life_service/role.do");
                intent1.putExtra("title", "服务条款");
                startActivity(intent1);
                break;
            /**
             * 选择分类
             */
            case R.id.tv_fenlei:
                // results is replaced only in the same callback that creates faqifenleiDiaolg, so
                // a non-empty list means the dialog exists.
                if (results.size() == 0) {
                    showMessage("未获取到分类列表");
                } else {
                    faqifenleiDiaolg.show();

                }
                break;
            /**
             * 详细费用说明
             */
            case R.id.text_feiyongshuoming:
                // The dialog is handed tv_feiyongshuoming; the submit path reads the fee
                // explanation from that view.
                ShuomingDialog dialog = new ShuomingDialog(this, tv_feiyongshuoming, 0);
                dialog.setCancelable(true);
                dialog.show();
                // Clearing FLAG_ALT_FOCUSABLE_IM after show lets the dialog's window interact with
                // the soft keyboard for text entry.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                break;
            /**
             * 实践选择
             */
            case R.id.ed_time:
                startTimeSelector.show();
                break;
            case R.id.ed_time_over:
                // The end picker is offered only after a start time has been chosen.
                if ("".equals(edTime.getText().toString())) {
                    showMessage("请先选择开始日期");
                } else {
                    endTimeSelector.show();
                }
                break;
            /**
             * 选择地点
             */
            case R.id.tv_start:
                Intent intent_start = new Intent(this, MapActivity.class);
                // dituTag 0 opens the map for the start place and 1 for the end place; onResume
                // reads the chosen places from Entity.getDidian1 and getDidian2.
                intent_start.putExtra("dituTag", 0);
                startActivity(intent_start);
                break;

            case R.id.tv_end:
                Intent intent_end = new Intent(this, MapActivity.class);
                intent_end.putExtra("dituTag", 1);
                startActivity(intent_end);
                break;

            case R.id.layout_go_map:
                startActivity(new Intent(FaQiActivity.this, MapActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @Bind field through FaQiActivity$$ViewBinder after the superclass's
        // onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Paths uploaded by fabu; fabu refills it from gridPaths before encoding, so photos removed
     * from the grid are not sent.
     */
    List<String> phontList;

    /**
     * A picker result replaces the whole previous selection in listPath, phontList and the grid;
     * the picker opens with the grid's photos preselected (onItemClick).
     * The grid and listPath take at most IMGNUMS (6) paths.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the image picker's successful result with data is handled; a cancel leaves the grid
        // unchanged.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            mSelectPath = data.getStringArrayListExtra("select_result");
            listPath.clear();
            phontList.clear();
            // drop the previously chosen photos, keep only the trailing "add" item
            while (demands.size() > 1) {
                demands.remove(0);
            }
            // Only the first IMGNUMS paths are kept. Each photo is inserted at index i, ahead of
            // the add entry: choosing a and b turns [add] into [a, add] and then [a, b, add].
            for (int i = 0; i < mSelectPath.size(); i++) {
                if(listPath.size() < IMGNUMS) {
                    listPath.add(mSelectPath.get(i));
                    PublishPicEntity item = new PublishPicEntity();
                    item.setPhotoimg(mSelectPath.get(i));
                    // The grid shows a scaled bitmap, while the upload in fabu decodes the full
                    // file again from its path.
                    Bitmap bitmap = BxUtil.BitmapScale(mSelectPath.get(i));
                    item.setBitmap(bitmap);
                    demands.add(i,item);
                    addPhotoAdapter.notifyDataSetChanged();
                }
            }
            // phontList receives every returned path, without the IMGNUMS cap.
            for (int i = 0; i < mSelectPath.size(); i++) {
                phontList.add(i, mSelectPath.get(i));
            }
            // After the first result mSelectPath is an empty non-null list, which lets onItemClick
            // pass the current grid as the picker's preselection.
            mSelectPath.clear();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only taps whose item view has the id about_choose_layout open the picker; other grid
        // items are ignored here.
        switch (view.getId()) {
            case R.id.about_choose_layout:
                // The picker opens only while the adapter count is at most IMGNUMS; otherwise the
                // six-photo limit message is shown.
                if (addPhotoAdapter.getCount() <= IMGNUMS) {
                    Intent intent = new Intent(FaQiActivity.this, XinDeImageSelectActivity.class);
                    intent.putExtra("key", IMGNUMS);
                    if(mSelectPath != null && addPhotoAdapter.getCount() > 0) {
                        // Preselects the photos still in the grid, so the picker's result replaces
                        // them rather than adding to them.
                        intent.putExtra("default_list", gridPaths());
                    }
                    startActivityForResult(intent, REQUEST_IMAGE);
                } else {
                    showMessage("最多添加六张图片");
                }
                break;
            default:
                break;
        }
    }

    /**
     * The paths of the photos still in the grid (a photo removed there drops out); the add entry
     * is always the last element of demands.
     */
    private ArrayList<String> gridPaths() {
        ArrayList<String> paths = new ArrayList<>();
        // The loop stops one short of the end to skip the add entry; with only the add entry
        // present it returns an empty list.
        for (int i = 0; i < demands.size() - 1; i++) {
            paths.add(demands.get(i).getPhotoimg());
        }
        return paths;
    }

    /**
     * Saves the form into the static holders whenever the screen leaves the foreground, including
     * trips to the map, picker and terms screens; onResume reads them back.
     */
    @Override
    protected void onStop() {
        super.onStop();
        FaqiEntity.setFenlei("" + tv_fenlei_choose.getText().toString());
        // A blank id is skipped, so the holder keeps its last id; after a successful publish that
        // is the -1 set in fabu.
        if (!"".equals(tv_fenleiId.getText().toString())) {
            FaqiEntity.setFenleiId(Integer.parseInt(tv_fenleiId.getText().toString()));
        }

        FaqiEntity.setZhuti("" + edZhuti.getText().toString());
        FaqiEntity.setDianhua(edPhone.getText().toString());
        // A blank fee is skipped, so the stored fee keeps its previous value; a non-blank one is
        // parsed as a double.
        if (!"".equals(edFree.getText().toString())) {
            FaqiEntity.setFeiyong(Double.parseDouble(edFree.getText().toString()));
        }
        FaqiEntity.setRenshuyaoqiu(edRenshu.getText().toString());
        FaqiEntity.setKaishishijian(edTime.getText().toString());
        FaqiEntity.setJiehsushijian(edTimeOVer.getText().toString());
        FaqiEntity.setXingchenganpai(textDetailAnpai.getText().toString());
        Entity.setDidian1(tvStart.getText().toString());
        Entity.setDidian2(tvEnd.getText().toString());
        // A blank fee explanation does not overwrite the stored one.
        if (!"".equals(tv_feiyongshuoming.getText().toString())) {
            Entity.setXiangxishuomign("" + tv_feiyongshuoming.getText().toString());
        }
    }

}
