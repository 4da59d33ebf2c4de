/*
 * Supplies province rows to a list widget: each row shows the province name, keeps its
 * ProvinceEntity as the view tag, and is highlighted when its position equals the selected index.
 * The index starts at 0, so the first province is highlighted by default. setSelectedItems only
 * stores the new index, and the list must be redrawn for the change to appear.
 */
package com.bx.activity.adapter.area;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bx.activity.R;
import com.bx.activity.entity.area.ProvinceEntity;
import com.bx.frame.utils.FontUtils;

import java.util.List;

/**
 * 省份适配器
 */
public class ProvinceAdapter extends BaseAdapter {
    protected List<ProvinceEntity> items;// 数据集
    private LayoutInflater mInflater;// 布局装载器对象
    private Context context;
    /**
     * Position of the highlighted row; a value outside the list leaves every row in the normal
     * style.
     */
    private int selectedItems;

    public ProvinceAdapter(Context context, List<ProvinceEntity> list) {
        this.items = list;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        selectedItems = 0;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it does not stay with an entity if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProvinceEntity province = items.get(position);
        // Inflation and font setup run only for new rows, while text, tag and style are reapplied
        // on every call because recycled rows carry old values.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.ui_province_item, null);
            FontUtils.logingViewFont(convertView);
        }
        TextView tvProvince = ((TextView) convertView
                .findViewById(R.id.tvProvinceItem));
        tvProvince.setText(province.getName());
        // Code that holds a row view can read the province back through getTag without looking up
        // its position.
        convertView.setTag(province);
        if (selectedItems == position) {
            convertView.setBackgroundColor(context.getResources().getColor(
                    R.color.whilt));
            tvProvince.setTextSize(18);
            tvProvince.setTextColor(context.getResources().getColor(
                    R.color.systemcolor));

        } else {
            tvProvince.setTextSize(16);
            convertView.setBackgroundColor(context.getResources().getColor(
                    R.color.whilt));
            tvProvince.setTextColor(context.getResources().getColor(
                    R.color.text_blank));
        }

        return convertView;
    }

    public int getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(int selectedItems) {
        this.selectedItems = selectedItems;
    }
}
