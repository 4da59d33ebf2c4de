package com.bx.activity.ui.menu;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bx.activity.R;
import com.bx.activity.base.BaseActivity;
import com.bx.activity.entity.Entity;
import com.bx.activity.entity.FaqiEntity;

/**
 * 选择地点: 用户填写地点, 经纬度和省市区取自高德定位. 确定后写入发起活动的草稿
 * (extra "dituTag": 0 起点, 1 终点) 并关闭.
 */
public class MapActivity extends BaseActivity implements AMapLocationListener {
    private int dituTag;
    private EditText etAddress;
    private TextView tvLocation;
    private AMapLocationClient mLocationClient;
    private String latitude = "", longitude = "", province = "", city = "", district = "";

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.ui_map);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        dituTag = getIntent().getIntExtra("dituTag", 0);
        ((TextView) findViewById(R.id.text_title)).setText(dituTag == 1 ? "结束地点" : "开始地点");
        findViewById(R.id.layout_return).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        etAddress = (EditText) findViewById(R.id.edit_address);
        tvLocation = (TextView) findViewById(R.id.text_location);

        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation == null || amapLocation.getErrorCode() != 0) {
            tvLocation.setText("定位失败");
            return;
        }
        latitude = String.valueOf(amapLocation.getLatitude());
        longitude = String.valueOf(amapLocation.getLongitude());
        province = emptyIfNull(amapLocation.getProvince());
        city = emptyIfNull(amapLocation.getCity());
        district = emptyIfNull(amapLocation.getDistrict());
        tvLocation.setText(province + city + district + "\n经度: " + longitude + "  纬度: " + latitude);
        if (etAddress.getText().length() == 0) {
            String address = emptyIfNull(amapLocation.getAddress());
            etAddress.setText(address.isEmpty() ? province + city + district : address);
        }
        mLocationClient.stopLocation();
    }

    private static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.btn_ok:
                String address = etAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    showMessage("请输入地点");
                    return;
                }
                if (dituTag == 1) {
                    Entity.setDidian2(address);
                    FaqiEntity.setJieshu_jigndu(longitude);
                    FaqiEntity.setJieshu_weidu(latitude);
                    FaqiEntity.setEndProvince(province);
                    FaqiEntity.setEndCity(city);
                    FaqiEntity.setEndDistrict(district);
                } else {
                    Entity.setDidian1(address);
                    FaqiEntity.setKaishi_jigndu(longitude);
                    FaqiEntity.setKaishi_weidu(latitude);
                    FaqiEntity.setStartProvince(province);
                    FaqiEntity.setStartCity(city);
                    FaqiEntity.setStartDistrict(district);
                }
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        super.onDestroy();
    }
}
