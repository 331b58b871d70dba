/*
 * Binds four LoginFragment view fields and wires four click handlers. The send-code button fills a
 * field and also calls onGetPhoneCodeEvent, while the quit, email and login buttons only call
 * their methods. Each listener is a ButterKnife DebouncingOnClickListener, so rapid repeat taps
 * are absorbed instead of each one calling the handler.
 */
package com.x.mgpyh.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.x.mgpyh.R;

public class LoginFragment$$ViewBinder<T extends com.x.mgpyh.fragment.LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_phone_editText, "field 'mPhoneEditText'");
    target.mPhoneEditText = finder.castView(view, R.id.id_phone_editText, "field 'mPhoneEditText'");
    view = finder.findRequiredView(source, R.id.id_phone_code_editText, "field 'mPhoneCodeEditText'");
    target.mPhoneCodeEditText = finder.castView(view, R.id.id_phone_code_editText, "field 'mPhoneCodeEditText'");
    view = finder.findRequiredView(source, R.id.id_socail_login_view, "field 'mSocialView'");
    target.mSocialView = finder.castView(view, R.id.id_socail_login_view, "field 'mSocialView'");
    // This view is both a bound field and a click target, so its lookup message names both.
    view = finder.findRequiredView(source, R.id.id_send_code_button, "field 'mGetCodeTextView' and method 'onGetPhoneCodeEvent'");
    target.mGetCodeTextView = finder.castView(view, R.id.id_send_code_button, "field 'mGetCodeTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The captured final target lets each listener call back into the fragment that was bound.
      @Override public void doClick(View p0) {
        target.onGetPhoneCodeEvent();
      }
    });
    view = finder.findRequiredView(source, R.id.id_quit_button, "method 'onQuitEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onQuitEvent();
      }
    });
    view = finder.findRequiredView(source, R.id.id_email_button, "method 'onEmailLoginEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEmailLoginEvent();
      }
    });
    view = finder.findRequiredView(source, R.id.id_login_button, "method 'onLoginEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLoginEvent();
      }
    });
  }

  /**
   * Only the four fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mPhoneEditText = null;
    target.mPhoneCodeEditText = null;
    target.mSocialView = null;
    target.mGetCodeTextView = null;
  }
}
