/*
 * Fills a list of comment replies, one TextView per item, with styled text built from each
 * CommentData.
 */
package com.x.mgpyh.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.x.mgpyh.R;
import com.x.mgpyh.model.CommentData;
import com.x.mgpyh.ui.ViewUtils;

import me.darkeet.android.adapter.BaseListAdapter;

public class CommentReplyAdapter extends BaseListAdapter<CommentData, CommentReplyAdapter.ViewHolder> {

    public CommentReplyAdapter(Context context) {
        super(context);
    }

    @Override
    public View newView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // The layout's root view must be a TextView, because bindView casts the item view to one.
        return inflater.inflate(R.layout.adapter_comment_reply_list_item_view, parent, false);
    }

    @Override
    public ViewHolder newViewHolder(View view, int viewType) {
        // Holds no views, since the item view is itself the only widget to bind.
        return new ViewHolder();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void bindView(View view, ViewHolder holder, int position, int viewType) {
        CommentData comment = getItem(position);
        TextView txtComment = (TextView)view;
        // formatComment yields an HTML string that Html.fromHtml turns into styled text; the call
        // is deprecated on newer platforms, hence the suppression.
        txtComment.setText(Html.fromHtml(ViewUtils.formatComment(comment)));
    }

    static class ViewHolder {

    }
}
