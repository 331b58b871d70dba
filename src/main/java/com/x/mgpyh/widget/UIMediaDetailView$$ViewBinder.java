/*
 * ButterKnife binder for a UIMediaDetailView: each field's view is found by id in source, cast to
 * the field type and stored on the target. Four views get a debouncing click listener that calls
 * onClickEvent, and the share view gets only a listener and no field. unbind nulls the nine fields
 * and leaves the listeners attached.
 */
package com.x.mgpyh.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.x.mgpyh.R;

public class UIMediaDetailView$$ViewBinder<T extends UIMediaDetailView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
        target.mTitleTextView = (TextView) finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
        view = (View) finder.findRequiredView(source, R.id.id_time_textView, "field 'mTimeTextView'");
        target.mTimeTextView = (TextView) finder.castView(view, R.id.id_time_textView, "field 'mTimeTextView'");
        // castView requires the view under this id to be an ImageView, matching the field type.
        view = (View) finder.findRequiredView(source, R.id.id_favorite_textView, "field 'mFavoriteImageView' and method 'onClickEvent'");
        target.mFavoriteImageView = (ImageView) finder.castView(view, R.id.id_favorite_textView, "field 'mFavoriteImageView'");
        // All four listeners route to the same onClickEvent, each passing its own view so the view
        // id picks the branch there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_comment_count_textView, "field 'mCommentCountTextView' and method 'onClickEvent'");
        target.mCommentCountTextView = (TextView) finder.castView(view, R.id.id_comment_count_textView, "field 'mCommentCountTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_up_count_textView, "field 'mUpCountTextView' and method 'onClickEvent'");
        target.mUpCountTextView = (TextView) finder.castView(view, R.id.id_up_count_textView, "field 'mUpCountTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_user_item_view, "field 'mUserItemView'");
        // The user row is kept as a plain View, so no cast is needed.
        target.mUserItemView = view;
        view = (View) finder.findRequiredView(source, R.id.id_avatar_imageView, "field 'mAvatarImageView'");
        target.mAvatarImageView = (ImageView) finder.castView(view, R.id.id_avatar_imageView, "field 'mAvatarImageView'");
        view = (View) finder.findRequiredView(source, R.id.id_shopName_textView, "field 'mShopNameTextView'");
        target.mShopNameTextView = (TextView) finder.castView(view, R.id.id_shopName_textView, "field 'mShopNameTextView'");
        view = (View) finder.findRequiredView(source, R.id.id_notice_textView, "field 'mNoticeTextView'");
        target.mNoticeTextView = (TextView) finder.castView(view, R.id.id_notice_textView, "field 'mNoticeTextView'");
        // findRequiredView still fails if the share view is absent, even though no field keeps it.
        view = (View) finder.findRequiredView(source, R.id.id_share_textView, "method 'onClickEvent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The click listeners set in bind stay on the views and still refer to the target after
        // these fields are cleared.
        target.mTitleTextView = null;
        target.mTimeTextView = null;
        target.mFavoriteImageView = null;
        target.mCommentCountTextView = null;
        target.mUpCountTextView = null;
        target.mUserItemView = null;
        target.mAvatarImageView = null;
        target.mShopNameTextView = null;
        target.mNoticeTextView = null;
    }
}
