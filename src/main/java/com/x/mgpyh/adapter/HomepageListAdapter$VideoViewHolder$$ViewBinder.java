/*
 * Fills a HomepageListAdapter.VideoViewHolder from its row view. bind stores the video player and
 * four text views in the holder. It gives the model text view both a field and a debounced click
 * that calls onLinkClickEvent, and gives the item view a debounced click that calls onItemClick.
 * unbind nulls the five fields only.
 */
package com.x.mgpyh.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.x.mgpyh.R;

public class HomepageListAdapter$VideoViewHolder$$ViewBinder<T extends HomepageListAdapter.VideoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_item_player, "field 'mVideoPlayer'");
    target.mVideoPlayer = finder.castView(view, R.id.video_item_player, "field 'mVideoPlayer'");
    view = finder.findRequiredView(source, R.id.id_comment_count_textView, "field 'mCommentCountTextView'");
    target.mCommentCountTextView = finder.castView(view, R.id.id_comment_count_textView, "field 'mCommentCountTextView'");
    view = finder.findRequiredView(source, R.id.id_up_count_textView, "field 'mUpCountTextView'");
    target.mUpCountTextView = finder.castView(view, R.id.id_up_count_textView, "field 'mUpCountTextView'");
    view = finder.findRequiredView(source, R.id.id_shopName_textView, "field 'mShopNameTextView'");
    target.mShopNameTextView = finder.castView(view, R.id.id_shopName_textView, "field 'mShopNameTextView'");
    // A single lookup serves both the mModelTextView field and its click handler, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.id_model_textView, "field 'mModelTextView' and method 'onLinkClickEvent'");
    target.mModelTextView = finder.castView(view, R.id.id_model_textView, "field 'mModelTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // castParam turns the clicked View into the TextView that onLinkClickEvent expects. If the
        // view were another type, it would fail with a message naming doClick and
        // onLinkClickEvent.
        target.onLinkClickEvent(finder.<TextView>castParam(view, "doClick", 0, "onLinkClickEvent", 0));
      }
    });
    // Reassigning view does not detach anything: the model text view keeps the listener set above.
    view = finder.findRequiredView(source, R.id.id_item_view, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onItemClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mVideoPlayer = null;
    target.mCommentCountTextView = null;
    target.mUpCountTextView = null;
    target.mShopNameTextView = null;
    target.mModelTextView = null;
  }
}
