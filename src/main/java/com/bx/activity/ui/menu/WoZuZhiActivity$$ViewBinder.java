/*
 * Generated ButterKnife binder for WoZuZhiActivity. After the base binder runs, it finds each of
 * the eleven views by id in the source and casts it to the type of the matching activity field;
 * unbind sets those same fields back to null. The quoted strings only label the field in the error
 * raised when a lookup or cast fails.
 */
package com.bx.activity.ui.menu;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity$$ViewBinder;

public class WoZuZhiActivity$$ViewBinder<T extends com.bx.activity.ui.menu.WoZuZhiActivity>
    extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup is required: a missing id stops binding with an error rather than leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.layout_return, "field 'layout_return'");
    target.layout_return = finder.castView(view, R.id.layout_return, "field 'layout_return'");
    view = finder.findRequiredView(source, R.id.layout_bianji, "field 'layout_bianji'");
    target.layout_bianji = finder.castView(view, R.id.layout_bianji, "field 'layout_bianji'");
    view = finder.findRequiredView(source, R.id.list_mine, "field 'list_mine'");
    // castView converts to the declared field type, so the view with this id must be a
    // PullToRefreshListView.
    target.list_mine = finder.castView(view, R.id.list_mine, "field 'list_mine'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_bianji, "field 'textBianji'");
    target.textBianji = finder.castView(view, R.id.text_bianji, "field 'textBianji'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.cb_zpwh, "field 'cbZpwh'");
    target.cbZpwh = finder.castView(view, R.id.cb_zpwh, "field 'cbZpwh'");
    view = finder.findRequiredView(source, R.id.tvok_zpwh, "field 'tvokZpwh'");
    target.tvokZpwh = finder.castView(view, R.id.tvok_zpwh, "field 'tvokZpwh'");
    view = finder.findRequiredView(source, R.id.tvdelete_zpwh, "field 'tvdeleteZpwh'");
    target.tvdeleteZpwh = finder.castView(view, R.id.tvdelete_zpwh, "field 'tvdeleteZpwh'");
    view = finder.findRequiredView(source, R.id.layout_zpwh, "field 'layoutZpwh'");
    target.layoutZpwh = finder.castView(view, R.id.layout_zpwh, "field 'layoutZpwh'");
    view = finder.findRequiredView(source, R.id.ll_kong, "field 'll_kong'");
    target.ll_kong = finder.castView(view, R.id.ll_kong, "field 'll_kong'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the references after super.unbind lets the views be released even if the activity
    // object lives on.
    target.layout_return = null;
    target.layout_bianji = null;
    target.list_mine = null;
    target.textTitle = null;
    target.textBianji = null;
    target.rl = null;
    target.cbZpwh = null;
    target.tvokZpwh = null;
    target.tvdeleteZpwh = null;
    target.layoutZpwh = null;
    target.ll_kong = null;
  }
}
