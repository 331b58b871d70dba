/*
 * Binds CommentFragment's text input from the given layout and sends clicks on the post button to
 * onPostContentEvent through a debouncing listener, so a quick double tap calls it once. unbind
 * clears only the input field reference.
 */
package com.x.mgpyh.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.x.mgpyh.R;

public class CommentFragment$$ViewBinder<T extends CommentFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fails with an error naming mContentEditText if the layout has no view with this id.
        view = finder.findRequiredView(source, R.id.id_content_editText, "field 'mContentEditText'");
        target.mContentEditText = finder.castView(view, R.id.id_content_editText, "field 'mContentEditText'");
        view = finder.findRequiredView(source, R.id.id_post_imageView, "method 'onPostContentEvent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onPostContentEvent(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.mContentEditText = null;
    }
}
