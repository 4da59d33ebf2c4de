/*
 * ButterKnife binder that looks up the view with id fragment_finish in the source, casts it to
 * PullToRefreshListView and stores it in the fragment's listView; unbind sets that field back to
 * null.
 */
package com.bx.activity.ui.menu;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.activity.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FinishFragment$$ViewBinder<T extends FinishFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_finish, "field 'listView'");
    target.listView = finder.castView(view, R.id.fragment_finish, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
