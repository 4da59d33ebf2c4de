/*
 * Binds the welcome screen's pager, radio group and text view after the base binder has bound its
 * own fields. Each view is found by id as a required view and cast into the field of the same
 * name. Unbind calls the base unbind first and then sets all three fields to null, which undoes
 * bind.
 */
package com.bx.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.activity.base.BaseActivity$$ViewBinder;

public class UiWlcomActivity$$ViewBinder<T extends UiWlcomActivity> extends BaseActivity$$ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = finder.castView(view, R.id.rg, "field 'rg'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
  }

  public void unbind(T target) {
    super.unbind(target);

    target.vp = null;
    target.rg = null;
    target.tv = null;
  }
}
