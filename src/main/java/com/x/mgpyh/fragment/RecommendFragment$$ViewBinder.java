/*
 * Looks up the tab layout and the view pager in the source by their ids and stores them in the
 * fragment's fields, throwing when either view is missing.
 */
package com.x.mgpyh.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.x.mgpyh.R;

public class RecommendFragment$$ViewBinder<T extends RecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.id_tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.id_viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.id_viewPager, "field 'mViewPager'");
  }

  /**
   * Drops both view references so the fragment stops holding them after its view is gone.
   */
  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
