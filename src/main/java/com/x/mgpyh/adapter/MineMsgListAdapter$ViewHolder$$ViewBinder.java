/*
 * Connects MineMsgListAdapter.ViewHolder to its layout. bind looks up each required view by id,
 * casts it to the holder field's type, stores it and wires the thanks view's clicks to
 * onThanksClickEvent. unbind clears the same six fields.
 */
package com.x.mgpyh.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.x.mgpyh.R;

public class MineMsgListAdapter$ViewHolder$$ViewBinder<T extends MineMsgListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the layout has no view
        // with that id, so every id here must exist in the item layout.
        target.mAvatarImageView = finder.castView((View) finder.findRequiredView(source, R.id.id_avatar_imageView, "field 'mAvatarImageView'"), R.id.id_avatar_imageView, "field 'mAvatarImageView'");
        View view = (View) finder.findRequiredView(source, R.id.id_thanks_textView, "field 'mThanksTextView' and method 'onThanksClickEvent'");
        target.mThanksTextView = finder.castView(view, R.id.id_thanks_textView, "field 'mThanksTextView'");
        // DebouncingOnClickListener ignores clicks that follow too closely on an earlier one, so a
        // quick double tap triggers the thanks or reply action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onThanksClickEvent(clickedView);
            }
        });
        target.mUserNameTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_username_textView, "field 'mUserNameTextView'"), R.id.id_username_textView, "field 'mUserNameTextView'");
        target.mContentTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_content_textView, "field 'mContentTextView'"), R.id.id_content_textView, "field 'mContentTextView'");
        // The divider is kept as a plain View, so it needs no cast.
        target.mItemDivideView = (View) finder.findRequiredView(source, R.id.id_item_divide_view, "field 'mItemDivideView'");
        target.mCommentTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_comment_textView, "field 'mCommentTextView'"), R.id.id_comment_textView, "field 'mCommentTextView'");
    }

    @Override
    public void unbind(T target) {
        target.mAvatarImageView = null;
        target.mThanksTextView = null;
        target.mUserNameTextView = null;
        target.mContentTextView = null;
        target.mItemDivideView = null;
        target.mCommentTextView = null;
    }
}
