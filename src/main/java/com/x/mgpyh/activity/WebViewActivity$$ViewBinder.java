/*
 * Connects WebViewActivity's progress bar and web view fields to the views with matching ids in
 * the given source, and clears them again on unbind.
 */
package com.x.mgpyh.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.x.mgpyh.R;

public class WebViewActivity$$ViewBinder<T extends com.x.mgpyh.activity.WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the id is absent; the quoted field name only labels the error message.
    view = finder.findRequiredView(source, R.id.id_progress_view, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.id_progress_view, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.id_webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.id_webView, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mProgressBar = null;
    target.mWebView = null;
  }
}
