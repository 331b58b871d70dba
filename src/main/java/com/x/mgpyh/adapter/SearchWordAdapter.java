/*
 * Lists search history words between a title header and a clear-history footer. getItemViewType
 * assigns type 0 to the header, type 1 to the footer and type 2 to words. getWord maps a word
 * position back to the base adapter's data. Each word row stores its word in its views' tags so
 * the click handlers can report it to the AuthCallback, and tapping the footer calls
 * onClearHistoryClick.
 */
package com.x.mgpyh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.x.mgpyh.R;
import com.x.mgpyh.callback.AuthCallback;

import me.darkeet.android.adapter.BaseRecyclerAdapter;

public class SearchWordAdapter extends BaseRecyclerAdapter {
    private boolean mHasHeader = true;
    private boolean mHasFooter = true;
    private AuthCallback mListener;

    public SearchWordAdapter(Context context) {
        super(context);
    }

    public String getWord(int position) {
        // Header and footer rows give null. With the header, position 1 maps to word index 0.
        return (getItemViewType(position) != 2) ? null : (String) super.getItem
                (mHasHeader ? (position - 1) : position);
    }

    @Override
    public Object getItem(int position) {
        return getWord(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked before the footer. One word with both extras gives position 0
        // type 0 (header), position 1 type 2 (word) and position 2 type 1 (footer).
        return (mHasHeader && (position == 0)) ? 0 : (mHasFooter
                && (position == (getItemCount() - 1))) ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // With no words the count is 0, so the header and footer never show by themselves. Three
        // words with both extras give 5.
        return (count == 0) ? 0 : (count + (mHasHeader ? 1 : 0) + (mHasFooter ? 1
                : 0));
    }

    @Override
    public void bindItemView(View convertView, RecyclerView.ViewHolder holder,
                             int position, int type) {
        if (type == 2) {
            // The word is tagged on both the clear icon and the text, because each click handler
            // reads only its own view's tag.
            String word = getWord(position);
            ((ViewHolder) holder).mClearImageView.setTag(word);
            ((ViewHolder) holder).mWordTextView.setTag(word);
            ((ViewHolder) holder).mWordTextView.setText(word);
        }
    }

    public void setListener(AuthCallback listener) {
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup
            parent, int viewType) {
        if (viewType == 0) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.widget_search_keyword_title_view, parent, false)) {
            };
        } else if (viewType == 1) {
            // The footer's click is wired here at creation rather than in bindItemView, as the
            // footer shows no per-row data.
            View footerView = inflater.inflate(R.layout.widget_search_keyword_footer_view, parent, false);
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFooterClick();
                }
            });
            return new RecyclerView.ViewHolder(footerView) {
            };
        } else if (viewType == 2) {
            // Word holders receive mListener when created, so setListener must come before rows
            // are created; earlier holders keep the old listener.
            return new ViewHolder(inflater.inflate(R.layout.widget_search_keyword_item_view, parent, false), mListener) {
            };
        }
        // getItemViewType returns only types 0 to 2, so this null is not reached for its
        // positions.
        return null;
    }

    private void onFooterClick() {
        // Without a listener, a footer tap does nothing.
        if (mListener != null) {
            mListener.onClearHistoryClick();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_textView)
        TextView mWordTextView;
        @Bind(R.id.id_imageView)
        ImageView mClearImageView;
        private AuthCallback mListener;

        public ViewHolder(View itemView, AuthCallback listener) {
            super(itemView);
            mListener = listener;
            ButterKnife.bind(this, itemView);
        }

        /**
         * The clear icon reports its word through onRemoveWordClick. A tap on the word text reports
         * through onWordClick.
         */
        @OnClick(R.id.id_imageView)
        public void onRemoveWordEvent(View view) {
            if (mListener != null) {
                mListener.onRemoveWordClick(view.getTag().toString());
            }
        }

        @OnClick(R.id.id_textView)
        public void onWordClickEvent(View view) {
            if (mListener != null) {
                mListener.onWordClick(view.getTag().toString());
            }
        }
    }
}
