/*
 * Populates ChooseInterestActivity's return bar, title, right-hand text and grid fields from the
 * layout, after the parent binder has filled the inherited fields. unbind nulls the same four
 * fields after the parent's unbind, so the activity no longer holds those views.
 */
package com.bx.activity.ui.home;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity$$ViewBinder;

public class ChooseInterestActivity$$ViewBinder<T extends ChooseInterestActivity>
    extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup throws with the quoted description if the id is missing from the layout or the
    // view cannot be cast to the field's type. A layout change must therefore keep all four ids.
    view = finder.findRequiredView(source, R.id.layout_return, "field 'layoutReturn'");
    target.layoutReturn = finder.castView(view, R.id.layout_return, "field 'layoutReturn'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_right, "field 'textRight'");
    target.textRight = finder.castView(view, R.id.text_right, "field 'textRight'");
    view = finder.findRequiredView(source, R.id.grid_choose, "field 'gridChoose'");
    target.gridChoose = finder.castView(view, R.id.grid_choose, "field 'gridChoose'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.layoutReturn = null;
    target.textTitle = null;
    target.textRight = null;
    target.gridChoose = null;
  }
}
