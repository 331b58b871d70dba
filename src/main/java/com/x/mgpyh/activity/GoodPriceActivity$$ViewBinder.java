/*
 * Attaches a debouncing click listener to the authorize text so that a tap calls
 * onAuthorizeClickEvent; there are no bound fields, so unbind has nothing to clear.
 */
package com.x.mgpyh.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.x.mgpyh.R;

public class GoodPriceActivity$$ViewBinder<T extends GoodPriceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_authorize_textView, "method 'onAuthorizeClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onAuthorizeClickEvent();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
