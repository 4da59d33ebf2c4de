/*
 * Attaches the register screen's views to a RegisterActivity and detaches them again. bind first
 * lets the parent binder fill the inherited fields, then looks up each view id in the source and
 * stores the cast view in the matching activity field; unbind clears the same ten fields after the
 * parent clears its own. Every lookup here is required, so a layout missing one of these ids stops
 * binding with an error that names the field.
 */
package com.bx.activity.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity$$ViewBinder;

/**
 * T is bounded by RegisterActivity so the default-access fields assigned below can be reached and
 * typed from this same package.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent fields are bound first, so a failure there stops before any field of this screen is
    // set.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws instead of returning null when the id is absent, and castView fails
    // if the view is not of the field's declared type; the description string is what those error
    // messages report.
    view = finder.findRequiredView(source, R.id.text_title, "field 'text_title'");
    target.text_title = finder.castView(view, R.id.text_title, "field 'text_title'");
    view = finder.findRequiredView(source, R.id.layout_return, "field 'layout_return'");
    target.layout_return = finder.castView(view, R.id.layout_return, "field 'layout_return'");
    view = finder.findRequiredView(source, R.id.register_edit_account, "field 'register_edit_account'");
    target.register_edit_account = finder.castView(view, R.id.register_edit_account, "field 'register_edit_account'");
    view = finder.findRequiredView(source, R.id.register_edit_passWord, "field 'register_edit_passWord'");
    target.register_edit_passWord = finder.castView(view, R.id.register_edit_passWord, "field 'register_edit_passWord'");
    view = finder.findRequiredView(source, R.id.register_edit_passWord2, "field 'register_edit_passWord2'");
    target.register_edit_passWord2 = finder.castView(view, R.id.register_edit_passWord2, "field 'register_edit_passWord2'");
    view = finder.findRequiredView(source, R.id.edit_yanzhengma, "field 'edit_yanzhengma'");
    target.edit_yanzhengma = finder.castView(view, R.id.edit_yanzhengma, "field 'edit_yanzhengma'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btn_register'");
    target.btn_register = finder.castView(view, R.id.btn_register, "field 'btn_register'");
    view = finder.findRequiredView(source, R.id.text_go_login, "field 'text_go_login'");
    target.text_go_login = finder.castView(view, R.id.text_go_login, "field 'text_go_login'");
    view = finder.findRequiredView(source, R.id.btn_yanzhengma, "field 'btn_yanzhengma'");
    target.btn_yanzhengma = finder.castView(view, R.id.btn_yanzhengma, "field 'btn_yanzhengma'");
    view = finder.findRequiredView(source, R.id.tv_yonghuxuzhi, "field 'tv_yonghuxuzhi'");
    target.tv_yonghuxuzhi = finder.castView(view, R.id.tv_yonghuxuzhi, "field 'tv_yonghuxuzhi'");
  }

  /**
   * Undoes bind by nulling every field it set, so the activity keeps no view references once this
   * has run.
   */
  @Override
  public void unbind(T target) {
    // The parent clears its own fields first, mirroring the order used in bind.
    super.unbind(target);

    target.text_title = null;
    target.layout_return = null;
    target.register_edit_account = null;
    target.register_edit_passWord = null;
    target.register_edit_passWord2 = null;
    target.edit_yanzhengma = null;
    target.btn_register = null;
    target.text_go_login = null;
    target.btn_yanzhengma = null;
    target.tv_yonghuxuzhi = null;
  }
}
