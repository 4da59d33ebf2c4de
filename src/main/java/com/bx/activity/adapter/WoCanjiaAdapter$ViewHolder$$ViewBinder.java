/*
 * Binds each view field of the adapter's row holder to its view in an inflated row layout, and
 * clears those fields again. bind looks up each id in the source view through the finder, casts
 * the view to the field's declared type and stores it on the target. unbind sets the same
 * seventeen fields back to null.
 */
package com.bx.activity.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.activity.R;

public class WoCanjiaAdapter$ViewHolder$$ViewBinder<T extends WoCanjiaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * This runs when the holder's constructor calls ButterKnife.bind, with the holder as target and
   * the row view as source. Every lookup is required, so a layout lacking any of these ids makes
   * binding fail with an error that quotes the field description, instead of leaving a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup, and each value matters only until the following cast
    // stores it.
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    // castView casts to the type of the assigned field, here a CircleImageView, so an id that
    // points at a view of another type fails at this step.
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.text_guanzhu, "field 'textGuanzhu'");
    target.textGuanzhu = finder.castView(view, R.id.text_guanzhu, "field 'textGuanzhu'");
    view = finder.findRequiredView(source, R.id.nickName, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nickName, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.img_dengji, "field 'imgDengji'");
    target.imgDengji = finder.castView(view, R.id.img_dengji, "field 'imgDengji'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.text_fenxiang, "field 'textFenxiang'");
    target.textFenxiang = finder.castView(view, R.id.text_fenxiang, "field 'textFenxiang'");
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
    view = finder.findRequiredView(source, R.id.text_dengji, "field 'textDengji'");
    target.textDengji = finder.castView(view, R.id.text_dengji, "field 'textDengji'");
    // These two underscore-named fields are the ones the adapter drives in edit mode: the
    // selection icon and the clickable row container.
    view = finder.findRequiredView(source, R.id.img_bianji, "field 'img_bianji'");
    target.img_bianji = finder.castView(view, R.id.img_bianji, "field 'img_bianji'");
    view = finder.findRequiredView(source, R.id.rl_zong, "field 'rl_zong'");
    target.rl_zong = finder.castView(view, R.id.rl_zong, "field 'rl_zong'");
  }

  /**
   * Drops every reference that bind set, in the same order, so the holder no longer holds the
   * row's views. This list must name exactly the fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.imgHead = null;
    target.textGuanzhu = null;
    target.nickName = null;
    target.imgDengji = null;
    target.textTime = null;
    target.textFenxiang = null;
    target.imgBiaoqian = null;
    target.textContent = null;
    target.imgQian = null;
    target.textNum = null;
    target.textYibaoming = null;
    target.textLiulan = null;
    target.itemLayotu1 = null;
    target.itemImg = null;
    target.textDengji = null;
    target.img_bianji = null;
    target.rl_zong = null;
  }
}
