package com.bx.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.activity.R;

/**
 * Fills each MessageAdapter.ViewHolder field from the row view by resource id. A missing id or a
 * wrong view type throws at bind time, naming the quoted field.
 */
public class MessageAdapter$ViewHolder$$ViewBinder<T extends MessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.diandian, "field 'diandian'");
    target.diandian = (TextView) finder.castView(view, R.id.diandian, "field 'diandian'");
    view = (View) finder.findRequiredView(source, R.id.message_title, "field 'messageTitle'");
    target.messageTitle = (TextView) finder.castView(view, R.id.message_title, "field 'messageTitle'");
    // text_time is also used in MainAdapter's row. Lookup happens only inside the given row, so
    // the shared id does not clash.
    view = (View) finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = (TextView) finder.castView(view, R.id.text_time, "field 'textTime'");
    view = (View) finder.findRequiredView(source, R.id.llt, "field 'llt'");
    target.llt = (RelativeLayout) finder.castView(view, R.id.llt, "field 'llt'");
    view = (View) finder.findRequiredView(source, R.id.diandian1, "field 'diandian1'");
    target.diandian1 = (TextView) finder.castView(view, R.id.diandian1, "field 'diandian1'");
    view = (View) finder.findRequiredView(source, R.id.message_content, "field 'messageContent'");
    target.messageContent = (TextView) finder.castView(view, R.id.message_content, "field 'messageContent'");
    view = (View) finder.findRequiredView(source, R.id.llt1, "field 'llt1'");
    target.llt1 = (RelativeLayout) finder.castView(view, R.id.llt1, "field 'llt1'");
    view = (View) finder.findRequiredView(source, R.id.img_bianji, "field 'img_bianji'");
    target.img_bianji = (ImageView) finder.castView(view, R.id.img_bianji, "field 'img_bianji'");
    view = (View) finder.findRequiredView(source, R.id.rl_zong, "field 'rl_zong'");
    target.rl_zong = (RelativeLayout) finder.castView(view, R.id.rl_zong, "field 'rl_zong'");
    view = (View) finder.findRequiredView(source, R.id.message_leixing, "field 'message_leixing'");
    target.message_leixing = (TextView) finder.castView(view, R.id.message_leixing, "field 'message_leixing'");
  }

  /**
   * Nulls every field that bind sets. The two lists must stay in step when fields are added or
   * removed.
   */
  @Override public void unbind(T target) {
    target.diandian = null;
    target.messageTitle = null;
    target.textTime = null;
    target.llt = null;
    target.diandian1 = null;
    target.messageContent = null;
    target.llt1 = null;
    target.img_bianji = null;
    target.rl_zong = null;
    target.message_leixing = null;
  }
}
