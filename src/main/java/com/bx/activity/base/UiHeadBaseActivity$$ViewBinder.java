/*
 * Binds the title bar views: it first runs the parent binder for view1, then looks up btnBack and
 * tvTitle and casts them to their field types. Unbind clears all three fields.
 */
package com.bx.activity.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.activity.R;

public class UiHeadBaseActivity$$ViewBinder<T extends UiHeadBaseActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so view1 is bound even when only this subclass binder is used.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    // castView fails with the field description if the found view is not an ImageView.
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    // Clears the parent's view1 as well as the two title bar fields below.
    super.unbind(target);
    target.btnBack = null;
    target.tvTitle = null;
  }
}
