/*
 * ButterKnife binder for a UIGoodsTagView: it finds the tag label, the TagFlexBoxLayout and the
 * recommend label by id in source, casts each to its field type and assigns it. unbind nulls all
 * three fields.
 */
package com.x.mgpyh.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.x.mgpyh.R;

public class UIGoodsTagView$$ViewBinder<T extends UIGoodsTagView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.id_tag_textView, "field 'mTagTextView'");
        target.mTagTextView = (TextView) finder.castView(view, R.id.id_tag_textView, "field 'mTagTextView'");
        view = (View) finder.findRequiredView(source, R.id.id_tag_itemView, "field 'mTagLayout'");
        // The layout must declare this id as a TagFlexBoxLayout, not a plain flexbox, or castView
        // fails.
        target.mTagLayout = (TagFlexBoxLayout) finder.castView(view, R.id.id_tag_itemView, "field 'mTagLayout'");
        view = (View) finder.findRequiredView(source, R.id.id_recommend_textView, "field 'mRecommendTextView'");
        target.mRecommendTextView = (TextView) finder.castView(view, R.id.id_recommend_textView, "field 'mRecommendTextView'");
    }

    @Override
    public void unbind(T target) {
        target.mTagTextView = null;
        target.mTagLayout = null;
        target.mRecommendTextView = null;
    }
}
