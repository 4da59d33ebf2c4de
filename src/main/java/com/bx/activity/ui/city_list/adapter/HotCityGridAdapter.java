/*
 * Grid adapter that shows one text cell for each string in the supplied hot-city list, in list
 * order. The count and items read the list it was given directly. getView reuses recycled cells
 * through a holder stored as the view tag.
 */
package com.bx.activity.ui.city_list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bx.activity.R;
import com.bx.frame.utils.FontUtils;

import java.util.List;

/**
 * 热门城市适配器
 */

public final class HotCityGridAdapter extends BaseAdapter
{

    private List<String> list;

    private Context context;

    public HotCityGridAdapter(Context context, List<String> list)
    {
        this.list = list;
        this.context = context;
    }

    /** 
     * {@inheritDoc}
     */
    public final int getCount()
    {
        return list.size();
    }

    /** 
     * {@inheritDoc}
     */
    public final Object getItem(int position)
    {
        return list.get(position);
    }

    /** 
     * {@inheritDoc}
     */
    public final long getItemId(int position)
    {
        // The position doubles as the item id.
        return position;
    }

    /**
     * {@inheritDoc}
     */
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        MyHolder myHolder;
        // A new cell is inflated, gets the app font once and stores its holder as its tag. A
        // recycled cell only fetches that holder, so the font setup and view lookup are not
        // repeated.
        if (convertView == null)
        {
            myHolder = new MyHolder();
            convertView =
                ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.city_hot_item_layout,
                                                                                                    null);
            FontUtils.logingViewFont(convertView);
            convertView.setTag(myHolder);
            myHolder.textView = (TextView)convertView.findViewById(R.id.city_hot_text);
        }
        else
        {
            myHolder = (MyHolder)convertView.getTag();
        }
        myHolder.textView.setText(list.get(position));
        return convertView;
    }

    private final class MyHolder
    {
        TextView textView;
    }

}
