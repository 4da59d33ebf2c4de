/*
 * Binds the three views of BaomingRenyuanActivity from the layout source into the activity's
 * fields, and clears them again on unbind. Both methods call the parent binder first, so fields
 * inherited from BaseActivity are handled before these three.
 */
package com.bx.activity.ui.home;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity$$ViewBinder;

public class BaomingRenyuanActivity$$ViewBinder<T extends BaomingRenyuanActivity>
    extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout. castView converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.text_title, "field 'title'");
    target.title = finder.castView(view, R.id.text_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.layout_return, "field 'layout_return'");
    target.layout_return = finder.castView(view, R.id.layout_return, "field 'layout_return'");
    view = finder.findRequiredView(source, R.id.grid_baomignrenyuan, "field 'grid'");
    target.grid = finder.castView(view, R.id.grid_baomignrenyuan, "field 'grid'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.title = null;
    target.layout_return = null;
    target.grid = null;
  }
}
