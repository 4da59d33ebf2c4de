/*
 * Attaches the row views of a MessageAdapter.ViewHolder and detaches them. bind looks up ten
 * resource ids in source through the Finder, casts each view to its holder field's type and
 * assigns it to target. unbind sets those ten fields back to null. ButterKnife.bind in the holder
 * constructor reaches this class, so each id must be present in the message row layout.
 */
package com.bx.activity.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.activity.R;

public class MessageAdapter$ViewHolder$$ViewBinder<T extends MessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id, or a widget whose class does not match the field, makes the lookup or the cast
   * throw, with the quoted field name in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.img_bianji, "field 'img_bianji'");
    target.img_bianji = finder.castView(view, R.id.img_bianji, "field 'img_bianji'");
    view = finder.findRequiredView(source, R.id.rl_zong, "field 'rl_zong'");
    target.rl_zong = finder.castView(view, R.id.rl_zong, "field 'rl_zong'");
    view = finder.findRequiredView(source, R.id.message_leixing, "field 'message_leixing'");
    target.message_leixing = finder.castView(view, R.id.message_leixing, "field 'message_leixing'");
  }

  /**
   * Must list the same fields as bind so that no row view stays referenced from the holder.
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
