/*
 * Wires FixNickNameActivity to its layout: the nickname field goes into its field, the clear icon
 * calls onClearEditEvent and the complete button calls onRegisterEvent. Unbind clears only the
 * field, since the click listeners stay on the views.
 */
package com.x.mgpyh.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.x.mgpyh.R;

public class FixNickNameActivity$$ViewBinder<T extends FixNickNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_nickname_editText, "field 'mNickNameEditText'");
    target.mNickNameEditText = finder.castView(view, R.id.id_nickname_editText, "field 'mNickNameEditText'");
    view = finder.findRequiredView(source, R.id.id_clear_imageView, "method 'onClearEditEvent'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so one tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClearEditEvent();
      }
    });
    view = finder.findRequiredView(source, R.id.id_register_complete_button, "method 'onRegisterEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onRegisterEvent();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mNickNameEditText = null;
  }
}
