/*
 * Copies the views of HuoDongPingjiaActivity's layout into its @Bind fields and clears them again.
 * bind first lets the BaseActivity binder fill the inherited fields. It then looks up each view by
 * id with findRequiredView and casts it to the field's declared type with castView. unbind
 * releases the base fields first, then nulls each field of this class. The quoted text in each
 * call names the field in the error ButterKnife raises when a view is absent or of the wrong type,
 * so every id used here must be present in the source view hierarchy.
 */
package com.bx.activity.ui.menu;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.activity.R;

public class HuoDongPingjiaActivity$$ViewBinder<T extends com.bx.activity.ui.menu.HuoDongPingjiaActivity> extends com.bx.activity.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs before the fields below, so the base class is bound first and this class adds its own
    // fields on top.
    super.bind(finder, target, source);

    // One local is reused for every lookup; it only holds the found view until that view is cast
    // and stored.
    View view;
    view = finder.findRequiredView(source, R.id.layout_return, "field 'layout_return'");
    // castView infers the target type from the field, so R.id.layout_return must be a
    // LinearLayout, or binding fails with this field name in the message.
    target.layout_return = finder.castView(view, R.id.layout_return, "field 'layout_return'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'text_title'");
    target.text_title = finder.castView(view, R.id.text_title, "field 'text_title'");
    view = finder.findRequiredView(source, R.id.text_right, "field 'text_right'");
    target.text_right = finder.castView(view, R.id.text_right, "field 'text_right'");
    // Field and id names differ here: the id img_head feeds imgHead, which is a CircleImageView,
    // so the view at that id must be one.
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.text_guanzhu, "field 'textGuanzhu'");
    target.textGuanzhu = finder.castView(view, R.id.text_guanzhu, "field 'textGuanzhu'");
    view = finder.findRequiredView(source, R.id.nickName, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nickName, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.img_dengji, "field 'imgDengji'");
    target.imgDengji = finder.castView(view, R.id.img_dengji, "field 'imgDengji'");
    view = finder.findRequiredView(source, R.id.text_dengji, "field 'textDengji'");
    target.textDengji = finder.castView(view, R.id.text_dengji, "field 'textDengji'");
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
    // ratingBar and etFeedBack are the input widgets the activity reads when it submits a review.
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.etFeedBack, "field 'etFeedBack'");
    target.etFeedBack = finder.castView(view, R.id.etFeedBack, "field 'etFeedBack'");
    view = finder.findRequiredView(source, R.id.img_bianji, "field 'imgBianji'");
    target.imgBianji = finder.castView(view, R.id.img_bianji, "field 'imgBianji'");
    view = finder.findRequiredView(source, R.id.img_time, "field 'imgTime'");
    target.imgTime = finder.castView(view, R.id.img_time, "field 'imgTime'");
    view = finder.findRequiredView(source, R.id.item_img, "field 'itemImg'");
    target.itemImg = finder.castView(view, R.id.item_img, "field 'itemImg'");
    view = finder.findRequiredView(source, R.id.rl_zong, "field 'rlZong'");
    target.rlZong = finder.castView(view, R.id.rl_zong, "field 'rlZong'");
    // text_nums is the last field bound; the activity writes the remaining-character count into it
    // from its TextWatcher.
    view = finder.findRequiredView(source, R.id.text_nums, "field 'text_nums'");
    target.text_nums = finder.castView(view, R.id.text_nums, "field 'text_nums'");
  }

  @Override public void unbind(T target) {
    // The base class fields are released first, then this class's own references.
    super.unbind(target);

    // Setting every field to null drops the activity's references to its views after unbind; any
    // method call through one of these fields afterwards would throw NullPointerException.
    target.layout_return = null;
    target.text_title = null;
    target.text_right = null;
    target.imgHead = null;
    target.textGuanzhu = null;
    target.nickName = null;
    target.imgDengji = null;
    target.textDengji = null;
    target.textTime = null;
    target.textFenxiang = null;
    target.imgBiaoqian = null;
    target.textContent = null;
    target.imgQian = null;
    target.textNum = null;
    target.textYibaoming = null;
    target.textLiulan = null;
    target.itemLayotu1 = null;
    target.ratingBar = null;
    target.etFeedBack = null;
    target.imgBianji = null;
    target.imgTime = null;
    target.itemImg = null;
    target.rlZong = null;
    target.text_nums = null;
  }
}
