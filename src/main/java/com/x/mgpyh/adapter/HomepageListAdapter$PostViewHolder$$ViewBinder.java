/*
 * Fills a HomepageListAdapter.PostViewHolder from its row view. bind finds six views by id: the
 * cover image, title, price, comment count, up count and shop name. It casts each one into the
 * holder field of the same name, then routes debounced clicks on the item view to onItemClick.
 * unbind nulls those six fields and leaves the click listener attached.
 */
package com.x.mgpyh.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.x.mgpyh.R;

public class HomepageListAdapter$PostViewHolder$$ViewBinder<T extends HomepageListAdapter.PostViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_cover_imageView, "field 'mCoverImageView'");
    // castView fails, naming the quoted field, if the found view is not the field's type. Here
    // mCoverImageView must be an ImageView.
    target.mCoverImageView = finder.castView(view, R.id.id_cover_imageView, "field 'mCoverImageView'");
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_price_textView, "field 'mPriceTextView'");
    target.mPriceTextView = finder.castView(view, R.id.id_price_textView, "field 'mPriceTextView'");
    view = finder.findRequiredView(source, R.id.id_comment_count_textView, "field 'mCommentCountTextView'");
    target.mCommentCountTextView = finder.castView(view, R.id.id_comment_count_textView, "field 'mCommentCountTextView'");
    view = finder.findRequiredView(source, R.id.id_up_count_textView, "field 'mUpCountTextView'");
    target.mUpCountTextView = finder.castView(view, R.id.id_up_count_textView, "field 'mUpCountTextView'");
    view = finder.findRequiredView(source, R.id.id_shopName_textView, "field 'mShopNameTextView'");
    target.mShopNameTextView = finder.castView(view, R.id.id_shopName_textView, "field 'mShopNameTextView'");
    // The whole row is the click target. It is bound only for onItemClick and stored in no field,
    // so unbind has nothing to clear for it.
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
    // The nulls run in the same order as the assignments in bind. A field added to bind needs a
    // matching line here.
    target.mCoverImageView = null;
    target.mTitleTextView = null;
    target.mPriceTextView = null;
    target.mCommentCountTextView = null;
    target.mUpCountTextView = null;
    target.mShopNameTextView = null;
  }
}
