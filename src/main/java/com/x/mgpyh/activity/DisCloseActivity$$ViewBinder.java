/*
 * Looks up the list and pull-to-refresh views of DisCloseActivity by id and stores them in its
 * fields; unbind clears both fields so the activity drops its view references.
 */
package com.x.mgpyh.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.x.mgpyh.R;

public class DisCloseActivity$$ViewBinder<T extends DisCloseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
    // Throws, naming the field, if the inflated layout has no view with this id.
    view = finder.findRequiredView(source, R.id.id_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.id_refresh_layout, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
