/*
 * Copies the views of a Wocanjia2 screen into its fields and clears them again. The base activity
 * binder runs first, then ten lookups follow. Each lookup calls findRequiredView and then castView
 * to the field's widget type; the quoted field name is the text used if a view is missing or has
 * the wrong type. unbind clears the base fields first, then sets the same ten fields to null so
 * the activity stops holding its views.
 */
package com.bx.activity.ui.menu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity$$ViewBinder;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * The type bound matches the target's package-visible fields, which this binder writes directly
 * rather than through setters.
 */
public class Wocanjia2$$ViewBinder<T extends Wocanjia2>
  extends BaseActivity$$ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // The parent binder fills the fields declared on BaseActivity before the ones below, which
    // belong only to Wocanjia2.
    super.bind(finder, target, source);
    // Every pair below repeats one step: find the view by id in source, then cast it into the
    // field of the matching type.
    View view1 = (View)finder.findRequiredView(source, R.id.layout_return, "field 'layout_return'");
    target.layout_return = ((LinearLayout)finder.castView(view1, R.id.layout_return, "field 'layout_return'"));
    View view2 = (View)finder.findRequiredView(source, R.id.text_title, "field 'text_title'");
    target.text_title = ((TextView)finder.castView(view2, R.id.text_title, "field 'text_title'"));
    View view3 = (View)finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
    target.rb1 = ((RadioButton)finder.castView(view3, R.id.rb1, "field 'rb1'"));
    View view4 = (View)finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
    target.rb2 = ((RadioButton)finder.castView(view4, R.id.rb2, "field 'rb2'"));
    View view5 = (View)finder.findRequiredView(source, R.id.text_right, "field 'text_right'");
    target.text_right = ((TextView)finder.castView(view5, R.id.text_right, "field 'text_right'"));
    View view6 = (View)finder.findRequiredView(source, R.id.list_jinxingzhong, "field 'list_jinxingzhong'");
    target.list_jinxingzhong = ((PullToRefreshListView)finder.castView(view6, R.id.list_jinxingzhong, "field 'list_jinxingzhong'"));
    View view7 = (View)finder.findRequiredView(source, R.id.list_yiwancheng, "field 'list_yiwancheng'");
    target.list_yiwancheng = ((PullToRefreshListView)finder.castView(view7, R.id.list_yiwancheng, "field 'list_yiwancheng'"));
    View view8 = (View)finder.findRequiredView(source, R.id.layout_zpwh, "field 'layout_zpwh'");
    target.layout_zpwh = ((LinearLayout)finder.castView(view8, R.id.layout_zpwh, "field 'layout_zpwh'"));
    View view9 = (View)finder.findRequiredView(source, R.id.cb_zpwh, "field 'cb_zpwh'");
    target.cb_zpwh = ((CheckBox)finder.castView(view9, R.id.cb_zpwh, "field 'cb_zpwh'"));
    View view10 = (View)finder.findRequiredView(source, R.id.tvdelete_zpwh, "field 'tvdelete_zpwh'");
    target.tvdelete_zpwh = ((TextView)finder.castView(view10, R.id.tvdelete_zpwh, "field 'tvdelete_zpwh'"));
  }
  
  @Override
  public void unbind(T target)
  {
    // Fields are nulled in the same set that bind filled, so any field added above needs a
    // matching line here.
    super.unbind(target);
    target.layout_return = null;
    target.text_title = null;
    target.rb1 = null;
    target.rb2 = null;
    target.text_right = null;
    target.list_jinxingzhong = null;
    target.list_yiwancheng = null;
    target.layout_zpwh = null;
    target.cb_zpwh = null;
    target.tvdelete_zpwh = null;
  }
}
