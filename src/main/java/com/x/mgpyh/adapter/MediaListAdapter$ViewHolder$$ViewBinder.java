/*
 * Fills a MediaListAdapter.ViewHolder from its row view. bind finds five views by id: the cover
 * image, duration, title, shop name and time. It casts each one into the matching holder field and
 * sends debounced clicks on the item view to onClickEvent. unbind nulls the five fields but leaves
 * the listener in place.
 */
package com.x.mgpyh.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.x.mgpyh.R;

public class MediaListAdapter$ViewHolder$$ViewBinder<T extends MediaListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_cover_imageView, "field 'mCoverImageView'");
    target.mCoverImageView = finder.castView(view, R.id.id_cover_imageView, "field 'mCoverImageView'");
    view = finder.findRequiredView(source, R.id.id_duration_textView, "field 'mDurationTextView'");
    target.mDurationTextView = finder.castView(view, R.id.id_duration_textView, "field 'mDurationTextView'");
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_shopName_textView, "field 'mShopNameTextView'");
    target.mShopNameTextView = finder.castView(view, R.id.id_shopName_textView, "field 'mShopNameTextView'");
    view = finder.findRequiredView(source, R.id.id_time_textView, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.id_time_textView, "field 'mTimeTextView'");
    // The handler here is onClickEvent, not onItemClick as in the home feed holders. Renaming the
    // holder method would require this call to change too.
    view = finder.findRequiredView(source, R.id.id_item_view, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickEvent(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mCoverImageView = null;
    target.mDurationTextView = null;
    target.mTitleTextView = null;
    target.mShopNameTextView = null;
    target.mTimeTextView = null;
  }
}
