/*
 * Binds the tab strip and pager of a HotFragment's layout to its fields, throwing if either id is
 * missing from the layout, and sets both fields back to null on unbind.
 */
package com.x.mgpyh.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.x.mgpyh.R;

public class HotFragment$$ViewBinder<T extends com.x.mgpyh.fragment.HotFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.id_tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.id_viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.id_viewPager, "field 'mViewPager'");
  }

  /**
   * Only the two fields are reset; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
