/*
 * ButterKnife binder that binds BaseActivity's fields through the superclass and then finds seven
 * views by id. These are the return layout, the title text, the right-hand text, the list_message
 * list stored as listView, the cb_zpwh check box, the tvdelete_zpwh text and the layout_zpwh
 * layout, each cast to its field's type. unbind runs the base unbind and then sets all seven
 * fields to null.
 */
package com.bx.activity.ui.menu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity$$ViewBinder;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class HuoDongMessageActivity$$ViewBinder<T extends HuoDongMessageActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails, naming the quoted field description, if the id is not found in the
    // source.
    view = finder.findRequiredView(source, R.id.layout_return, "field 'layout_return'");
    target.layout_return = finder.castView(view, R.id.layout_return, "field 'layout_return'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'text_title'");
    target.text_title = finder.castView(view, R.id.text_title, "field 'text_title'");
    view = finder.findRequiredView(source, R.id.text_right, "field 'text_right'");
    target.text_right = finder.castView(view, R.id.text_right, "field 'text_right'");
    // The id list_message is bound to the field named listView, so here the id and the field name
    // differ.
    view = finder.findRequiredView(source, R.id.list_message, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_message, "field 'listView'");
    view = finder.findRequiredView(source, R.id.cb_zpwh, "field 'cb_zpwh'");
    target.cb_zpwh = finder.castView(view, R.id.cb_zpwh, "field 'cb_zpwh'");
    view = finder.findRequiredView(source, R.id.tvdelete_zpwh, "field 'tvdelete_zpwh'");
    target.tvdelete_zpwh = finder.castView(view, R.id.tvdelete_zpwh, "field 'tvdelete_zpwh'");
    view = finder.findRequiredView(source, R.id.layout_zpwh, "field 'layout_zpwh'");
    target.layout_zpwh = finder.castView(view, R.id.layout_zpwh, "field 'layout_zpwh'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.layout_return = null;
    target.text_title = null;
    target.text_right = null;
    target.listView = null;
    target.cb_zpwh = null;
    target.tvdelete_zpwh = null;
    target.layout_zpwh = null;
  }
}
