/*
 * Shows up to four ancestor comments of a comment, an optional control to load more, and a list of
 * replies under it. The constructor inflates the layout, binds the fields through the generated
 * binder and then attaches a reply adapter, and every setter relies on that order. setComment
 * records the item position and puts the comment id on the more-image. onLoadClickEvent hands both
 * to the callback, and setReplies later fills the list and hides the more-image.
 */
package com.x.mgpyh.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.x.mgpyh.R;
import com.x.mgpyh.adapter.CommentReplyAdapter;
import com.x.mgpyh.callback.PostDetailCallback;
import com.x.mgpyh.model.CommentData;
import com.x.mgpyh.ui.ViewUtils;

import java.util.List;

/**
 * @function: 显示评论的评论控件
 */
public class UICommentMoreView extends LinearLayoutCompat {
    @Bind(R.id.id_ancestors_textView1)
    TextView mAncestorsTextView1;
    @Bind(R.id.id_ancestors_textView2)
    TextView mAncestorsTextView2;
    @Bind(R.id.id_ancestors_textView3)
    TextView mAncestorsTextView3;
    @Bind(R.id.id_ancestors_textView4)
    TextView mAncestorsTextView4;
    @Bind(R.id.id_more_imageView)
    ImageView mCommentMoreImageView;
    @Bind(R.id.id_listView)
    ListView mListView;   // 评论列表
    /**
     * Created once in the constructor and reused; setReplies only swaps its data.
     */
    private CommentReplyAdapter adapter;

    private PostDetailCallback detailCallback;
    private int position;

    public UICommentMoreView(Context context) {
        this(context, null);
    }

    public UICommentMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UICommentMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayoutCompat.VERTICAL);

        View.inflate(context, R.layout.widget_comment_more_item_view, this);
        ButterKnife.bind(this, this);
        adapter = new CommentReplyAdapter(context);
        mListView.setAdapter(adapter);
    }

    /**
     * The ancestor is formatted by ViewUtils into an HTML string, then parsed by Html.fromHtml so
     * its markup renders as styled text.
     */
    private void bindAncestor(CommentData ancestor, TextView textView) {
        textView.setVisibility(VISIBLE);
        textView.setText(Html.fromHtml(ViewUtils.formatComment(ancestor)));
    }

    public void setComment(int position, CommentData commentData) {
        // Stored before the empty check, so position follows the latest call even when the view
        // ends up hidden.
        this.position = position;
        boolean hasMoreAncestors = commentData.isAncestors_more();
        List<CommentData> ancestors = commentData.getAncestors();
        if ((ancestors == null) || (ancestors.isEmpty())) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // All four slots are hidden first, so a view reused for a comment with fewer ancestors
        // drops the extra ones; with two ancestors, slots 1 and 2 are shown and 3 and 4 stay gone.
        mAncestorsTextView1.setVisibility(GONE);
        mAncestorsTextView2.setVisibility(GONE);
        mAncestorsTextView3.setVisibility(GONE);
        mAncestorsTextView4.setVisibility(GONE);
        // The id is stored as a string tag; onLoadClickEvent reads it back with toString.
        mCommentMoreImageView.setTag("" + commentData.getId());
        mCommentMoreImageView.setVisibility(hasMoreAncestors ? VISIBLE : GONE);
        if (ancestors.size() > 0) {
            bindAncestor(ancestors.get(0), mAncestorsTextView1);
        }
        if (ancestors.size() > 1) {
            bindAncestor(ancestors.get(1), mAncestorsTextView2);
        }
        if (ancestors.size() > 2) {
            bindAncestor(ancestors.get(2), mAncestorsTextView3);
        }
        // Ancestors past the fourth are not shown; with six, only indexes 0 to 3 are bound.
        if (ancestors.size() > 3) {
            bindAncestor(ancestors.get(3), mAncestorsTextView4);
        }
    }

    public void setReplies(List<CommentData> replies) {
        // A non-empty list replaces the adapter's data and hides the more-image, so the control is
        // gone once replies are in the list.
        if (replies != null && !replies.isEmpty()) {
            adapter.setData(replies);
            adapter.notifyDataSetChanged();
            mListView.setVisibility(VISIBLE);
            mCommentMoreImageView.setVisibility(GONE);
        } else {
            // On null or empty the adapter keeps its earlier data and only the list is hidden; the
            // more-image keeps the state setComment gave it.
            mListView.setVisibility(GONE);
        }
    }

    @OnClick({R.id.id_more_imageView})
    public void onLoadClickEvent(View view) {
        // Needs setComment to have run, since only it sets this tag, and setDetailCallback to
        // have been called.
        String commentId = view.getTag().toString();
        detailCallback.onLoadRepliesClick(position, commentId);
    }

    /**
     * Holds a single listener; a second call replaces the first.
     */
    public void setDetailCallback(PostDetailCallback callback) {
        detailCallback = callback;
    }
}
