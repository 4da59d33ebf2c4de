/*
 * Copies view references from the activity's inflated layout into the package-visible fields of a
 * MainDetail, and later clears them again. bind first lets the base binder fill the fields that
 * BaseActivity declares. It then looks up each of 34 ids in source and stores each view on the
 * target, cast to the field's declared type. unbind mirrors this: the base fields are released
 * first, then every field this binder filled is set to null. Each lookup is required, so the
 * lookups only succeed once source holds the inflated layout.
 */
package com.bx.activity.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity$$ViewBinder;

/**
 * The type bound lets the same binder serve MainDetail or any subclass of it, since it only
 * touches fields that MainDetail declares.
 */
public class MainDetail$$ViewBinder<T extends MainDetail> extends BaseActivity$$ViewBinder<T>  {
  /**
   * Every lookup goes through finder, so the same sequence of steps works for whatever kind of
   * source finder knows how to search.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the fields declared by BaseActivity are bound before this class's own fields.
    super.bind(finder, target, source);

    // One scratch variable is reused for every lookup; it only carries each found view from the
    // lookup to the cast and assignment.
    View view;
    // findRequiredView fails with an error that names the field through the description string
    // when the id is absent from source; castView then checks the view against the field's type,
    // here GridView.
    view = finder.findRequiredView(source, R.id.grid_baoming, "field 'grid_baoming'");
    target.grid_baoming = finder.castView(view, R.id.grid_baoming, "field 'grid_baoming'");
    view = finder.findRequiredView(source, R.id.fm, "field 'fm'");
    target.fm = finder.castView(view, R.id.fm, "field 'fm'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.detail_title, "field 'detail_title'");
    target.detail_title = finder.castView(view, R.id.detail_title, "field 'detail_title'");
    // view1 is declared as a plain View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.layout_return, "field 'layout_return'");
    target.layout_return = finder.castView(view, R.id.layout_return, "field 'layout_return'");
    view = finder.findRequiredView(source, R.id.text_right, "field 'text_right'");
    target.text_right = finder.castView(view, R.id.text_right, "field 'text_right'");
    view = finder.findRequiredView(source, R.id.text_fenxiang, "field 'text_fenxiang'");
    target.text_fenxiang = finder.castView(view, R.id.text_fenxiang, "field 'text_fenxiang'");
    view = finder.findRequiredView(source, R.id.text_tell, "field 'text_tell'");
    target.text_tell = finder.castView(view, R.id.text_tell, "field 'text_tell'");
    view = finder.findRequiredView(source, R.id.text_more, "field 'text_more'");
    target.text_more = finder.castView(view, R.id.text_more, "field 'text_more'");
    view = finder.findRequiredView(source, R.id.layout_go_map, "field 'layout_go_map'");
    target.layout_go_map = finder.castView(view, R.id.layout_go_map, "field 'layout_go_map'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'img_head'");
    target.img_head = finder.castView(view, R.id.img_head, "field 'img_head'");
    view = finder.findRequiredView(source, R.id.nickName, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nickName, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.img_biaoqian, "field 'img_biaoqian'");
    target.img_biaoqian = finder.castView(view, R.id.img_biaoqian, "field 'img_biaoqian'");
    view = finder.findRequiredView(source, R.id.text_dengji, "field 'text_dengji'");
    target.text_dengji = finder.castView(view, R.id.text_dengji, "field 'text_dengji'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'text_content'");
    target.text_content = finder.castView(view, R.id.text_content, "field 'text_content'");
    view = finder.findRequiredView(source, R.id.text_guanzhu, "field 'text_guanzhu'");
    target.text_guanzhu = finder.castView(view, R.id.text_guanzhu, "field 'text_guanzhu'");
    view = finder.findRequiredView(source, R.id.text_num, "field 'text_num'");
    target.text_num = finder.castView(view, R.id.text_num, "field 'text_num'");
    view = finder.findRequiredView(source, R.id.text_liulan, "field 'text_liulan'");
    target.text_liulan = finder.castView(view, R.id.text_liulan, "field 'text_liulan'");
    view = finder.findRequiredView(source, R.id.text_yibaoming, "field 'text_yibaoming'");
    target.text_yibaoming = finder.castView(view, R.id.text_yibaoming, "field 'text_yibaoming'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'text_time'");
    target.text_time = finder.castView(view, R.id.text_time, "field 'text_time'");
    view = finder.findRequiredView(source, R.id.text_phone, "field 'text_phone'");
    target.text_phone = finder.castView(view, R.id.text_phone, "field 'text_phone'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'text_price'");
    target.text_price = finder.castView(view, R.id.text_price, "field 'text_price'");
    view = finder.findRequiredView(source, R.id.text_person_num, "field 'text_person_num'");
    target.text_person_num = finder.castView(view, R.id.text_person_num, "field 'text_person_num'");
    view = finder.findRequiredView(source, R.id.text_times, "field 'text_times'");
    target.text_times = finder.castView(view, R.id.text_times, "field 'text_times'");
    view = finder.findRequiredView(source, R.id.text_start, "field 'text_start'");
    target.text_start = finder.castView(view, R.id.text_start, "field 'text_start'");
    view = finder.findRequiredView(source, R.id.text_end, "field 'text_end'");
    target.text_end = finder.castView(view, R.id.text_end, "field 'text_end'");
    view = finder.findRequiredView(source, R.id.text_detail_anpai, "field 'text_detail_anpai'");
    target.text_detail_anpai = finder.castView(view, R.id.text_detail_anpai, "field 'text_detail_anpai'");
    view = finder.findRequiredView(source, R.id.tv_baoming_num, "field 'tv_baoming_num'");
    target.tv_baoming_num = finder.castView(view, R.id.tv_baoming_num, "field 'tv_baoming_num'");
    view = finder.findRequiredView(source, R.id.text_banner, "field 'text_banner'");
    target.text_banner = finder.castView(view, R.id.text_banner, "field 'text_banner'");
    // vpHomeBanner must resolve to a ViewPager; MainDetail reads its height on every drag of the
    // scroll view, so it has to be bound before any touch arrives.
    view = finder.findRequiredView(source, R.id.vpHomeBanner, "field 'vpHomeBanner'");
    target.vpHomeBanner = finder.castView(view, R.id.vpHomeBanner, "field 'vpHomeBanner'");
    view = finder.findRequiredView(source, R.id.layout_shuoming, "field 'layout_shuoming'");
    target.layout_shuoming = finder.castView(view, R.id.layout_shuoming, "field 'layout_shuoming'");
    view = finder.findRequiredView(source, R.id.ll_guanzhu, "field 'll_guanzhu'");
    target.ll_guanzhu = finder.castView(view, R.id.ll_guanzhu, "field 'll_guanzhu'");
    // rl5 is the last lookup; a new bound field in MainDetail needs a matching lookup here and a
    // matching null assignment in unbind.
    view = finder.findRequiredView(source, R.id.rl5, "field 'rl5'");
    target.rl5 = finder.castView(view, R.id.rl5, "field 'rl5'");
  }

  /**
   * Drops the view references held by target so the activity no longer points at the views of its
   * layout; after this, MainDetail code that reads these fields sees null.
   */
  @Override public void unbind(T target) {
    // Base fields are released before this class's fields, the same order bind used when setting
    // them.
    super.unbind(target);

    target.grid_baoming = null;
    target.fm = null;
    target.scrollView = null;
    target.detail_title = null;
    target.view1 = null;
    target.layout_return = null;
    target.text_right = null;
    target.text_fenxiang = null;
    target.text_tell = null;
    target.text_more = null;
    target.layout_go_map = null;
    target.img_head = null;
    target.nickName = null;
    target.img_biaoqian = null;
    target.text_dengji = null;
    target.text_content = null;
    target.text_guanzhu = null;
    target.text_num = null;
    target.text_liulan = null;
    target.text_yibaoming = null;
    target.text_time = null;
    target.text_phone = null;
    target.text_price = null;
    target.text_person_num = null;
    target.text_times = null;
    target.text_start = null;
    target.text_end = null;
    target.text_detail_anpai = null;
    target.tv_baoming_num = null;
    target.text_banner = null;
    target.vpHomeBanner = null;
    target.layout_shuoming = null;
    target.ll_guanzhu = null;
    target.rl5 = null;
  }
}
