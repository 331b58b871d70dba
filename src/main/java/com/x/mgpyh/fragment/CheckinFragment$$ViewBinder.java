/*
 * Connects a CheckinFragment to its inflated layout. bind stores three views in the fragment's
 * fields and sends clicks from three buttons to the fragment's one onClickEvent handler, and
 * unbind clears the stored fields. CheckinFragment runs bind from onCreateView, so the fields are
 * set before onActivityCreated reads them.
 */
package com.x.mgpyh.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.x.mgpyh.R;

public class CheckinFragment$$ViewBinder<T extends CheckinFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when this id is absent from the
        // layout, so a layout that drops one of these ids fails at bind time instead of leaving a
        // null field.
        view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
        target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
        view = finder.findRequiredView(source, R.id.id_content_textView, "field 'mContentTextView'");
        target.mContentTextView = finder.castView(view, R.id.id_content_textView, "field 'mContentTextView'");
        view = finder.findRequiredView(source, R.id.id_item_message_view, "field 'mMessageItemView'");
        // No cast is needed because the field is declared as a plain View.
        target.mMessageItemView = view;
        view = finder.findRequiredView(source, R.id.id_know_textView, "method 'onClickEvent'");
        // The debouncing listener drops a second tap that arrives before the first is handled, so
        // a double tap calls onClickEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_cancel_textView, "method 'onClickEvent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_look_textView, "method 'onClickEvent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    /**
     * Only the three view fields are cleared; the click listeners set in bind are left on the
     * views.
     */
    @Override public void unbind(T target) {
        target.mTitleTextView = null;
        target.mContentTextView = null;
        target.mMessageItemView = null;
    }
}
