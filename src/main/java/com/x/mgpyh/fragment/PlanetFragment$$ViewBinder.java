/*
 * Looks up the recycler view and the refresh layout in the source by their ids and stores them in
 * the fragment's fields. findRequiredView throws when a view with that id is missing.
 */
package com.x.mgpyh.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.x.mgpyh.R;

public class PlanetFragment$$ViewBinder<T extends PlanetFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.id_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.id_refresh_layout, "field 'mRefreshLayout'");
  }

  /**
   * Clears both view fields so the fragment no longer holds its views once they go away.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
