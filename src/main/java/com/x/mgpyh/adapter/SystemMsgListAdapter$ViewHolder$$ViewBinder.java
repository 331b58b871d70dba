/*
 * Connects SystemMsgListAdapter.ViewHolder to its layout by storing the required title TextView in
 * bind and clearing it in unbind; no click handling is wired.
 */
package com.x.mgpyh.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.x.mgpyh.R;

public class SystemMsgListAdapter$ViewHolder$$ViewBinder<T extends SystemMsgListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTitleTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'"), R.id.id_title_textView, "field 'mTitleTextView'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleTextView = null;
    }
}
