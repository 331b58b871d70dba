/*
 * Finds the authorize text view in the source and gives it a DebouncingOnClickListener that calls
 * the fragment's onAuthorizeClickEvent. The listener collapses rapid repeated clicks into one.
 */
package com.x.mgpyh.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.x.mgpyh.R;

public class SalePriceFragment$$ViewBinder<T extends SalePriceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_authorize_textView, "method 'onAuthorizeClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onAuthorizeClickEvent();
      }
    });
  }

  /**
   * No field holds a view, so there is nothing to clear, and the click listener stays on the view.
   */
  @Override public void unbind(T target) {
  }
}
