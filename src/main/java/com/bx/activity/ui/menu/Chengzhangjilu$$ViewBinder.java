/*
 * Attaches the views of a Chengzhangjilu layout to its fields and detaches them again. bind first
 * lets the parent binder fill the inherited fields, then for each of 25 ids finds the required
 * view in the source and stores it in the matching activity field. unbind nulls those same 25
 * fields after the parent has cleared its own, so the activity keeps no view references
 * afterwards. Any absent id, or any view that is not of its field's declared type, stops binding
 * with an error naming the field.
 */
package com.bx.activity.ui.menu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity$$ViewBinder;

/**
 * T is bounded by Chengzhangjilu so the default-access fields assigned below can be reached and
 * typed from this same package.
 */
public class Chengzhangjilu$$ViewBinder<T extends Chengzhangjilu> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent fields are bound first, so a failure there stops before any field of this screen is
    // assigned.
    super.bind(finder, target, source);

    View view;
    // The description uses the Java field name, layoutReturn, not the layout id layout_return, so
    // error messages point at the field to check.
    view = finder.findRequiredView(source, R.id.layout_return, "field 'layoutReturn'");
    target.layoutReturn = finder.castView(view, R.id.layout_return, "field 'layoutReturn'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_right, "field 'textRight'");
    target.textRight = finder.castView(view, R.id.text_right, "field 'textRight'");
    // huiXian is declared as a plain View, so the found view is stored without castView; every
    // other field goes through castView, which fails if the view is not of the declared type.
    view = finder.findRequiredView(source, R.id.hui_xian, "field 'huiXian'");
    target.huiXian = view;
    view = finder.findRequiredView(source, R.id.ll_guize, "field 'llGuize'");
    target.llGuize = finder.castView(view, R.id.ll_guize, "field 'llGuize'");
    view = finder.findRequiredView(source, R.id.tv_dengji_biaoqian, "field 'tvDengjiBiaoqian'");
    target.tvDengjiBiaoqian = finder.castView(view, R.id.tv_dengji_biaoqian, "field 'tvDengjiBiaoqian'");
    view = finder.findRequiredView(source, R.id.dengji, "field 'dengji'");
    target.dengji = finder.castView(view, R.id.dengji, "field 'dengji'");
    view = finder.findRequiredView(source, R.id.chengzhnagzhi, "field 'chengzhnagzhi'");
    target.chengzhnagzhi = finder.castView(view, R.id.chengzhnagzhi, "field 'chengzhnagzhi'");
    view = finder.findRequiredView(source, R.id.xuyao_chengzhangzhi, "field 'xuyaoChengzhangzhi'");
    target.xuyaoChengzhangzhi = finder.castView(view, R.id.xuyao_chengzhangzhi, "field 'xuyaoChengzhangzhi'");
    view = finder.findRequiredView(source, R.id.ll_chengzhangjilu, "field 'llChengzhangjilu'");
    target.llChengzhangjilu = finder.castView(view, R.id.ll_chengzhangjilu, "field 'llChengzhangjilu'");
    view = finder.findRequiredView(source, R.id.tv_meiridenglu, "field 'tvMeiridenglu'");
    target.tvMeiridenglu = finder.castView(view, R.id.tv_meiridenglu, "field 'tvMeiridenglu'");
    view = finder.findRequiredView(source, R.id.tv_fenshu1, "field 'tvFenshu1'");
    target.tvFenshu1 = finder.castView(view, R.id.tv_fenshu1, "field 'tvFenshu1'");
    view = finder.findRequiredView(source, R.id.tv_fen1, "field 'tvFen1'");
    target.tvFen1 = finder.castView(view, R.id.tv_fen1, "field 'tvFen1'");
    // xian1 is declared as a TextView, so the view under this id must be a TextView or castView
    // stops binding here.
    view = finder.findRequiredView(source, R.id.xian1, "field 'xian1'");
    target.xian1 = finder.castView(view, R.id.xian1, "field 'xian1'");
    view = finder.findRequiredView(source, R.id.tv_fen2, "field 'tvFen2'");
    target.tvFen2 = finder.castView(view, R.id.tv_fen2, "field 'tvFen2'");
    view = finder.findRequiredView(source, R.id.tv_fenshu2, "field 'tvFenshu2'");
    target.tvFenshu2 = finder.castView(view, R.id.tv_fenshu2, "field 'tvFenshu2'");
    view = finder.findRequiredView(source, R.id.xian2, "field 'xian2'");
    target.xian2 = finder.castView(view, R.id.xian2, "field 'xian2'");
    view = finder.findRequiredView(source, R.id.tv_fen3, "field 'tvFen3'");
    target.tvFen3 = finder.castView(view, R.id.tv_fen3, "field 'tvFen3'");
    view = finder.findRequiredView(source, R.id.tv_fenshu3, "field 'tvFenshu3'");
    target.tvFenshu3 = finder.castView(view, R.id.tv_fenshu3, "field 'tvFenshu3'");
    view = finder.findRequiredView(source, R.id.xian3, "field 'xian3'");
    target.xian3 = finder.castView(view, R.id.xian3, "field 'xian3'");
    view = finder.findRequiredView(source, R.id.tv_fen4, "field 'tvFen4'");
    target.tvFen4 = finder.castView(view, R.id.tv_fen4, "field 'tvFen4'");
    view = finder.findRequiredView(source, R.id.tv_fenshu4, "field 'tvFenshu4'");
    target.tvFenshu4 = finder.castView(view, R.id.tv_fenshu4, "field 'tvFenshu4'");
    view = finder.findRequiredView(source, R.id.xian4, "field 'xian4'");
    target.xian4 = finder.castView(view, R.id.xian4, "field 'xian4'");
    view = finder.findRequiredView(source, R.id.tv_fen5, "field 'tvFen5'");
    target.tvFen5 = finder.castView(view, R.id.tv_fen5, "field 'tvFen5'");
    view = finder.findRequiredView(source, R.id.tv_fenshu5, "field 'tvFenshu5'");
    target.tvFenshu5 = finder.castView(view, R.id.tv_fenshu5, "field 'tvFenshu5'");
  }

  /**
   * Undoes bind by nulling every field it set, in the same order the fields were assigned.
   */
  @Override
  public void unbind(T target) {
    // The parent clears its own fields before this screen's fields are released.
    super.unbind(target);

    target.layoutReturn = null;
    target.textTitle = null;
    target.textRight = null;
    target.huiXian = null;
    target.llGuize = null;
    target.tvDengjiBiaoqian = null;
    target.dengji = null;
    target.chengzhnagzhi = null;
    target.xuyaoChengzhangzhi = null;
    target.llChengzhangjilu = null;
    target.tvMeiridenglu = null;
    target.tvFenshu1 = null;
    target.tvFen1 = null;
    target.xian1 = null;
    target.tvFen2 = null;
    target.tvFenshu2 = null;
    target.xian2 = null;
    target.tvFen3 = null;
    target.tvFenshu3 = null;
    target.xian3 = null;
    target.tvFen4 = null;
    target.tvFenshu4 = null;
    target.xian4 = null;
    target.tvFen5 = null;
    target.tvFenshu5 = null;
  }
}
