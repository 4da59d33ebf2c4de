/*
 * Wires the activity's @Bind view fields to the views in its layout and clears them again. bind
 * first lets the base class binder fill its own fields. It then looks up each view by resource id
 * and casts it to the field's declared type. unbind also calls the base class first, then sets
 * each of those fields to null. The id and field pairs must match the @Bind annotations on the
 * activity, so adding or renaming a bound view means changing both methods here.
 */
package com.bx.activity.ui.menu;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.activity.R;

public class AboutMineActivity$$ViewBinder<T extends com.bx.activity.ui.menu.AboutMineActivity> extends com.bx.activity.base.BaseActivity$$ViewBinder<T> {
  /**
   * ButterKnife.bind passes in the finder and source; for an activity the source is the activity
   * itself, so each lookup searches its content view. Every view here is required, so bind must
   * run after the layout has been set or the first lookup fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Binds the fields declared in BaseActivity before this class's own, the same parent-first
    // order that unbind uses.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from the inflated views. castView throws if the
    // view cannot be assigned to the field's type. The quoted text names the field in that error
    // message.
    view = finder.findRequiredView(source, R.id.ivFunction, "field 'ivFunction'");
    target.ivFunction = finder.castView(view, R.id.ivFunction, "field 'ivFunction'");
    view = finder.findRequiredView(source, R.id.linear_head, "field 'linear_head'");
    target.linear_head = finder.castView(view, R.id.linear_head, "field 'linear_head'");
    view = finder.findRequiredView(source, R.id.rl_sex, "field 'rl_sex'");
    target.rl_sex = finder.castView(view, R.id.rl_sex, "field 'rl_sex'");
    view = finder.findRequiredView(source, R.id.rl_age, "field 'rl_age'");
    target.rl_age = finder.castView(view, R.id.rl_age, "field 'rl_age'");
    view = finder.findRequiredView(source, R.id.rl_sign, "field 'rl_sign'");
    target.rl_sign = finder.castView(view, R.id.rl_sign, "field 'rl_sign'");
    view = finder.findRequiredView(source, R.id.rl_hunyin, "field 'rl_hunyin'");
    target.rl_hunyin = finder.castView(view, R.id.rl_hunyin, "field 'rl_hunyin'");
    view = finder.findRequiredView(source, R.id.rl_company, "field 'rl_company'");
    target.rl_company = finder.castView(view, R.id.rl_company, "field 'rl_company'");
    view = finder.findRequiredView(source, R.id.rl_work, "field 'rl_work'");
    target.rl_work = finder.castView(view, R.id.rl_work, "field 'rl_work'");
    view = finder.findRequiredView(source, R.id.rl_company_address, "field 'rl_company_address'");
    target.rl_company_address = finder.castView(view, R.id.rl_company_address, "field 'rl_company_address'");
    view = finder.findRequiredView(source, R.id.rl_home_address, "field 'rl_home_address'");
    target.rl_home_address = finder.castView(view, R.id.rl_home_address, "field 'rl_home_address'");
    view = finder.findRequiredView(source, R.id.img_detail_ivHead, "field 'img_detail_ivHead'");
    target.img_detail_ivHead = finder.castView(view, R.id.img_detail_ivHead, "field 'img_detail_ivHead'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    // From here on, field names differ from id names (tv_sex binds to tvSex), so the description
    // string follows the field, not the id.
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.img2, "field 'img2'");
    target.img2 = finder.castView(view, R.id.img2, "field 'img2'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.img3, "field 'img3'");
    target.img3 = finder.castView(view, R.id.img3, "field 'img3'");
    view = finder.findRequiredView(source, R.id.tv_hunyin, "field 'tvHunyin'");
    target.tvHunyin = finder.castView(view, R.id.tv_hunyin, "field 'tvHunyin'");
    view = finder.findRequiredView(source, R.id.img4, "field 'img4'");
    target.img4 = finder.castView(view, R.id.img4, "field 'img4'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.img5, "field 'img5'");
    target.img5 = finder.castView(view, R.id.img5, "field 'img5'");
    view = finder.findRequiredView(source, R.id.tv_work_type, "field 'tvWorkType'");
    target.tvWorkType = finder.castView(view, R.id.tv_work_type, "field 'tvWorkType'");
    view = finder.findRequiredView(source, R.id.img6, "field 'img6'");
    target.img6 = finder.castView(view, R.id.img6, "field 'img6'");
    view = finder.findRequiredView(source, R.id.tv_company_address, "field 'tvCompanyAddress'");
    target.tvCompanyAddress = finder.castView(view, R.id.tv_company_address, "field 'tvCompanyAddress'");
    view = finder.findRequiredView(source, R.id.img7, "field 'img7'");
    target.img7 = finder.castView(view, R.id.img7, "field 'img7'");
    view = finder.findRequiredView(source, R.id.tv_home_address, "field 'tvHomeAddress'");
    target.tvHomeAddress = finder.castView(view, R.id.tv_home_address, "field 'tvHomeAddress'");
    view = finder.findRequiredView(source, R.id.img8, "field 'img8'");
    target.img8 = finder.castView(view, R.id.img8, "field 'img8'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds its views after unbinding.
   * Any later use of these fields sees null.
   */
  @Override public void unbind(T target) {
    // Runs the base class unbind first, mirroring the order in bind.
    super.unbind(target);

    target.ivFunction = null;
    target.linear_head = null;
    target.rl_sex = null;
    target.rl_age = null;
    target.rl_sign = null;
    target.rl_hunyin = null;
    target.rl_company = null;
    target.rl_work = null;
    target.rl_company_address = null;
    target.rl_home_address = null;
    target.img_detail_ivHead = null;
    target.rl = null;
    target.tvSex = null;
    target.img1 = null;
    target.tvAge = null;
    target.img2 = null;
    target.tvSign = null;
    target.img3 = null;
    target.tvHunyin = null;
    target.img4 = null;
    target.tvCompany = null;
    target.img5 = null;
    target.tvWorkType = null;
    target.img6 = null;
    target.tvCompanyAddress = null;
    target.img7 = null;
    target.tvHomeAddress = null;
    target.img8 = null;
  }
}
