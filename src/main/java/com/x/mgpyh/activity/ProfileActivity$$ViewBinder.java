/*
 * Binds ProfileActivity's avatar, username, view flipper and nickname field, and routes clicks on
 * the avatar, the username and the nickname confirm button to the activity's single onClick, which
 * tells them apart by view id. Each click listener is a DebouncingOnClickListener, which ignores a
 * click that follows another before it re-enables itself on the main thread. unbind nulls the four
 * fields and leaves the listeners on the views.
 */
package com.x.mgpyh.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.x.mgpyh.R;

public class ProfileActivity$$ViewBinder<T extends com.x.mgpyh.activity.ProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused, so each view gets its field and its listener before the next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.id_avatar_imageView, "field 'mAvatarImageView' and method 'onClick'");
    target.mAvatarImageView = finder.castView(view, R.id.id_avatar_imageView, "field 'mAvatarImageView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_username_textView, "field 'mUserNameTextView' and method 'onClick'");
    target.mUserNameTextView = finder.castView(view, R.id.id_username_textView, "field 'mUserNameTextView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.mViewFlipper = finder.castView(finder.findRequiredView(source, R.id.id_viewflipper, "field 'mViewFlipper'"), R.id.id_viewflipper, "field 'mViewFlipper'");
    target.mNickNameEditText = finder.castView(finder.findRequiredView(source, R.id.id_nickname_editText, "field 'mNickNameEditText'"), R.id.id_nickname_editText, "field 'mNickNameEditText'");
    // The confirm button gets only a click handler and no field.
    view = finder.findRequiredView(source, R.id.id_nickname_ok_button, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The confirm button has no field, so it has nothing to clear here.
   */
  @Override public void unbind(T target) {
    target.mAvatarImageView = null;
    target.mUserNameTextView = null;
    target.mViewFlipper = null;
    target.mNickNameEditText = null;
  }
}
