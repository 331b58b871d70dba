/*
 * Tag bar for a goods detail: a label, a flex container of tags and a recommend line. initView
 * inflates the layout and binds the fields. setTags shows or hides the label together with the
 * container and passes the list on, while showRecommend only ever turns the recommend line on.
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
import com.x.mgpyh.model.TagData;

import java.util.List;

import me.darkeet.android.util.DisplayUtils;

/**
 * @function: 商品详情标签栏
 */
public class UIGoodsTagView extends LinearLayout {
    @Bind(R.id.id_tag_textView)
    TextView mTagTextView;
    @Bind(R.id.id_tag_itemView)
    TagFlexBoxLayout mTagLayout;
    @Bind(R.id.id_recommend_textView)
    TextView mRecommendTextView;

    public UIGoodsTagView(Context context) {
        this(context, null);
    }

    public UIGoodsTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        int padding = (int) DisplayUtils.dpToPx(context, 10.0F);
        setPadding(padding, padding, padding, 0);
        View.inflate(context, R.layout.widget_goods_detail_tag_view, this);
        ButterKnife.bind(this, this);
    }

    public void showRecommend() {
        mRecommendTextView.setVisibility(View.VISIBLE);
    }

    public void setTags(List<TagData> list) {
        // The label and container are hidden together, so an empty list leaves no heading without
        // tags; the container's own empty check is not reached from here.
        if (list == null || list.isEmpty()) {
            mTagLayout.setVisibility(View.GONE);
            mTagTextView.setVisibility(View.GONE);
            return;
        }

        mTagLayout.setVisibility(View.VISIBLE);
        mTagTextView.setVisibility(View.VISIBLE);
        // TagFlexBoxLayout.setTags clears the old tag views before adding one per item.
        mTagLayout.setTags(list);
    }
}
