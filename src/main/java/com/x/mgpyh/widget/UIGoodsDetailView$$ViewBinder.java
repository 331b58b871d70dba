/*
 * ButterKnife binder that finds the shop name, title and price text views of a UIGoodsDetailView
 * by id in source, casts each to TextView and stores it on the target. unbind sets the three
 * fields back to null, and no click handlers are wired.
 */
package com.x.mgpyh.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.x.mgpyh.R;

public class UIGoodsDetailView$$ViewBinder<T extends UIGoodsDetailView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id stops bind with the quoted field description, so the header layout must
        // contain all three ids.
        view = (View) finder.findRequiredView(source, R.id.id_shopName_textView, "field 'mShopNameTextView'");
        target.mShopNameTextView = (TextView) finder.castView(view, R.id.id_shopName_textView, "field 'mShopNameTextView'");
        view = (View) finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
        target.mTitleTextView = (TextView) finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
        view = (View) finder.findRequiredView(source, R.id.id_price_textView, "field 'mPriceTextView'");
        target.mPriceTextView = (TextView) finder.castView(view, R.id.id_price_textView, "field 'mPriceTextView'");
    }

    @Override
    public void unbind(T target) {
        target.mShopNameTextView = null;
        target.mTitleTextView = null;
        target.mPriceTextView = null;
    }
}
