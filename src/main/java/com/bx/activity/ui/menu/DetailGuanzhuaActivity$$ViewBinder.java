/*
 * Binds the view fields of DetailGuanzhuaActivity from its inflated layout, after the base binder
 * has filled the inherited fields, and clears them again on unbind. Each field is found by
 * resource id with findRequiredView and then cast to the field's declared type with castView. The
 * quoted "field '...'" text names the field in ButterKnife's error when a view is missing or has
 * the wrong type. unbind nulls every field that bind set, so the activity holds no view references
 * afterwards.
 */
package com.bx.activity.ui.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity$$ViewBinder;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetailGuanzhuaActivity$$ViewBinder<T extends DetailGuanzhuaActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class binds its own fields first, so a missing base view fails before any field
    // here is touched.
    super.bind(finder, target, source);

    View view;
    // findRequiredView does not return null for a missing id, so each target field is non-null
    // once bind completes.
    view = finder.findRequiredView(source, R.id.layout_return, "field 'layout_return'");
    target.layout_return = finder.castView(view, R.id.layout_return, "field 'layout_return'");
    view = finder.findRequiredView(source, R.id.detail_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.detail_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.detail_head, "field 'detailHead'");
    target.detailHead = finder.castView(view, R.id.detail_head, "field 'detailHead'");
    view = finder.findRequiredView(source, R.id.img_grade, "field 'imgGrade'");
    target.imgGrade = finder.castView(view, R.id.img_grade, "field 'imgGrade'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.text_title_name, "field 'textTitleName'");
    target.textTitleName = finder.castView(view, R.id.text_title_name, "field 'textTitleName'");
    view = finder.findRequiredView(source, R.id.text_right, "field 'textRight'");
    target.textRight = finder.castView(view, R.id.text_right, "field 'textRight'");
    view = finder.findRequiredView(source, R.id.detail_title, "field 'detailTitle'");
    target.detailTitle = finder.castView(view, R.id.detail_title, "field 'detailTitle'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_dengji, "field 'tvDengji'");
    target.tvDengji = finder.castView(view, R.id.tv_dengji, "field 'tvDengji'");
    view = finder.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu'");
    target.tvGuanzhu = finder.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'");
    view = finder.findRequiredView(source, R.id.tv_fensi, "field 'tvFensi'");
    target.tvFensi = finder.castView(view, R.id.tv_fensi, "field 'tvFensi'");
    view = finder.findRequiredView(source, R.id.tv_huodong, "field 'tvHuodong'");
    target.tvHuodong = finder.castView(view, R.id.tv_huodong, "field 'tvHuodong'");
    // view1 is declared as a plain View, so it is assigned directly and needs no castView.
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
  }

  @Override public void unbind(T target) {
    // The base fields are released first, then this class's fields are nulled in the same order
    // bind set them.
    super.unbind(target);

    target.layout_return = null;
    target.listView = null;
    target.scrollView = null;
    target.detailHead = null;
    target.imgGrade = null;
    target.rlTop = null;
    target.textTitleName = null;
    target.textRight = null;
    target.detailTitle = null;
    target.name = null;
    target.tvDengji = null;
    target.tvGuanzhu = null;
    target.tvFensi = null;
    target.tvHuodong = null;
    target.view1 = null;
  }
}
