/*
 * Wires each field of FaQiActivity to the view with the same resource id, and clears those fields
 * again. bind() runs first and looks up every id in the inflated layout, casting it to the field's
 * declared type. unbind() sets the same fields back to null. Both methods call the base binder
 * first, so BaseActivity's own bound fields are handled before the 30 listed here.
 */
package com.bx.activity.ui.menu;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity$$ViewBinder;
import com.bx.activity.weigt.PicGairdView;

/**
 * Generic over T so that any subclass of FaQiActivity can be bound with this binder and still
 * reach these package-visible fields.
 */
public class FaQiActivity$$ViewBinder<T extends FaQiActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binder runs first, so the fields declared in BaseActivity are set before the
    // ones below.
    super.bind(finder, target, source);

    View view;
    // findRequiredView looks the id up in source and fails when the view is absent; the quoted
    // text names the field in that failure.
    view = finder.findRequiredView(source, R.id.layout_return, "field 'layout_return'");
    // castView converts the found View to the field's declared type (LinearLayout here); a layout
    // element of another type makes binding fail with the same field description.
    target.layout_return = finder.castView(view, R.id.layout_return, "field 'layout_return'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'text_title'");
    target.text_title = finder.castView(view, R.id.text_title, "field 'text_title'");
    view = finder.findRequiredView(source, R.id.text_right, "field 'text_right'");
    target.text_right = finder.castView(view, R.id.text_right, "field 'text_right'");
    view = finder.findRequiredView(source, R.id.layout_go_map, "field 'layout_go_map'");
    target.layout_go_map = finder.castView(view, R.id.layout_go_map, "field 'layout_go_map'");
    view = finder.findRequiredView(source, R.id.img_feiyong, "field 'imgFeiyong'");
    target.imgFeiyong = finder.castView(view, R.id.img_feiyong, "field 'imgFeiyong'");
    view = finder.findRequiredView(source, R.id.text_feiyongshuoming, "field 'textFeiyongshuoming'");
    target.textFeiyongshuoming = finder.castView(view, R.id.text_feiyongshuoming, "field 'textFeiyongshuoming'");
    view = finder.findRequiredView(source, R.id.layout_start, "field 'layoutStart'");
    target.layoutStart = finder.castView(view, R.id.layout_start, "field 'layoutStart'");
    view = finder.findRequiredView(source, R.id.rl_xian, "field 'rlXian'");
    // rlXian is declared as a plain View, so the looked-up view is assigned without a cast.
    target.rlXian = view;
    view = finder.findRequiredView(source, R.id.layout_end, "field 'layoutEnd'");
    target.layoutEnd = finder.castView(view, R.id.layout_end, "field 'layoutEnd'");
    view = finder.findRequiredView(source, R.id.img_anpai, "field 'imgAnpai'");
    target.imgAnpai = finder.castView(view, R.id.img_anpai, "field 'imgAnpai'");
    view = finder.findRequiredView(source, R.id.text_anpai, "field 'textAnpai'");
    target.textAnpai = finder.castView(view, R.id.text_anpai, "field 'textAnpai'");
    view = finder.findRequiredView(source, R.id.text_detail_anpai, "field 'textDetailAnpai'");
    target.textDetailAnpai = finder.castView(view, R.id.text_detail_anpai, "field 'textDetailAnpai'");
    view = finder.findRequiredView(source, R.id.img_camera, "field 'imgCamera'");
    target.imgCamera = finder.castView(view, R.id.img_camera, "field 'imgCamera'");
    view = finder.findRequiredView(source, R.id.text_camera, "field 'textCamera'");
    target.textCamera = finder.castView(view, R.id.text_camera, "field 'textCamera'");
    view = finder.findRequiredView(source, R.id.img_add_phone, "field 'imgAddPhone'");
    target.imgAddPhone = finder.castView(view, R.id.img_add_phone, "field 'imgAddPhone'");
    view = finder.findRequiredView(source, R.id.gridPhoto, "field 'gridPhoto'");
    // The layout element with id gridPhoto must be a PicGairdView, because the cast targets the
    // field type.
    target.gridPhoto = finder.castView(view, R.id.gridPhoto, "field 'gridPhoto'");
    view = finder.findRequiredView(source, R.id.tv_fenlei, "field 'tvFenlei'");
    target.tvFenlei = finder.castView(view, R.id.tv_fenlei, "field 'tvFenlei'");
    view = finder.findRequiredView(source, R.id.ed_zhuti, "field 'edZhuti'");
    // edZhuti and the other ed_ fields are cast to EditText, so the layout must give these ids
    // editable views.
    target.edZhuti = finder.castView(view, R.id.ed_zhuti, "field 'edZhuti'");
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.ed_phone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.ed_free, "field 'edFree'");
    target.edFree = finder.castView(view, R.id.ed_free, "field 'edFree'");
    view = finder.findRequiredView(source, R.id.ed_renshu, "field 'edRenshu'");
    target.edRenshu = finder.castView(view, R.id.ed_renshu, "field 'edRenshu'");
    view = finder.findRequiredView(source, R.id.ed_time, "field 'edTime'");
    // ed_time and ed_time_over are cast to TextView, matching their declared field type rather
    // than EditText.
    target.edTime = finder.castView(view, R.id.ed_time, "field 'edTime'");
    view = finder.findRequiredView(source, R.id.ed_time_over, "field 'edTimeOVer'");
    target.edTimeOVer = finder.castView(view, R.id.ed_time_over, "field 'edTimeOVer'");
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'");
    target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'");
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'");
    target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'");
    view = finder.findRequiredView(source, R.id.tv_fenleiId, "field 'tv_fenleiId'");
    target.tv_fenleiId = finder.castView(view, R.id.tv_fenleiId, "field 'tv_fenleiId'");
    view = finder.findRequiredView(source, R.id.tv_feiyongshuoming, "field 'tv_feiyongshuoming'");
    target.tv_feiyongshuoming = finder.castView(view, R.id.tv_feiyongshuoming, "field 'tv_feiyongshuoming'");
    view = finder.findRequiredView(source, R.id.rl_ditu, "field 'rl_ditu'");
    target.rl_ditu = finder.castView(view, R.id.rl_ditu, "field 'rl_ditu'");
    view = finder.findRequiredView(source, R.id.tv_fenlei_choose, "field 'tv_fenlei_choose'");
    target.tv_fenlei_choose = finder.castView(view, R.id.tv_fenlei_choose, "field 'tv_fenlei_choose'");
    view = finder.findRequiredView(source, R.id.text_xieyi, "field 'text_xieyi'");
    // text_xieyi is the last of the 30 fields bound here, in the same order in which unbind clears
    // them.
    target.text_xieyi = finder.castView(view, R.id.text_xieyi, "field 'text_xieyi'");
  }

  /**
   * Drops every reference that bind set, so the activity no longer holds views once it is unbound.
   */
  @Override public void unbind(T target) {
    // The base class clears its own bound fields first, mirroring the order used in bind.
    super.unbind(target);

    // Each of the 30 fields assigned in bind is nulled here; a field added to bind also needs a
    // line here.
    target.layout_return = null;
    target.text_title = null;
    target.text_right = null;
    target.layout_go_map = null;
    target.imgFeiyong = null;
    target.textFeiyongshuoming = null;
    target.layoutStart = null;
    target.rlXian = null;
    target.layoutEnd = null;
    target.imgAnpai = null;
    target.textAnpai = null;
    target.textDetailAnpai = null;
    target.imgCamera = null;
    target.textCamera = null;
    target.imgAddPhone = null;
    target.gridPhoto = null;
    target.tvFenlei = null;
    target.edZhuti = null;
    target.edPhone = null;
    target.edFree = null;
    target.edRenshu = null;
    target.edTime = null;
    target.edTimeOVer = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tv_fenleiId = null;
    target.tv_feiyongshuoming = null;
    target.rl_ditu = null;
    target.tv_fenlei_choose = null;
    target.text_xieyi = null;
  }
}
