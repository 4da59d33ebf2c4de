/*
 * Copies each view from MainActivity's layout into the activity field of the same role, and clears
 * those fields again when the binding is released. bind first lets the base binder fill
 * BaseActivity's own fields. It then looks up each id in source through the finder and casts the
 * view to the field's declared type. unbind reverses this by nulling the same fields after the
 * base class does its part. Every lookup here is required, so a layout that lacks any of these ids
 * stops binding at that id.
 */
package com.bx.activity.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.activity.R;

// Generated code from Butter Knife. Do not modify!
public class MainActivity$$ViewBinder<T extends com.bx.activity.ui.home.MainActivity> extends com.bx.activity.base.BaseActivity$$ViewBinder<T> {
  /**
   * target receives the views and source is the object the finder searches. Each lookup writes
   * only its own field, so the lookups do not depend on one another's order.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the parent binder first, so fields declared in BaseActivity are set by the same bind
    // call that fills the ones below.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails rather than returning null when the id is absent from source. The
    // quoted text names the field in that failure message, and castView reuses the text if the
    // view is not of the field's type.
    view = finder.findRequiredView(source, R.id.menu_btn, "field 'menu_btn'");
    target.menu_btn = finder.castView(view, R.id.menu_btn, "field 'menu_btn'");
    view = finder.findRequiredView(source, R.id.menu_layout, "field 'menu_layout'");
    target.menu_layout = finder.castView(view, R.id.menu_layout, "field 'menu_layout'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
    view = finder.findRequiredView(source, R.id.layout2, "field 'layout2'");
    target.layout2 = finder.castView(view, R.id.layout2, "field 'layout2'");
    view = finder.findRequiredView(source, R.id.menu_not_login, "field 'menu_not_login'");
    target.menu_not_login = finder.castView(view, R.id.menu_not_login, "field 'menu_not_login'");
    view = finder.findRequiredView(source, R.id.menu_has_login, "field 'menu_has_login'");
    target.menu_has_login = finder.castView(view, R.id.menu_has_login, "field 'menu_has_login'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'main_title'");
    target.main_title = finder.castView(view, R.id.main_title, "field 'main_title'");
    view = finder.findRequiredView(source, R.id.layout_search, "field 'layout_search'");
    target.layout_search = finder.castView(view, R.id.layout_search, "field 'layout_search'");
    view = finder.findRequiredView(source, R.id.list_main, "field 'list_main'");
    target.list_main = finder.castView(view, R.id.list_main, "field 'list_main'");
    view = finder.findRequiredView(source, R.id.text_main, "field 'text_main'");
    target.text_main = finder.castView(view, R.id.text_main, "field 'text_main'");
    view = finder.findRequiredView(source, R.id.text_yingyong_shezhi, "field 'text_yingyong_shezhi'");
    target.text_yingyong_shezhi = finder.castView(view, R.id.text_yingyong_shezhi, "field 'text_yingyong_shezhi'");
    view = finder.findRequiredView(source, R.id.text_denglu, "field 'text_denglu'");
    target.text_denglu = finder.castView(view, R.id.text_denglu, "field 'text_denglu'");
    view = finder.findRequiredView(source, R.id.text_zuzhi, "field 'text_zuzhi'");
    target.text_zuzhi = finder.castView(view, R.id.text_zuzhi, "field 'text_zuzhi'");
    view = finder.findRequiredView(source, R.id.text_canjia, "field 'text_canjia'");
    target.text_canjia = finder.castView(view, R.id.text_canjia, "field 'text_canjia'");
    view = finder.findRequiredView(source, R.id.text_dingyue, "field 'text_dingyue'");
    target.text_dingyue = finder.castView(view, R.id.text_dingyue, "field 'text_dingyue'");
    view = finder.findRequiredView(source, R.id.text_xiaoxi, "field 'text_xiaoxi'");
    target.text_xiaoxi = finder.castView(view, R.id.text_xiaoxi, "field 'text_xiaoxi'");
    view = finder.findRequiredView(source, R.id.text_guanzhu_daren, "field 'text_guanzhu_daren'");
    target.text_guanzhu_daren = finder.castView(view, R.id.text_guanzhu_daren, "field 'text_guanzhu_daren'");
    view = finder.findRequiredView(source, R.id.text_setting, "field 'text_setting'");
    target.text_setting = finder.castView(view, R.id.text_setting, "field 'text_setting'");
    view = finder.findRequiredView(source, R.id.menu_head, "field 'menu_head'");
    target.menu_head = finder.castView(view, R.id.menu_head, "field 'menu_head'");
    view = finder.findRequiredView(source, R.id.text_nickName, "field 'text_nickName'");
    target.text_nickName = finder.castView(view, R.id.text_nickName, "field 'text_nickName'");
    view = finder.findRequiredView(source, R.id.tv_dengji, "field 'tv_dengji'");
    target.tv_dengji = finder.castView(view, R.id.tv_dengji, "field 'tv_dengji'");
    view = finder.findRequiredView(source, R.id.img_bianji, "field 'img_bianji'");
    target.img_bianji = finder.castView(view, R.id.img_bianji, "field 'img_bianji'");
    view = finder.findRequiredView(source, R.id.img_grade, "field 'img_grade'");
    target.img_grade = finder.castView(view, R.id.img_grade, "field 'img_grade'");
    view = finder.findRequiredView(source, R.id.rl_fabu, "field 'rl_fabu'");
    target.rl_fabu = finder.castView(view, R.id.rl_fabu, "field 'rl_fabu'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rl_search'");
    target.rl_search = finder.castView(view, R.id.rl_search, "field 'rl_search'");
    // Id and field name differ here: the view with id tvKeyWord lands in edit_search, which is why
    // the message text names edit_search rather than the id.
    view = finder.findRequiredView(source, R.id.tvKeyWord, "field 'edit_search'");
    target.edit_search = finder.castView(view, R.id.tvKeyWord, "field 'edit_search'");
    view = finder.findRequiredView(source, R.id.chengshi_text, "field 'chengshi_text'");
    target.chengshi_text = finder.castView(view, R.id.chengshi_text, "field 'chengshi_text'");
    view = finder.findRequiredView(source, R.id.ll_kong, "field 'll_kong'");
    target.ll_kong = finder.castView(view, R.id.ll_kong, "field 'll_kong'");
  }

  /**
   * Clears every field that bind set, after the base binder clears its own, so the activity holds
   * none of these views once unbound.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.menu_btn = null;
    target.menu_layout = null;
    target.layout1 = null;
    target.layout2 = null;
    target.menu_not_login = null;
    target.menu_has_login = null;
    target.main_title = null;
    target.layout_search = null;
    target.list_main = null;
    target.text_main = null;
    target.text_yingyong_shezhi = null;
    target.text_denglu = null;
    target.text_zuzhi = null;
    target.text_canjia = null;
    target.text_dingyue = null;
    target.text_xiaoxi = null;
    target.text_guanzhu_daren = null;
    target.text_setting = null;
    target.menu_head = null;
    target.text_nickName = null;
    target.tv_dengji = null;
    target.img_bianji = null;
    target.img_grade = null;
    target.rl_fabu = null;
    target.rl_search = null;
    target.edit_search = null;
    target.chengshi_text = null;
    target.ll_kong = null;
  }
}
