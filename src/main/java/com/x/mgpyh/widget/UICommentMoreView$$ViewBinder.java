/*
 * ButterKnife binder that finds each view of a UICommentMoreView by id in source, casts it to the
 * field's type and stores it on the target. It also wires the more-image click to
 * onLoadClickEvent. bind must run before the target's setters touch these fields, and unbind
 * clears them again.
 */
package com.x.mgpyh.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.x.mgpyh.R;

public class UICommentMoreView$$ViewBinder<T extends UICommentMoreView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is not found in source,
        // so every id here must exist in the inflated layout.
        view = (View) finder.findRequiredView(source, R.id.id_ancestors_textView1, "field 'mAncestorsTextView1'");
        // castView checks the found view against the field type, so a layout that puts another
        // widget class under this id fails here rather than at first use.
        target.mAncestorsTextView1 = (TextView) finder.castView(view, R.id.id_ancestors_textView1, "field 'mAncestorsTextView1'");
        view = (View) finder.findRequiredView(source, R.id.id_ancestors_textView2, "field 'mAncestorsTextView2'");
        target.mAncestorsTextView2 = (TextView) finder.castView(view, R.id.id_ancestors_textView2, "field 'mAncestorsTextView2'");
        view = (View) finder.findRequiredView(source, R.id.id_ancestors_textView3, "field 'mAncestorsTextView3'");
        target.mAncestorsTextView3 = (TextView) finder.castView(view, R.id.id_ancestors_textView3, "field 'mAncestorsTextView3'");
        view = (View) finder.findRequiredView(source, R.id.id_ancestors_textView4, "field 'mAncestorsTextView4'");
        target.mAncestorsTextView4 = (TextView) finder.castView(view, R.id.id_ancestors_textView4, "field 'mAncestorsTextView4'");
        view = (View) finder.findRequiredView(source, R.id.id_more_imageView, "field 'mCommentMoreImageView' and method 'onLoadClickEvent'");
        target.mCommentMoreImageView = (ImageView) finder.castView(view, R.id.id_more_imageView, "field 'mCommentMoreImageView'");
        // The debouncing listener ignores further clicks until its re-enable runnable has run on
        // the main thread, so a rapid double tap reaches onLoadClickEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLoadClickEvent(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_listView, "field 'mListView'");
        target.mListView = (ListView) finder.castView(view, R.id.id_listView, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        // Every field is null afterwards; setComment or setReplies would then throw until bound
        // again.
        target.mAncestorsTextView1 = null;
        target.mAncestorsTextView2 = null;
        target.mAncestorsTextView3 = null;
        target.mAncestorsTextView4 = null;
        target.mCommentMoreImageView = null;
        target.mListView = null;
    }
}
