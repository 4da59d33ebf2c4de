/*
 * Binds the splash screen's image view after the base binder has run: it finds the view by id as a
 * required view and casts it into the field. Unbind clears the field after the base unbind.
 */
package com.bx.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bx.activity.base.BaseActivity$$ViewBinder;

public class UiStartActivity$$ViewBinder<T extends UiStartActivity> extends BaseActivity$$ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.img_splash, "field 'img_splash'");
    target.img_splash = finder.castView(view, R.id.img_splash, "field 'img_splash'");
  }

  public void unbind(T target) {
    super.unbind(target);

    target.img_splash = null;
  }
}
