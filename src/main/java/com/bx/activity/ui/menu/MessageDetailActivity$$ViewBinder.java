/*
 * Binds the twelve view fields of MessageDetailActivity to views found in source by resource id,
 * and clears them again on unbind. bind first lets the BaseActivity binder fill its own fields. It
 * then looks up each field's view as a required view and casts it to the field's declared type.
 * unbind clears the parent's fields first and then nulls each field, so the activity stops holding
 * its views.
 */
package com.bx.activity.ui.menu;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity$$ViewBinder;

public class MessageDetailActivity$$ViewBinder<T extends MessageDetailActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The description string passed with each lookup and cast names the target field, so a missing
   * view or one of the wrong type is reported against that field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.layout_return, "field 'layoutReturn'");
    target.layoutReturn = finder.castView(view, R.id.layout_return, "field 'layoutReturn'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_right, "field 'textRight'");
    target.textRight = finder.castView(view, R.id.text_right, "field 'textRight'");
    view = finder.findRequiredView(source, R.id.img_bianji, "field 'imgBianji'");
    target.imgBianji = finder.castView(view, R.id.img_bianji, "field 'imgBianji'");
    view = finder.findRequiredView(source, R.id.diandian, "field 'diandian'");
    target.diandian = finder.castView(view, R.id.diandian, "field 'diandian'");
    view = finder.findRequiredView(source, R.id.message_title, "field 'messageTitle'");
    target.messageTitle = finder.castView(view, R.id.message_title, "field 'messageTitle'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.llt, "field 'llt'");
    target.llt = finder.castView(view, R.id.llt, "field 'llt'");
    view = finder.findRequiredView(source, R.id.diandian1, "field 'diandian1'");
    target.diandian1 = finder.castView(view, R.id.diandian1, "field 'diandian1'");
    view = finder.findRequiredView(source, R.id.message_content, "field 'messageContent'");
    target.messageContent = finder.castView(view, R.id.message_content, "field 'messageContent'");
    view = finder.findRequiredView(source, R.id.llt1, "field 'llt1'");
    target.llt1 = finder.castView(view, R.id.llt1, "field 'llt1'");
    view = finder.findRequiredView(source, R.id.message_leixing, "field 'message_leixing'");
    target.message_leixing = finder.castView(view, R.id.message_leixing, "field 'message_leixing'");
  }

  /**
   * Nulls exactly the fields that bind sets, so a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.layoutReturn = null;
    target.textTitle = null;
    target.textRight = null;
    target.imgBianji = null;
    target.diandian = null;
    target.messageTitle = null;
    target.textTime = null;
    target.llt = null;
    target.diandian1 = null;
    target.messageContent = null;
    target.llt1 = null;
    target.message_leixing = null;
  }
}
