/*
 * Binds the seven view fields of SettingActivity by resource id after the BaseActivity binder has
 * run, and clears them on unbind in the same parent-first order. Each field is looked up as a
 * required view and cast to its declared type. The exception is the_view, which is declared as a
 * plain View and is assigned without a cast.
 */
package com.bx.activity.ui.menu;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity$$ViewBinder;

public class SettingActivity$$ViewBinder<T extends SettingActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.layout_return, "field 'layout_return'");
    target.layout_return = finder.castView(view, R.id.layout_return, "field 'layout_return'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'text_title'");
    target.text_title = finder.castView(view, R.id.text_title, "field 'text_title'");
    view = finder.findRequiredView(source, R.id.rl_lianxikefu, "field 'rl_lianxikefu'");
    target.rl_lianxikefu = finder.castView(view, R.id.rl_lianxikefu, "field 'rl_lianxikefu'");
    view = finder.findRequiredView(source, R.id.layout_feek, "field 'layout_feek'");
    target.layout_feek = finder.castView(view, R.id.layout_feek, "field 'layout_feek'");
    view = finder.findRequiredView(source, R.id.layout_exit, "field 'layout_exit'");
    target.layout_exit = finder.castView(view, R.id.layout_exit, "field 'layout_exit'");
    // Because the_view is typed View, the found view is stored directly and castView is skipped.
    view = finder.findRequiredView(source, R.id.the_view, "field 'the_view'");
    target.the_view = view;
    view = finder.findRequiredView(source, R.id.ll_qingchuhuancun, "field 'll_qingchuhuancun'");
    target.ll_qingchuhuancun = finder.castView(view, R.id.ll_qingchuhuancun, "field 'll_qingchuhuancun'");
  }

  /**
   * Clears the parent binder's fields first, then each of the seven fields that bind set.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.layout_return = null;
    target.text_title = null;
    target.rl_lianxikefu = null;
    target.layout_feek = null;
    target.layout_exit = null;
    target.the_view = null;
    target.ll_qingchuhuancun = null;
  }
}
