/*
 * ButterKnife binder for a UINewViewGroup: it finds the three image views by id in source, casts
 * each to ImageView and assigns it to the matching field. unbind sets all three back to null, and
 * no clicks are wired.
 */
package com.x.mgpyh.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.x.mgpyh.R;

public class UINewViewGroup$$ViewBinder<T extends UINewViewGroup> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with its quoted field description if the id is not in the inflated
        // layout.
        view = (View) finder.findRequiredView(source, R.id.id_item_imageView1, "field 'mItemImageView1'");
        target.mItemImageView1 = (ImageView) finder.castView(view, R.id.id_item_imageView1, "field 'mItemImageView1'");
        view = (View) finder.findRequiredView(source, R.id.id_item_imageView2, "field 'mItemImageView2'");
        target.mItemImageView2 = (ImageView) finder.castView(view, R.id.id_item_imageView2, "field 'mItemImageView2'");
        view = (View) finder.findRequiredView(source, R.id.id_item_imageView3, "field 'mItemImageView3'");
        target.mItemImageView3 = (ImageView) finder.castView(view, R.id.id_item_imageView3, "field 'mItemImageView3'");
    }

    @Override
    public void unbind(T target) {
        target.mItemImageView1 = null;
        target.mItemImageView2 = null;
        target.mItemImageView3 = null;
    }
}
