package com.bx.activity.ui.city_list.citylist;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity;
import com.bx.activity.entity.City;
import com.bx.activity.entity.area.CityEntity;
import com.bx.activity.entity.area.ProvinceEntity;
import com.bx.activity.ui.city_list.adapter.HotCityGridAdapter;
import com.bx.activity.ui.parser.CityParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择城市: 热门城市和全部城市 (取自省市区数据), 选中后写入 City 并关闭
 */
public class CityList extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final List<String> HOT_CITIES = Arrays.asList("北京市", "上海市", "广州市", "深圳市", "杭州市", "青岛市");
    private final List<String> cities = new ArrayList<String>();

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.ui_city_list);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.text_title)).setText("选择城市");
        findViewById(R.id.layout_return).setOnClickListener(this);
        ((TextView) findViewById(R.id.text_current_city)).setText("当前城市: " + City.getCityname());

        GridView gridHot = (GridView) findViewById(R.id.grid_hot_city);
        gridHot.setAdapter(new HotCityGridAdapter(this, HOT_CITIES));
        gridHot.setOnItemClickListener(this);

        CityParser parser = new CityParser(this);
        parser.parser();
        for (ProvinceEntity province : parser.getProvinceItems()) {
            for (CityEntity city : province.getCityItems()) {
                if (!cities.contains(city.getName())) {
                    cities.add(city.getName());
                }
            }
        }
        ListView listCity = (ListView) findViewById(R.id.list_city);
        listCity.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, cities));
        listCity.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        City.setCityname((String) parent.getItemAtPosition(position));
        finish();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        if (v.getId() == R.id.layout_return) {
            finish();
        }
    }
}
