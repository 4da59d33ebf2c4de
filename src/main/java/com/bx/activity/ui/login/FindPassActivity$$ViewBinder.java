/*
 * Wires FindPassActivity's eleven annotated views from the layout into its fields: the header
 * views, text_go_login, the four edit fields, layout_yanzhengma and the two buttons. This happens
 * after the parent binder has filled the inherited fields. unbind clears the same eleven fields
 * once the parent has unbound, which drops the activity's references to the view tree.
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

public class FindPassActivity$$ViewBinder<T extends FindPassActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so that the fields declared by BaseActivity are bound before this activity's
        // own.
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws using the quoted field description when the id is not in the
        // layout. castView does the same when the view is not of the field's type. The strings
        // only matter for those error messages.
        view = finder.findRequiredView(source, R.id.layout_return, "field 'layoutReturn'");
        target.layoutReturn = finder.castView(view, R.id.layout_return, "field 'layoutReturn'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.text_right, "field 'textRight'");
        target.textRight = finder.castView(view, R.id.text_right, "field 'textRight'");
        view = finder.findRequiredView(source, R.id.text_go_login, "field 'textGoLogin'");
        target.textGoLogin = finder.castView(view, R.id.text_go_login, "field 'textGoLogin'");
        view = finder.findRequiredView(source, R.id.zhaohui_edit_account, "field 'zhaohuiEditAccount'");
        target.zhaohuiEditAccount = finder.castView(view, R.id.zhaohui_edit_account, "field 'zhaohuiEditAccount'");
        view = finder.findRequiredView(source, R.id.edit_yanzhengma, "field 'editYanzhengma'");
        target.editYanzhengma = finder.castView(view, R.id.edit_yanzhengma, "field 'editYanzhengma'");
        view = finder.findRequiredView(source, R.id.btn_yanzhengma, "field 'btnYanzhengma'");
        target.btnYanzhengma = finder.castView(view, R.id.btn_yanzhengma, "field 'btnYanzhengma'");
        view = finder.findRequiredView(source, R.id.layout_yanzhengma, "field 'layoutYanzhengma'");
        target.layoutYanzhengma = finder.castView(view, R.id.layout_yanzhengma, "field 'layoutYanzhengma'");
        view = finder.findRequiredView(source, R.id.zhaohui_edit_passWord, "field 'zhaohuiEditPassWord'");
        target.zhaohuiEditPassWord = finder.castView(view, R.id.zhaohui_edit_passWord, "field 'zhaohuiEditPassWord'");
        view = finder.findRequiredView(source, R.id.zhaohui_edit_passWord2, "field 'zhaohuiEditPassWord2'");
        target.zhaohuiEditPassWord2 = finder.castView(view, R.id.zhaohui_edit_passWord2, "field 'zhaohuiEditPassWord2'");
        view = finder.findRequiredView(source, R.id.btn_zhaohui, "field 'btnZhaohui'");
        target.btnZhaohui = finder.castView(view, R.id.btn_zhaohui, "field 'btnZhaohui'");
    }

    /**
     * Nulling the fields mirrors bind one for one, so a field added to bind needs a matching line
     * here.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.layoutReturn = null;
        target.textTitle = null;
        target.textRight = null;
        target.textGoLogin = null;
        target.zhaohuiEditAccount = null;
        target.editYanzhengma = null;
        target.btnYanzhengma = null;
        target.layoutYanzhengma = null;
        target.zhaohuiEditPassWord = null;
        target.zhaohuiEditPassWord2 = null;
        target.btnZhaohui = null;
    }
}
