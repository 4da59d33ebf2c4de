/*
 * Supplies city rows to a list widget: each row shows a city's name, keeps its CityEntity as the
 * view tag, and is styled by comparing its position with one selected index. The index starts at 0
 * and changes only through setSelectedItems, which does not notify the list, so rows keep their
 * old look until they are bound again.
 */
package com.bx.activity.adapter.area;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bx.activity.R;
import com.bx.activity.entity.area.CityEntity;
import com.bx.frame.utils.FontUtils;

import java.util.List;

/**
 * 城市适配器
 */
public class CityAdapter extends BaseAdapter {
	protected List<CityEntity> items;// 数据集
	private LayoutInflater mInflater;// 布局装载器对象
	private Context context;
	/**
	 * Position of the highlighted row; a value outside the list leaves every row in the normal
	 * style.
	 */
	private int selectedItems;

	public CityAdapter(Context context, List<CityEntity> list) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityEntity city = items.get(position);
		// Recycled rows skip inflation and font setup, so every property set below must be set on
		// each call to clear the previous row's state.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.ui_city_item, null);
			FontUtils.logingViewFont(convertView);
		}
		TextView tvCity = ((TextView) convertView
				.findViewById(R.id.tvCityItem));
		tvCity.setText(city.getName());
		convertView.setTag(city);
		if (selectedItems == position) {
			convertView.setBackgroundColor(context.getResources().getColor(
					R.color.whilt));
			tvCity.setTextSize(18);
			tvCity.setTextColor(context.getResources().getColor(
					R.color.systemcolor));

		} else {
			convertView.setBackgroundColor(context.getResources().getColor(
					R.color.whilt));
			tvCity.setTextSize(16);
			tvCity.setTextColor(context.getResources().getColor(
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
