/*
 * Binds MediaDetailActivity's views by resource id and connects its clickable controls. bind finds
 * each required view in source, stores it in the matching target field and, for the like, comment,
 * favorite, link, share and back controls, attaches a DebouncingOnClickListener calling the
 * target's handler method. unbind clears the six stored fields.
 */
package com.x.mgpyh.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.x.mgpyh.R;

public class MediaDetailActivity$$ViewBinder<T extends MediaDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_bottom_item_view, "field 'mBottomItemView'");
    // The field is declared as a plain View, so the found view is assigned without a cast.
    target.mBottomItemView = view;
    // The description names both the field and the handler, so a missing id reports both in the
    // error.
    view = finder.findRequiredView(source, R.id.id_up_count_textView, "field 'mUpCountTextView' and method 'handleLikeEventTask'");
    target.mUpCountTextView = finder.castView(view, R.id.id_up_count_textView, "field 'mUpCountTextView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The handlers take no arguments, so the clicked view is not passed on.
          target.handleLikeEventTask();
        }
      });
    view = finder.findRequiredView(source, R.id.id_comment_count_textView, "field 'mCommentCountTextView' and method 'handleCommentEventTask'");
    target.mCommentCountTextView = finder.castView(view, R.id.id_comment_count_textView, "field 'mCommentCountTextView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.handleCommentEventTask();
        }
      });
    view = finder.findRequiredView(source, R.id.id_favorite_textView, "field 'mFavoriteTextView' and method 'handleFavEventTask'");
    target.mFavoriteTextView = finder.castView(view, R.id.id_favorite_textView, "field 'mFavoriteTextView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.handleFavEventTask();
        }
      });
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
    // The video player id has no id_ prefix, unlike the other ids bound here.
    view = finder.findRequiredView(source, R.id.video_item_player, "field 'mVideoPlayer'");
    target.mVideoPlayer = finder.castView(view, R.id.video_item_player, "field 'mVideoPlayer'");
    // The link, share and back views get listeners only and are not stored on the target.
    view = finder.findRequiredView(source, R.id.id_link_textView, "method 'handleLinkEventTask'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.handleLinkEventTask();
        }
      });
    view = finder.findRequiredView(source, R.id.id_share_textView, "method 'handleShareEventTask'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.handleShareEventTask();
        }
      });
    view = finder.findRequiredView(source, R.id.id_back_imageView, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The back image calls the activity's onBackPressed, which first tries to leave
          // full-screen video.
          target.onBackPressed();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners stay attached to their views.
    target.mBottomItemView = null;
    target.mUpCountTextView = null;
    target.mCommentCountTextView = null;
    target.mFavoriteTextView = null;
    target.mRecyclerView = null;
    target.mVideoPlayer = null;
  }
}
