/*
 * Binds UINewsDetailView's four annotated fields to the views in its inflated header and clears
 * them again. bind looks up each id with findRequiredView and checks its type with castView;
 * unbind sets every field back to null. The quoted field names only appear in the error raised
 * when a view is missing or has the wrong type.
 */
package com.x.mgpyh.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.x.mgpyh.R;

/**
 * Resolves the four header views of UINewsDetailView in widget_news_detail_header_view.
 */
public class UINewsDetailView$$ViewBinder<T extends UINewsDetailView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One variable is reused for each lookup; each field is set only after its view is found
        // and has passed the cast check.
        view = (View) finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
        target.mTitleTextView = (TextView) finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
        view = (View) finder.findRequiredView(source, R.id.id_time_textView, "field 'mTimeTextView'");
        target.mTimeTextView = (TextView) finder.castView(view, R.id.id_time_textView, "field 'mTimeTextView'");
        view = (View) finder.findRequiredView(source, R.id.id_shopName_textView, "field 'mShopNameTextView'");
        target.mShopNameTextView = (TextView) finder.castView(view, R.id.id_shopName_textView, "field 'mShopNameTextView'");
        view = (View) finder.findRequiredView(source, R.id.id_cover_imageView, "field 'mCoverImageView'");
        target.mCoverImageView = (ImageView) finder.castView(view, R.id.id_cover_imageView, "field 'mCoverImageView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields stops the target from keeping references to its old views.
        target.mTitleTextView = null;
        target.mTimeTextView = null;
        target.mShopNameTextView = null;
        target.mCoverImageView = null;
    }
}
