/*
 * Three-column picker for province, city and district, built on BaseDialog. show() parses the area
 * data once, sizes the window and attaches the three lists. It then restores the names preset
 * through the setters, or, when no province is set, picks the second province, its second city and
 * that city's first district. Taps cascade through onItemClick. A province resets city and
 * district to the first entries. A city resets the district. A district stores the choice, closes
 * the dialog and notifies the listener. The caller then reads the three names through the getters.
 */
package com.bx.activity.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bx.activity.R;
import com.bx.activity.adapter.area.CityAdapter;
import com.bx.activity.adapter.area.DistrictAdapter;
import com.bx.activity.adapter.area.ProvinceAdapter;
import com.bx.activity.entity.area.CityEntity;
import com.bx.activity.entity.area.DistrictEntity;
import com.bx.activity.entity.area.ProvinceEntity;
import com.bx.activity.ui.parser.CityParser;

import java.util.ArrayList;
import java.util.List;

public final class SelectDistrictDialog extends BaseDialog implements AdapterView.OnItemClickListener {
    /**
     * mProvinces is filled once from CityParser. mCitys and mDistricts are reused lists that are
     * cleared and refilled on each cascade, and the district adapters wrap mDistricts itself.
     */
    private List<ProvinceEntity> mProvinces;
    private List<CityEntity> mCitys;
    private List<DistrictEntity> mDistricts;
    private ListView lvProvince;
    private ListView lvCity;
    private ListView lvDistrict;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private DistrictAdapter districtAdapter;
    /**
     * The three names are both input, set before show() to restore a selection, and output, read
     * after the listener fires.
     */
    private String currentCity;
    private String currentDistrict;
    private String currentProvince;
    /**
     * Stops a second show() from parsing again and appending duplicate provinces to mProvinces.
     */
    private boolean isParserFinish;

    public String getCurrentDistrict() {
        return currentDistrict;
    }

    public void setCurrentDistrict(String currentDistrict) {
        this.currentDistrict = currentDistrict;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public String getCurrentProvince() {
        return currentProvince;
    }

    public void setCurrentProvince(String currentProvince) {
        this.currentProvince = currentProvince;
    }

    public SelectDistrictDialog(Context context) {
        super(context);
        this.layoutRid = R.layout.ui_select_district;
        this.isTitle = false;
        isParserFinish = false;
        mProvinces = new ArrayList<ProvinceEntity>();
        mCitys = new ArrayList<CityEntity>();
        mDistricts = new ArrayList<DistrictEntity>();
    }

    @Override
    public void show() {
        // All setup needs the dialog; if it is null after super.show(), nothing below runs.
        super.show();
        if (dialog != null) {
            // Parsing happens on the first show only; later shows reuse mProvinces.
            if (!isParserFinish) {
                CityParser parser = new CityParser(context);
                parser.parser();
                mProvinces.addAll(parser.getProvinceItems());
                isParserFinish = true;
            }
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.dialog_anim2);
            WindowManager.LayoutParams params = window.getAttributes();
            WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            // Full display width, and a y offset of half the display height: on a 1080x1920
            // display, width = 1080 and y = 960.
            params.width = wm.getDefaultDisplay().getWidth();
            params.y = wm.getDefaultDisplay().getHeight() / 2;
            window.setAttributes(params);
            lvProvince = (ListView) window.findViewById(R.id.lvProvince);
            provinceAdapter = new ProvinceAdapter(context, mProvinces);
            lvProvince.setAdapter(provinceAdapter);
            lvProvince.setOnItemClickListener(this);
            lvProvince.setSelection(0);

            lvCity = (ListView) window.findViewById(R.id.lvCity);
            lvCity.setOnItemClickListener(this);
            lvDistrict = (ListView) window.findViewById(R.id.lvDistrict);
            lvDistrict.setOnItemClickListener(this);

            // Restores by name, top down: the province, then the city inside it, then the district
            // inside that city. If a name matches nothing, the search stops there and the lower
            // lists get no new adapter.
            if (!TextUtils.isEmpty(currentProvince)) {
                for (int i = 0; i < mProvinces.size(); i++) {
                    if (TextUtils.equals(currentProvince, mProvinces.get(i).getName())) {
                        provinceAdapter.setSelectedItems(i);
                        ProvinceEntity pr = mProvinces.get(i);// 当前选中的省
                        mCitys.clear();
                        mCitys.addAll(pr.getCityItems());
                        cityAdapter = new CityAdapter(context, mCitys);
                        lvCity.setAdapter(cityAdapter);
                        // A currentCity that is not found leaves the district list unloaded, even
                        // though a province matched.
                        for (int c = 0; c < mCitys.size(); c++) {
                            if (TextUtils.equals(currentCity, mCitys.get(c).getName())) {
                                cityAdapter.setSelectedItems(c);
                                CityEntity city = mCitys.get(c);// 当前选中的市
                                mDistricts.clear();
                                mDistricts.addAll(city.getDistrictItems());
                                districtAdapter = new DistrictAdapter(context, mDistricts);
                                lvDistrict.setAdapter(districtAdapter);
                                for (int d = 0; d < mDistricts.size(); d++) {
                                    if (TextUtils.equals(currentDistrict, mDistricts.get(d).getName())) {
                                        districtAdapter.setSelectedItems(d);
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
            } else {
                // The default path needs at least two provinces, two cities in the second province
                // and one district in that city; otherwise get() throws IndexOutOfBoundsException.
                provinceAdapter.setSelectedItems(1);
                ProvinceEntity pr = mProvinces.get(1);// 当前选中的省
                currentProvince = pr.getName();
                mCitys.clear();
                mCitys.addAll(pr.getCityItems());
                cityAdapter = new CityAdapter(context, mCitys);
                lvCity.setAdapter(cityAdapter);
                cityAdapter.setSelectedItems(1);
                CityEntity city = mCitys.get(1);// 当前选中的市
                currentCity = city.getName();
                mDistricts.clear();
                mDistricts.addAll(city.getDistrictItems());
                districtAdapter = new DistrictAdapter(context, mDistricts);
                lvDistrict.setAdapter(districtAdapter);
                districtAdapter.setSelectedItems(0);
                DistrictEntity district = mDistricts.get(0);
                currentDistrict = district.getName();
            }
            // The city and district adapters can still be null when restoring stopped early, hence
            // the null checks.
            provinceAdapter.notifyDataSetChanged();
            if (cityAdapter != null) {
                cityAdapter.notifyDataSetChanged();
            }
            if (districtAdapter != null) {
                districtAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tapped column is found by comparing the AdapterView with each stored ListView.
        if (adapterView == lvProvince) {
            // The row's tag supplies the entity; a row with a null tag is ignored.
            ProvinceEntity province = (ProvinceEntity) view.getTag();
            if (province != null) {
                currentProvince = province.getName();
                mCitys.clear();
                mCitys.addAll(province.getCityItems());
                provinceAdapter.setSelectedItems(i);
                cityAdapter = new CityAdapter(context, province.getCityItems());
                lvCity.setAdapter(cityAdapter);
                lvCity.setSelection(0);
                // The first city and its first district become the current selection. An empty
                // district list would make mDistricts.get(0) throw.
                cityAdapter.setSelectedItems(0);
                CityEntity c = (CityEntity) cityAdapter.getItem(0);
                currentCity = c.getName();
                mDistricts.clear();
                mDistricts.addAll(c.getDistrictItems());
                districtAdapter = new DistrictAdapter(context, mDistricts);
                lvDistrict.setAdapter(districtAdapter);
                districtAdapter.setSelectedItems(0);
                currentDistrict = mDistricts.get(0).getName();
                provinceAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                districtAdapter.notifyDataSetChanged();
            }
        } else if (adapterView == lvCity) {
            CityEntity city = (CityEntity) view.getTag();
            if (city != null) {
                currentCity = city.getName();
                mDistricts.clear();
                mDistricts.addAll(city.getDistrictItems());
                districtAdapter = new DistrictAdapter(context, mDistricts);
                lvDistrict.setAdapter(districtAdapter);
                // Picking a city keeps the province, reloads the districts and selects the first
                // one, so all three names stay consistent.
                cityAdapter.setSelectedItems(i);
                currentDistrict = mDistricts.get(0).getName();
                districtAdapter.setSelectedItems(0);
                cityAdapter.notifyDataSetChanged();
                districtAdapter.notifyDataSetChanged();
            }
        } else if (adapterView == lvDistrict) {
            // Last step of the cascade: store the district name, close the dialog, then tell the
            // listener, which can read all three names through the getters.
            districtAdapter.setSelectedItems(i);
            currentDistrict = mDistricts.get(i).getName();
            districtAdapter.notifyDataSetChanged();
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(this);
            }
        }
    }

    @Override
    protected void dialogOk() {
        super.dialogOk();
    }

    /**
     * 隐藏省、市列表
     */
    public void setenable() {
        // lvProvince and lvCity are only assigned in show(), so calling this earlier throws
        // NullPointerException; afterwards only the district column stays visible.
        lvProvince.setVisibility(View.GONE);
        lvCity.setVisibility(View.GONE);
    }
}
