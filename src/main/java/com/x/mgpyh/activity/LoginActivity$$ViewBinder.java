/*
 * Binds LoginActivity's email and password fields and routes clicks on the clear icon and the
 * login button to onClearEditEvent and onLoginEvent. Unbind nulls both fields.
 */
package com.x.mgpyh.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.x.mgpyh.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_email_editText, "field 'mEmailEditText'");
    // A missing id throws with this description, which names the field.
    target.mEmailEditText = finder.castView(view, R.id.id_email_editText, "field 'mEmailEditText'");
    view = finder.findRequiredView(source, R.id.id_password_editText, "field 'mPasswordEditText'");
    target.mPasswordEditText = finder.castView(view, R.id.id_password_editText, "field 'mPasswordEditText'");
    view = finder.findRequiredView(source, R.id.id_clear_imageView, "method 'onClearEditEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClearEditEvent();
      }
    });
    view = finder.findRequiredView(source, R.id.id_login_button, "method 'onLoginEvent'");
    // A debouncing listener runs onLoginEvent once for a rapid double tap, so one tap sends one
    // login request and one tracking event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onLoginEvent();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEmailEditText = null;
    target.mPasswordEditText = null;
  }
}
