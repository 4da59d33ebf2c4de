/*
 * Binds FeekActivity's close icon, submit button, input box and counter text from the layout after
 * the base binder runs, and nulls the same fields on unbind. Each view is found by id with
 * findRequiredView and then cast to the field's declared type with castView. A missing view makes
 * bind fail, and the quoted field name appears in that error.
 */
package com.bx.activity.ui.menu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity$$ViewBinder;

public class FeekActivity$$ViewBinder<T extends FeekActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base fields are bound first, then the four fields of this screen.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ivFunction, "field 'ivFunction'");
    target.ivFunction = finder.castView(view, R.id.ivFunction, "field 'ivFunction'");
    view = finder.findRequiredView(source, R.id.commmitBtn, "field 'commmitBtn'");
    target.commmitBtn = finder.castView(view, R.id.commmitBtn, "field 'commmitBtn'");
    view = finder.findRequiredView(source, R.id.etFeedBack, "field 'etFeedBack'");
    target.etFeedBack = finder.castView(view, R.id.etFeedBack, "field 'etFeedBack'");
    view = finder.findRequiredView(source, R.id.text_num, "field 'text_num'");
    target.text_num = finder.castView(view, R.id.text_num, "field 'text_num'");
  }

  @Override public void unbind(T target) {
    // The base fields are released before this screen's four fields are nulled.
    super.unbind(target);

    target.ivFunction = null;
    target.commmitBtn = null;
    target.etFeedBack = null;
    target.text_num = null;
  }
}
