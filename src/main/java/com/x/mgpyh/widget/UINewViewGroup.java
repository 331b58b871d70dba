/*
 * Shows the first images of a list in a horizontal row of three fixed image slots. setImages
 * chooses which slots to show and calls loadImage for each. loadImage puts in a placeholder,
 * records the URL as the slot's tag and starts an asynchronous load into a Glide target. The
 * result is applied only if the tag still matches, so a slot can be given a new URL before an
 * older load finishes.
 */
package com.x.mgpyh.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.x.mgpyh.R;
import com.x.mgpyh.image.ImageLoader;

import java.util.List;

/**
 * 动态组装图片列表
 */
public class UINewViewGroup extends LinearLayout {
    @Bind(R.id.id_item_imageView1)
    ImageView mItemImageView1;
    @Bind(R.id.id_item_imageView2)
    ImageView mItemImageView2;
    @Bind(R.id.id_item_imageView3)
    ImageView mItemImageView3;

    public UINewViewGroup(Context context) {
        this(context, null);
    }

    public UINewViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        inflate(context, R.layout.widget_item_news_view, this);
        ButterKnife.bind(this, this);
    }

    private void loadImage(final String url, final ImageView imageView) {
        // The tag is set before the load starts, so the callback can compare against the latest
        // URL requested for this slot.
        imageView.setTag(url);
        // The placeholder replaces any previous image at once while the new one loads.
        imageView.setImageResource(R.drawable.color_placeholder_drawable);
        ImageLoader.loadImage(getContext(), url, R.drawable.color_placeholder_drawable,
                new ImageLoader.ImageSize(), new SimpleTarget<Drawable>() {
                    // For a slot given URL a and then URL b, a late load of a sees tag b and its
                    // drawable is dropped.
                    @Override
                    public void onResourceReady(Drawable drawable, GlideAnimation animation) {
                        // 确保当前ImageView只显示与之相匹配的图片；
                        if (TextUtils.equals(url, imageView.getTag().toString())) {
                            imageView.setImageDrawable(drawable);
                        }
                    }
                });
    }

    public void setImages(List<String> images) {
        if (images != null && !images.isEmpty()) {
            setVisibility(View.VISIBLE);

            // Slots are set INVISIBLE, not GONE, so unused ones keep their space in the row; two
            // images show slots 1 and 2 and leave slot 3 blank.
            mItemImageView1.setVisibility(View.INVISIBLE);
            mItemImageView2.setVisibility(View.INVISIBLE);
            mItemImageView3.setVisibility(View.INVISIBLE);

            // Indexes past 2 match no branch, so a list of five images shows only the first three.
            for (int i = 0; i < images.size(); i++) {
                if (i == 0) {
                    mItemImageView1.setVisibility(View.VISIBLE);
                    loadImage(images.get(i), mItemImageView1);
                } else if (i == 1) {
                    mItemImageView2.setVisibility(View.VISIBLE);
                    loadImage(images.get(i), mItemImageView2);
                } else if (i == 2) {
                    mItemImageView3.setVisibility(View.VISIBLE);
                    loadImage(images.get(i), mItemImageView3);
                }
            }
        } else {
            // A null or empty list hides the whole row and starts no loads.
            setVisibility(View.GONE);
        }
    }
}
