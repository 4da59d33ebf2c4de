/*
 * ButterKnife binder that first lets the BaseActivity binder bind its own fields. It then looks up
 * the return layout, the title text and list_guanzhu by id, casts each to its field type and
 * stores it on the activity; unbind clears them after the base unbind.
 */
package com.bx.activity.ui.menu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity$$ViewBinder;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class GuanzhuPersonActivity$$ViewBinder<T extends GuanzhuPersonActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.layout_return, "field 'layout_return'");
    target.layout_return = finder.castView(view, R.id.layout_return, "field 'layout_return'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'text_title'");
    target.text_title = finder.castView(view, R.id.text_title, "field 'text_title'");
    view = finder.findRequiredView(source, R.id.list_guanzhu, "field 'list_guanzhu'");
    target.list_guanzhu = finder.castView(view, R.id.list_guanzhu, "field 'list_guanzhu'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Setting the fields to null drops the activity's references to these views once it is
    // unbound.
    target.layout_return = null;
    target.text_title = null;
    target.list_guanzhu = null;
  }
}
