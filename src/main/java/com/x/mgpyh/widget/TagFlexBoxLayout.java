/*
 * Fills a flex container with one inflated text view per tag, and hides the container when there
 * are no tags. setTags is the only entry point: it clears the old children, then calls
 * createTagView for each tag in list order. Each view keeps its tag object as its view tag.
 */
package com.x.mgpyh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.x.mgpyh.R;
import com.x.mgpyh.model.TagData;

import java.util.List;

/**
 * @function: 标签容器类，根据标签数据填充至容器中；
 * 如果标签数据为null或空，则隐藏当前View
 */
public class TagFlexBoxLayout extends FlexboxLayout {
    private LayoutInflater inflater;

    public TagFlexBoxLayout(Context context) {
        this(context, null);
    }

    public TagFlexBoxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlexBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
    }

    private View createTagView(TagData tag) {
        // Inflating with this layout as parent but attachToRoot false gives the view layout params
        // from this container without adding it; addView in setTags attaches it.
        TextView tagView = (TextView) inflater.inflate(R.layout.widget_goods_tag_item_view, this, false);
        tagView.setTag(tag);
        tagView.setText(tag.getName());
        return tagView;
    }

    public void setTags(List<TagData> tags) {
        // A null or empty list returns before removeAllViews, so earlier tag views stay as
        // children, only hidden.
        if (tags == null || tags.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }

        removeAllViews();
        setVisibility(View.VISIBLE);

        for (int i = 0; i < tags.size(); i++) {
            addView(createTagView(tags.get(i)));
        }
    }
}
