package com.bx.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.activity.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds every field of the holder. Each id is looked up as required, so item_main must contain all
 * seventeen. A missing one fails with the quoted field name in the message.
 */
public class WoCanjiaAdapter$ViewHolder$$ViewBinder<T extends WoCanjiaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // castView checks the found view against the field's declared type. Changing a widget class in
    // the layout must be matched by the field type in the holder, or binding fails.
    view = (View) finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = (CircleImageView) finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = (View) finder.findRequiredView(source, R.id.text_guanzhu, "field 'textGuanzhu'");
    target.textGuanzhu = (TextView) finder.castView(view, R.id.text_guanzhu, "field 'textGuanzhu'");
    view = (View) finder.findRequiredView(source, R.id.nickName, "field 'nickName'");
    target.nickName = (TextView) finder.castView(view, R.id.nickName, "field 'nickName'");
    view = (View) finder.findRequiredView(source, R.id.img_dengji, "field 'imgDengji'");
    target.imgDengji = (TextView) finder.castView(view, R.id.img_dengji, "field 'imgDengji'");
    view = (View) finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = (TextView) finder.castView(view, R.id.text_time, "field 'textTime'");
    view = (View) finder.findRequiredView(source, R.id.text_fenxiang, "field 'textFenxiang'");
    target.textFenxiang = (TextView) finder.castView(view, R.id.text_fenxiang, "field 'textFenxiang'");
    view = (View) finder.findRequiredView(source, R.id.img_biaoqian, "field 'imgBiaoqian'");
    target.imgBiaoqian = (TextView) finder.castView(view, R.id.img_biaoqian, "field 'imgBiaoqian'");
    view = (View) finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
    target.textContent = (TextView) finder.castView(view, R.id.text_content, "field 'textContent'");
    view = (View) finder.findRequiredView(source, R.id.img_qian, "field 'imgQian'");
    target.imgQian = (TextView) finder.castView(view, R.id.img_qian, "field 'imgQian'");
    view = (View) finder.findRequiredView(source, R.id.text_num, "field 'textNum'");
    target.textNum = (TextView) finder.castView(view, R.id.text_num, "field 'textNum'");
    view = (View) finder.findRequiredView(source, R.id.text_yibaoming, "field 'textYibaoming'");
    target.textYibaoming = (TextView) finder.castView(view, R.id.text_yibaoming, "field 'textYibaoming'");
    view = (View) finder.findRequiredView(source, R.id.text_liulan, "field 'textLiulan'");
    target.textLiulan = (TextView) finder.castView(view, R.id.text_liulan, "field 'textLiulan'");
    view = (View) finder.findRequiredView(source, R.id.item_layotu1, "field 'itemLayotu1'");
    target.itemLayotu1 = (RelativeLayout) finder.castView(view, R.id.item_layotu1, "field 'itemLayotu1'");
    view = (View) finder.findRequiredView(source, R.id.item_img, "field 'itemImg'");
    target.itemImg = (ImageView) finder.castView(view, R.id.item_img, "field 'itemImg'");
    view = (View) finder.findRequiredView(source, R.id.text_dengji, "field 'textDengji'");
    target.textDengji = (TextView) finder.castView(view, R.id.text_dengji, "field 'textDengji'");
    view = (View) finder.findRequiredView(source, R.id.img_bianji, "field 'img_bianji'");
    target.img_bianji = (ImageView) finder.castView(view, R.id.img_bianji, "field 'img_bianji'");
    view = (View) finder.findRequiredView(source, R.id.rl_zong, "field 'rl_zong'");
    target.rl_zong = (RelativeLayout) finder.castView(view, R.id.rl_zong, "field 'rl_zong'");
  }

  /**
   * Nulls every field bound above so the holder keeps no references to row views. This list must
   * stay in step with the fields set in bind.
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
