/*
 * Fills a HomepageListAdapter.NewsViewHolder from its row view. bind looks up four views by id in
 * the source, casts each one and stores it in the holder field of the same name. It then attaches
 * a debounced click listener to the item view that forwards to the holder's onItemClick. unbind
 * clears the same four fields, but the click listener stays on the view.
 */
package com.x.mgpyh.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.x.mgpyh.R;

public class HomepageListAdapter$NewsViewHolder$$ViewBinder<T extends HomepageListAdapter.NewsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so every news
    // layout must contain all four field ids plus id_item_view.
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_shopName_textView, "field 'mShopNameTextView'");
    target.mShopNameTextView = finder.castView(view, R.id.id_shopName_textView, "field 'mShopNameTextView'");
    view = finder.findRequiredView(source, R.id.id_comment_count_textView, "field 'mCommentCountTextView'");
    target.mCommentCountTextView = finder.castView(view, R.id.id_comment_count_textView, "field 'mCommentCountTextView'");
    view = finder.findRequiredView(source, R.id.id_cover_layoutView, "field 'mNewsViewGroup'");
    target.mNewsViewGroup = finder.castView(view, R.id.id_cover_layoutView, "field 'mNewsViewGroup'");
    view = finder.findRequiredView(source, R.id.id_item_view, "method 'onItemClick'");
    // The item view is looked up only for its click, so it gets no field.
    // DebouncingOnClickListener ignores repeat clicks until it re-enables, so a fast double tap
    // reaches onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onItemClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleTextView = null;
    target.mShopNameTextView = null;
    target.mCommentCountTextView = null;
    target.mNewsViewGroup = null;
  }
}
