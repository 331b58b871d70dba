/*
 * Header for a goods post showing a shop line, title and price. The constructor sets vertical
 * orientation and padding, inflates the layout into itself and binds the fields. After that, bind
 * fills them from a PostData.
 */
package com.x.mgpyh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.x.mgpyh.R;
import com.x.mgpyh.model.PostData;
import com.x.mgpyh.model.ShopData;

import me.darkeet.android.util.DisplayUtils;

/**
 * @function: 商品的标题；
 */
public class UIGoodsDetailView extends LinearLayout {
    @Bind(R.id.id_shopName_textView)
    TextView mShopNameTextView;
    @Bind(R.id.id_title_textView)
    TextView mTitleTextView;
    @Bind(R.id.id_price_textView)
    TextView mPriceTextView;

    public UIGoodsDetailView(Context context) {
        this(context, null);
    }

    public UIGoodsDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // 10 dp converted to pixels for the screen density; it pads left, top and right, while the
        // bottom padding stays 0.
        int padding = (int) DisplayUtils.dpToPx(context, 10.0F);
        setPadding(padding, padding, padding, 0);
        View.inflate(context, R.layout.widget_goods_detail_header_view, this);
        ButterKnife.bind(this, this);
    }

    public void bind(PostData postData) {
        ShopData shop = postData.getShop();
        if (shop != null) {
            mShopNameTextView.setVisibility(View.VISIBLE);
            // Shop name and post time are joined with a bar; a shop named A with time 5m gives "A
            // | 5m".
            mShopNameTextView.setText(String.format("%s | %s", shop.getName(), postData.getNature_time()));
        } else {
            // Without a shop the line is removed from the layout rather than left blank; title and
            // price are still set.
            mShopNameTextView.setVisibility(View.GONE);
        }
        mTitleTextView.setText(postData.getTitle());
        mPriceTextView.setText(postData.getRmb_price());
    }
}
