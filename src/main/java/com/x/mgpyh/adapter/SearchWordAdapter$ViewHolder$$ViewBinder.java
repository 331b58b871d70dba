/*
 * Connects SearchWordAdapter.ViewHolder to its layout. bind stores the word TextView and the clear
 * ImageView and wires their clicks to onWordClickEvent and onRemoveWordEvent. unbind clears both
 * fields.
 */
package com.x.mgpyh.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.x.mgpyh.R;

public class SearchWordAdapter$ViewHolder$$ViewBinder<T extends SearchWordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView call fails with the quoted description if the item layout lacks
        // that id.
        View view = (View) finder.findRequiredView(source, R.id.id_textView, "field 'mWordTextView' and method 'onWordClickEvent'");
        target.mWordTextView = finder.castView(view, R.id.id_textView, "field 'mWordTextView'");
        // Debounced listeners ignore clicks that follow too closely on an earlier one, so a quick
        // double tap reports a word once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onWordClickEvent(clickedView);
            }
        });
        View view2 = (View) finder.findRequiredView(source, R.id.id_imageView, "field 'mClearImageView' and method 'onRemoveWordEvent'");
        target.mClearImageView = finder.castView(view2, R.id.id_imageView, "field 'mClearImageView'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRemoveWordEvent(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mWordTextView = null;
        target.mClearImageView = null;
    }
}
