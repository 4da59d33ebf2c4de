/*
 * Wires the login screen's views into a LoginActivity instance. bind looks up each required view
 * by resource id and assigns it to the matching field, and unbind clears those fields again. Both
 * do so after the parent binder has handled the base-class fields.
 */
package com.bx.activity.ui.login;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity$$ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * Each view is found with findRequiredView and then cast to the field's declared type by
     * castView. The quoted text names the field in the error message if the lookup or the cast
     * fails.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.vpHomeBanner, "field 'vpHomeBanner'");
        target.vpHomeBanner = finder.castView(view, R.id.vpHomeBanner, "field 'vpHomeBanner'");
        view = finder.findRequiredView(source, R.id.edit_account, "field 'edit_account'");
        target.edit_account = finder.castView(view, R.id.edit_account, "field 'edit_account'");
        view = finder.findRequiredView(source, R.id.edit_passWord, "field 'edit_passWord'");
        target.edit_passWord = finder.castView(view, R.id.edit_passWord, "field 'edit_passWord'");
        // The button field btn_register is bound from the btn_go_register id, so the field name
        // and the id differ here.
        view = finder.findRequiredView(source, R.id.btn_go_register, "field 'btn_register'");
        target.btn_register = finder.castView(view, R.id.btn_go_register, "field 'btn_register'");
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login'");
        target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
        view = finder.findRequiredView(source, R.id.no_login, "field 'no_login'");
        target.no_login = finder.castView(view, R.id.no_login, "field 'no_login'");
        view = finder.findRequiredView(source, R.id.layout_weixin, "field 'layout_weixin'");
        target.layout_weixin = finder.castView(view, R.id.layout_weixin, "field 'layout_weixin'");
        view = finder.findRequiredView(source, R.id.layout_QQ, "field 'layout_QQ'");
        target.layout_QQ = finder.castView(view, R.id.layout_QQ, "field 'layout_QQ'");
        view = finder.findRequiredView(source, R.id.found_pass, "field 'found_pass'");
        target.found_pass = finder.castView(view, R.id.found_pass, "field 'found_pass'");
        view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
        target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    }

    /**
     * Sets every field bound above back to null so the activity stops referencing its views. The
     * parent's unbind runs first, mirroring the order in bind.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.vpHomeBanner = null;
        target.edit_account = null;
        target.edit_passWord = null;
        target.btn_register = null;
        target.btn_login = null;
        target.no_login = null;
        target.layout_weixin = null;
        target.layout_QQ = null;
        target.found_pass = null;
        target.rl = null;
    }
}
