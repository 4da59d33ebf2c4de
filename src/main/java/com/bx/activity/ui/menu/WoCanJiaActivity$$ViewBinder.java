/*
 * Binds WoCanJiaActivity's return layout, title and the two radio buttons rb1 and rb2 by resource
 * id after the BaseActivity binder has run, casting each to its field type. On unbind, the parent
 * clears its fields first and then these four are set to null.
 */
package com.bx.activity.ui.menu;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity$$ViewBinder;

public class WoCanJiaActivity$$ViewBinder<T extends WoCanJiaActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.layout_return, "field 'layout_return'");
    target.layout_return = finder.castView(view, R.id.layout_return, "field 'layout_return'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'text_title'");
    target.text_title = finder.castView(view, R.id.text_title, "field 'text_title'");
    view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
    target.rb1 = finder.castView(view, R.id.rb1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
    target.rb2 = finder.castView(view, R.id.rb2, "field 'rb2'");
  }

  /**
   * Each field set in bind is cleared here, so the activity holds none of these views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.layout_return = null;
    target.text_title = null;
    target.rb1 = null;
    target.rb2 = null;
  }
}
