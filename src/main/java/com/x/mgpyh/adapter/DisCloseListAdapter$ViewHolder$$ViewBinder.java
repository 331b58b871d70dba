/*
 * Finds the cover image, title, content and price views of a DisCloseListAdapter row by id, casts
 * each to its field type and stores it, and nulls the four fields on unbind.
 */
package com.x.mgpyh.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.x.mgpyh.R;

public class DisCloseListAdapter$ViewHolder$$ViewBinder<T extends com.x.mgpyh.adapter.DisCloseListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type throws, naming the field in the message.
    view = finder.findRequiredView(source, R.id.id_cover_imageView, "field 'mCoverImageView'");
    target.mCoverImageView = finder.castView(view, R.id.id_cover_imageView, "field 'mCoverImageView'");
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_content_textView, "field 'mContentTextView'");
    target.mContentTextView = finder.castView(view, R.id.id_content_textView, "field 'mContentTextView'");
    view = finder.findRequiredView(source, R.id.id_price_textView, "field 'mPriceTextView'");
    target.mPriceTextView = finder.castView(view, R.id.id_price_textView, "field 'mPriceTextView'");
  }

  @Override
  public void unbind(T target) {
    // Clears the references so the holder no longer holds the row's views.
    target.mCoverImageView = null;
    target.mTitleTextView = null;
    target.mContentTextView = null;
    target.mPriceTextView = null;
  }
}
