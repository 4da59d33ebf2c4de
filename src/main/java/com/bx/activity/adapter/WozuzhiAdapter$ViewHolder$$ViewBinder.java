/*
 * Binds each view field of the adapter's row holder to its view in an inflated row layout, and
 * clears those fields again. ButterKnife.bind in the holder's constructor calls bind with the row
 * view as source. Each field is looked up by its resource id, cast to the field's declared type
 * and stored on the target. unbind sets all seventeen fields back to null, so the holder no longer
 * refers to the row's views.
 */
package com.bx.activity.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.activity.R;

/**
 * The type parameter lets this binder fill the holder or any subclass of it, because it only
 * writes the holder's package-visible fields.
 */
public class WozuzhiAdapter$ViewHolder$$ViewBinder<T extends WozuzhiAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids makes binding
   * fail with an exception that names the field from the quoted description, instead of leaving
   * the field null; the description string is used only in such messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    // castView casts to whatever type the target field declares, so the holder's field types must
    // match the view classes in the layout; for example, img_head must be a CircleImageView.
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.text_guanzhu, "field 'textGuanzhu'");
    target.textGuanzhu = finder.castView(view, R.id.text_guanzhu, "field 'textGuanzhu'");
    view = finder.findRequiredView(source, R.id.nickName, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nickName, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.img_dengji, "field 'imgDengji'");
    target.imgDengji = finder.castView(view, R.id.img_dengji, "field 'imgDengji'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.img_biaoqian, "field 'imgBiaoqian'");
    target.imgBiaoqian = finder.castView(view, R.id.img_biaoqian, "field 'imgBiaoqian'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
    target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
    view = finder.findRequiredView(source, R.id.img_qian, "field 'imgQian'");
    target.imgQian = finder.castView(view, R.id.img_qian, "field 'imgQian'");
    view = finder.findRequiredView(source, R.id.text_num, "field 'textNum'");
    target.textNum = finder.castView(view, R.id.text_num, "field 'textNum'");
    view = finder.findRequiredView(source, R.id.text_yibaoming, "field 'textYibaoming'");
    target.textYibaoming = finder.castView(view, R.id.text_yibaoming, "field 'textYibaoming'");
    view = finder.findRequiredView(source, R.id.text_liulan, "field 'textLiulan'");
    target.textLiulan = finder.castView(view, R.id.text_liulan, "field 'textLiulan'");
    view = finder.findRequiredView(source, R.id.item_layotu1, "field 'itemLayotu1'");
    target.itemLayotu1 = finder.castView(view, R.id.item_layotu1, "field 'itemLayotu1'");
    view = finder.findRequiredView(source, R.id.item_img, "field 'itemImg'");
    target.itemImg = finder.castView(view, R.id.item_img, "field 'itemImg'");
    view = finder.findRequiredView(source, R.id.text_fenxiang, "field 'textFenxiang'");
    target.textFenxiang = finder.castView(view, R.id.text_fenxiang, "field 'textFenxiang'");
    view = finder.findRequiredView(source, R.id.text_dengji, "field 'text_dengji'");
    target.text_dengji = finder.castView(view, R.id.text_dengji, "field 'text_dengji'");
    view = finder.findRequiredView(source, R.id.img_bianji, "field 'img_bianji'");
    target.img_bianji = finder.castView(view, R.id.img_bianji, "field 'img_bianji'");
    view = finder.findRequiredView(source, R.id.rl_zong, "field 'rl_zong'");
    target.rl_zong = finder.castView(view, R.id.rl_zong, "field 'rl_zong'");
  }

  /**
   * Nulls every field that bind sets, in the same order, so a field added to bind must also be
   * cleared here.
   */
  @Override public void unbind(T target) {
    target.imgHead = null;
    target.textGuanzhu = null;
    target.nickName = null;
    target.imgDengji = null;
    target.textTime = null;
    target.imgBiaoqian = null;
    target.textContent = null;
    target.imgQian = null;
    target.textNum = null;
    target.textYibaoming = null;
    target.textLiulan = null;
    target.itemLayotu1 = null;
    target.itemImg = null;
    target.textFenxiang = null;
    target.text_dengji = null;
    target.img_bianji = null;
    target.rl_zong = null;
  }
}
