/*
 * Header shown above a news post, with title, time, shop name and cover image. The constructor
 * inflates the header layout into this vertical layout and binds its four fields through
 * ButterKnife, so bind can be called right after the view is built. bind fills the views from a
 * PostData and shows or hides the optional parts.
 */
package com.x.mgpyh.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.x.mgpyh.R;
import com.x.mgpyh.model.PostData;
import com.x.mgpyh.model.ShopData;
import com.x.mgpyh.ui.ViewUtils;

import me.darkeet.android.util.DisplayUtils;

/**
 * Header of a news post: title, time, source and cover.
 */
public class UINewsDetailView extends LinearLayout {
    @Bind(R.id.id_title_textView)
    TextView mTitleTextView;
    @Bind(R.id.id_time_textView)
    TextView mTimeTextView;
    @Bind(R.id.id_shopName_textView)
    TextView mShopNameTextView;
    @Bind(R.id.id_cover_imageView)
    ImageView mCoverImageView;

    public UINewsDetailView(Context context) {
        this(context, null);
    }

    public UINewsDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // Ten density-independent pixels on the left, top and right; the bottom keeps no padding.
        int padding = (int) DisplayUtils.dpToPx(context, 10.0F);
        setPadding(padding, padding, padding, 0);
        // The layout is attached to this view, so its views become children here before
        // ButterKnife looks them up.
        View.inflate(context, R.layout.widget_news_detail_header_view, this);
        ButterKnife.bind(this, this);
    }

    /**
     * The source line and the cover are hidden when the post has none.
     */
    public void bind(PostData postData) {
        mTitleTextView.setText(postData.getTitle());
        mTimeTextView.setText(postData.getNature_time());
        ShopData shop = postData.getShop();
        // Visibility is set in both branches, so a header that is bound again with another post
        // does not keep the old state.
        if (shop != null) {
            mShopNameTextView.setVisibility(View.VISIBLE);
            mShopNameTextView.setText(shop.getName());
        } else {
            mShopNameTextView.setVisibility(View.GONE);
        }
        // An empty or null cover URL hides the image; anything else is passed to
        // ViewUtils.loadPlaceholder.
        if (!TextUtils.isEmpty(postData.getCover())) {
            mCoverImageView.setVisibility(View.VISIBLE);
            ViewUtils.loadPlaceholder(getContext(), postData.getCover(), mCoverImageView);
        } else {
            mCoverImageView.setVisibility(View.GONE);
        }
    }
}
