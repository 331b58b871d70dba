/*
 * Binds HomepageFragment's refresh hint text, its list and its pull-to-refresh container from the
 * given layout. Each view is looked up as required and cast to the field's type, so a missing id
 * or a wrong view type fails at bind time. unbind clears all three fields.
 */
package com.x.mgpyh.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.x.mgpyh.R;

public class HomepageFragment$$ViewBinder<T extends HomepageFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_refresh_message_textView, "field 'mRefreshTextView'");
        target.mRefreshTextView = finder.castView(view, R.id.id_refresh_message_textView, "field 'mRefreshTextView'");
        view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.id_refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.id_refresh_layout, "field 'mRefreshLayout'");
    }

    @Override public void unbind(T target) {
        target.mRefreshTextView = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
