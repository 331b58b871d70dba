/*
 * Binds a CommentListAdapter row: six view fields are looked up and cast, the up-count text and
 * the whole item view get click listeners that call the holder's onUpCommentEvent and
 * onCommentClickEvent, and unbind nulls the fields.
 */
package com.x.mgpyh.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.x.mgpyh.R;

public class CommentListAdapter$ViewHolder$$ViewBinder<T extends com.x.mgpyh.adapter.CommentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_avatar_imageView, "field 'mAvatarImageView'");
    target.mAvatarImageView = finder.castView(view, R.id.id_avatar_imageView, "field 'mAvatarImageView'");
    // The description names both the field and the click method, since a missing view breaks both.
    view = finder.findRequiredView(source, R.id.id_up_count_textView, "field 'mUpCountTextView' and method 'onUpCommentEvent'");
    target.mUpCountTextView = finder.castView(view, R.id.id_up_count_textView, "field 'mUpCountTextView'");
    // The debouncing listener drops a second tap that arrives before the first one's dispatch has
    // finished, so rapid taps raise one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpCommentEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.id_username_textView, "field 'mUserNameTextView'");
    target.mUserNameTextView = finder.castView(view, R.id.id_username_textView, "field 'mUserNameTextView'");
    view = finder.findRequiredView(source, R.id.id_comment_textView, "field 'mCommentTextView'");
    target.mCommentTextView = finder.castView(view, R.id.id_comment_textView, "field 'mCommentTextView'");
    view = finder.findRequiredView(source, R.id.id_time_textView, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.id_time_textView, "field 'mTimeTextView'");
    view = finder.findRequiredView(source, R.id.id_reply_item_view, "field 'mMoreView'");
    target.mMoreView = finder.castView(view, R.id.id_reply_item_view, "field 'mMoreView'");
    // The item view has no field; it is looked up only to attach the comment click handler.
    view = finder.findRequiredView(source, R.id.id_itemView, "method 'onCommentClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommentClickEvent(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the click listeners set in bind remain on the views.
    target.mAvatarImageView = null;
    target.mUpCountTextView = null;
    target.mUserNameTextView = null;
    target.mCommentTextView = null;
    target.mTimeTextView = null;
    target.mMoreView = null;
  }
}
