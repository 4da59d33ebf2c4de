/*
 * Looks up the view with id view1 in the source when an activity is bound, stores it in
 * BaseActivity.view1, and clears that field on unbind.
 */
package com.bx.activity.base;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.activity.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted field description if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
  }

  @Override public void unbind(T target) {
    target.view1 = null;
  }
}
