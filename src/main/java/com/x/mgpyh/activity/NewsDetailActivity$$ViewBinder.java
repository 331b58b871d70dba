/*
 * Connects the detail screen's layout to the activity. bind looks up each view by id in source,
 * stores it in the matching activity field, and attaches click handlers that call the activity's
 * handler methods. unbind clears the stored fields again. bind must run before any handler or
 * field is used, and each found view is cast to its field's type.
 */
package com.x.mgpyh.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.x.mgpyh.R;

public class NewsDetailActivity$$ViewBinder<T extends com.x.mgpyh.activity.NewsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so every id listed here must exist in it.
    view = finder.findRequiredView(source, R.id.id_bottom_item_view, "field 'mBottomItemView'");
    target.mBottomItemView = view;
    view = finder.findRequiredView(source, R.id.id_up_count_textView, "field 'mUpCountTextView' and method 'handleLikeEventTask'");
    target.mUpCountTextView = finder.castView(view, R.id.id_up_count_textView, "field 'mUpCountTextView'");
    // DebouncingOnClickListener lets only the first of rapid repeated taps through, so a double
    // tap starts one like request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.handleLikeEventTask();
      }
    });
    view = finder.findRequiredView(source, R.id.id_comment_count_textView, "field 'mCommentCountTextView' and method 'handleCommentEventTask'");
    target.mCommentCountTextView = finder.castView(view, R.id.id_comment_count_textView, "field 'mCommentCountTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.handleCommentEventTask();
      }
    });
    view = finder.findRequiredView(source, R.id.id_favorite_textView, "field 'mFavoriteTextView' and method 'handleFavEventTask'");
    target.mFavoriteTextView = finder.castView(view, R.id.id_favorite_textView, "field 'mFavoriteTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.handleFavEventTask();
      }
    });
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
    // The link view gets a handler but no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.id_link_textView, "method 'handleLinkEventTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.handleLinkEventTask();
      }
    });
    view = finder.findRequiredView(source, R.id.id_share_textView, "method 'handleShareEventTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.handleShareEventTask();
      }
    });
  }

  /**
   * Only the five fields are set to null; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mBottomItemView = null;
    target.mUpCountTextView = null;
    target.mCommentCountTextView = null;
    target.mFavoriteTextView = null;
    target.mRecyclerView = null;
  }
}
