/*
 * Binds PostResultActivity's recycler view and refresh layout from a view source and clears both
 * again on unbind. bind has to run before the activity touches either field, and a layout that
 * lacks either id makes findRequiredView throw during bind.
 */
package com.x.mgpyh.activity;

import butterknife.ButterKnife;

import com.x.mgpyh.R;

public class PostResultActivity$$ViewBinder<T extends com.x.mgpyh.activity.PostResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'"), R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.id_refresh_layout, "field 'mRefreshLayout'"), R.id.id_refresh_layout, "field 'mRefreshLayout'");
  }

  /**
   * Only the two references are dropped; the listeners and adapter set on the views stay attached.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
