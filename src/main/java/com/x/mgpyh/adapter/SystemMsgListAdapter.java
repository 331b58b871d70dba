/*
 * Shows system messages as rows of one text view each, showing each MessageData's verb text with
 * its links made clickable. A tapped link opens through Navigator with the tapped view's context.
 */
package com.x.mgpyh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.x.mgpyh.R;
import com.x.mgpyh.model.MessageData;
import com.x.mgpyh.ui.HtmlLinks;
import com.x.mgpyh.ui.Navigator;

import me.darkeet.android.adapter.BaseRecyclerAdapter;

public class SystemMsgListAdapter extends BaseRecyclerAdapter<MessageData, RecyclerView.ViewHolder> {

    public SystemMsgListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // All rows share one layout, so the view type is not used.
        return createViewHolder(inflater, parent, viewType);
    }

    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_system_msg_list_item_view, parent, false));
    }

    @Override
    public void bindItemView(View convertView, RecyclerView.ViewHolder holder, int position, int type) {
        bindItemView(convertView, (ViewHolder) holder, position, type);
    }

    public void bindItemView(View convertView, ViewHolder holder, int position, int type) {
        MessageData messageData = getItem(position);
        // The link listener is built on each bind and opens links with the tapped view's context
        // rather than the adapter's.
        holder.mTitleTextView.setText(HtmlLinks.linkify(messageData.getVerb(), new HtmlLinks.LinkClickListener() {
            @Override
            public void onLinkClick(View view, String url) {
                Navigator.openLink(view.getContext(), url);
            }
        }));
        // LinkMovementMethod is what routes taps to the clickable spans; without it the links do
        // nothing.
        holder.mTitleTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_title_textView)
        TextView mTitleTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
