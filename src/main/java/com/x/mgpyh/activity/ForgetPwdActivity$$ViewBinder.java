/*
 * Binds ForgetPwdActivity to its layout: the email field is stored in its field, the clear icon
 * triggers onClearEditEvent and the send button triggers onSendEmailEvent. Unbind nulls the field
 * only.
 */
package com.x.mgpyh.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.x.mgpyh.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_email_editText, "field 'mEmailEditText'");
    target.mEmailEditText = finder.castView(view, R.id.id_email_editText, "field 'mEmailEditText'");
    // Each click goes through a debouncing listener, so a rapid double tap runs the handler once;
    // a missing id throws with the quoted method name.
    view = finder.findRequiredView(source, R.id.id_clear_imageView, "method 'onClearEditEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClearEditEvent();
      }
    });
    view = finder.findRequiredView(source, R.id.id_send_email_button, "method 'onSendEmailEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onSendEmailEvent();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEmailEditText = null;
  }
}
