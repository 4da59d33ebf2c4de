/*
 * Generated ButterKnife binder that looks up the four views of WoDingyueActivity's layout by id
 * and stores them in the activity's fields, after the base binder has bound BaseActivity's own
 * fields; unbind clears the same four fields.
 */
package com.bx.activity.ui.menu;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity$$ViewBinder;

public class WoDingyueActivity$$ViewBinder<T extends com.bx.activity.ui.menu.WoDingyueActivity>
    extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // view being bound, so a layout without it cannot bind.
    view = finder.findRequiredView(source, R.id.layout_return, "field 'layout_return'");
    target.layout_return = finder.castView(view, R.id.layout_return, "field 'layout_return'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'text_title'");
    target.text_title = finder.castView(view, R.id.text_title, "field 'text_title'");
    view = finder.findRequiredView(source, R.id.text_right, "field 'text_right'");
    target.text_right = finder.castView(view, R.id.text_right, "field 'text_right'");
    view = finder.findRequiredView(source, R.id.grid_choose, "field 'gridChoose'");
    target.gridChoose = finder.castView(view, R.id.grid_choose, "field 'gridChoose'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.layout_return = null;
    target.text_title = null;
    target.text_right = null;
    target.gridChoose = null;
  }
}
