/*
 * Fills the eight view fields of a BaiCaiListAdapter row holder from the inflated row, then nulls
 * them all on unbind. Every lookup is required, and each typed field also passes a cast check.
 */
package com.x.mgpyh.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.x.mgpyh.R;

public class BaiCaiListAdapter$ViewHolder$$ViewBinder<T extends com.x.mgpyh.adapter.BaiCaiListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the row layout lacks this id; the quoted name only labels the error.
    view = finder.findRequiredView(source, R.id.id_cover_imageView, "field 'mCoverImageView'");
    target.mCoverImageView = finder.castView(view, R.id.id_cover_imageView, "field 'mCoverImageView'");
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_price_textView, "field 'mPriceTextView'");
    target.mPriceTextView = finder.castView(view, R.id.id_price_textView, "field 'mPriceTextView'");
    view = finder.findRequiredView(source, R.id.id_remark_textView, "field 'mRemarkTextView'");
    target.mRemarkTextView = finder.castView(view, R.id.id_remark_textView, "field 'mRemarkTextView'");
    // The two deal item views are stored as plain View fields, so no cast is needed; the adapter
    // uses them only for tags and click listeners.
    view = finder.findRequiredView(source, R.id.id_take_deals_itemView, "field 'mTakeDealsView'");
    target.mTakeDealsView = view;
    view = finder.findRequiredView(source, R.id.id_daily_deals_itemView, "field 'mDailyDealsView'");
    target.mDailyDealsView = view;
    // Cast to the holder's field type, a CircleProgressBar, which must match the view declared in
    // the row layout.
    view = finder.findRequiredView(source, R.id.id_progress_view, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.id_progress_view, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.id_progress_textView, "field 'mProgressTextView'");
    target.mProgressTextView = finder.castView(view, R.id.id_progress_textView, "field 'mProgressTextView'");
  }

  @Override
  public void unbind(T target) {
    // Clears only the references; tags and listeners the adapter put on the views stay there.
    target.mCoverImageView = null;
    target.mTitleTextView = null;
    target.mPriceTextView = null;
    target.mRemarkTextView = null;
    target.mTakeDealsView = null;
    target.mDailyDealsView = null;
    target.mProgressBar = null;
    target.mProgressTextView = null;
  }
}
