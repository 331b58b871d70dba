/*
 * Lists posts under one fixed title row. When mHasTitle is set, position 0 is a title row of view
 * type 0, and every later position is a post of type 1, shifted back by one into the base
 * adapter's data. Tapping a post row opens it through Navigator, using the PostData tagged on the
 * row.
 */
package com.x.mgpyh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.x.mgpyh.R;
import com.x.mgpyh.model.PostData;
import com.x.mgpyh.ui.Navigator;

import me.darkeet.android.adapter.BaseRecyclerAdapter;

public class NewsListAdapter extends BaseRecyclerAdapter {
    private boolean mHasTitle = true;

    public NewsListAdapter(Context context) {
        super(context);
    }

    public PostData getPost(int position) {
        // Returns null for the title row. With the title, 3 posts give a count of 4, and position
        // 2 maps to post index 1.
        if (getItemViewType(position) == 0) {
            return null;
        } else {
            // the title row takes the first position
            if (mHasTitle) {
                position = position - 1;
            }
            return (PostData) super.getItem(position);
        }
    }

    /**
     * Overriding getItem routes every lookup through the title offset, so callers get posts by
     * display position.
     */
    @Override
    public Object getItem(int position) {
        return getPost(position);
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // With no posts the count is 0, so the title row never shows alone.
        if (count == 0) {
            return 0;
        }
        return count + (mHasTitle ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return (mHasTitle && position == 0) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // The title row needs no fields, so an anonymous holder just wraps the inflated
            // layout.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.adapter_news_item_type_title_view, parent, false)) {
            };
        } else {
            return new ViewHolder(inflater.inflate(R.layout.adapter_news_list_item_view, parent, false));
        }
    }

    @Override
    public void bindItemView(View convertView, RecyclerView.ViewHolder holder, int position, int type) {
        if (type == 1) {
            PostData postData = getPost(position);
            // onClickEvent reads the post back from this tag, so the clicked item view must be the
            // convertView tagged here.
            convertView.setTag(postData);
            ((ViewHolder) holder).mTitleTextView.setText(postData.getTitle());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_title_textView)
        TextView mTitleTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.id_item_view})
        public void onClickEvent(View itemView) {
            PostData post = (PostData) itemView.getTag();
            Navigator.openPost(itemView.getContext(), post);
        }
    }
}
