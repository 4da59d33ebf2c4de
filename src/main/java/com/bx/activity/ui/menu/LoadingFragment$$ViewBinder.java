/*
 * Binds LoadingFragment's single annotated field: the view with id loaidng_loading becomes
 * listView, which must be a PullToRefreshListView, and unbind sets it back to null.
 */
package com.bx.activity.ui.menu;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.activity.R;

public class LoadingFragment$$ViewBinder<T extends com.bx.activity.ui.menu.LoadingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.loaidng_loading, "field 'listView'");
    target.listView = finder.castView(view, R.id.loaidng_loading, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
