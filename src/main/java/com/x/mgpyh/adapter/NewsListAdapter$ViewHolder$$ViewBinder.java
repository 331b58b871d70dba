/*
 * Connects NewsListAdapter.ViewHolder to its layout. bind stores the title TextView and sends
 * clicks on the item view to onClickEvent, and unbind clears the title field.
 */
package com.x.mgpyh.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.x.mgpyh.R;

public class NewsListAdapter$ViewHolder$$ViewBinder<T extends NewsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTitleTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'"), R.id.id_title_textView, "field 'mTitleTextView'");
        // The item view is needed only for its click listener, so no field keeps it and unbind has
        // nothing more to clear.
        View view = (View) finder.findRequiredView(source, R.id.id_item_view, "method 'onClickEvent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEvent(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTitleTextView = null;
    }
}
