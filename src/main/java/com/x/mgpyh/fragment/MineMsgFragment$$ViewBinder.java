/*
 * Looks up MineMsgFragment's list and refresh container by id, failing at bind time if either is
 * missing or mistyped. unbind clears both fields.
 */
package com.x.mgpyh.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.x.mgpyh.R;

public class MineMsgFragment$$ViewBinder<T extends MineMsgFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
		target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
		view = finder.findRequiredView(source, R.id.id_refresh_layout, "field 'mRefreshLayout'");
		target.mRefreshLayout = finder.castView(view, R.id.id_refresh_layout, "field 'mRefreshLayout'");
	}

	@Override
	public void unbind(T target) {
		target.mRecyclerView = null;
		target.mRefreshLayout = null;
	}
}
