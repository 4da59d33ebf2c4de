/*
 * Fills a row holder for the category adapter. For each of five ids it finds a required view in
 * the source and casts it into the field of the same name. Unbind nulls the same five fields. The
 * binder implements ButterKnife's ViewBinder directly and has no superclass to call first.
 */
package com.bx.activity.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.activity.R;

public class DingYueHuoDongAdapter$ViewHolder$$ViewBinder<T extends DingYueHuoDongAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // The quoted field name is used only in the message ButterKnife builds when the lookup or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.interest_head, "field 'interestHead'");
    target.interestHead = finder.castView(view, R.id.interest_head, "field 'interestHead'");
    view = finder.findRequiredView(source, R.id.text_choose_yuan, "field 'textChooseYuan'");
    target.textChooseYuan = finder.castView(view, R.id.text_choose_yuan, "field 'textChooseYuan'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
    target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
  }

  public void unbind(T target) {
    target.interestHead = null;
    target.textChooseYuan = null;
    target.textContent = null;
    target.layoutContent = null;
    target.linearLayout = null;
  }
}
