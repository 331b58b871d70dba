/*
 * Supplies rows for a disclose list: each holder inflates the disclose row layout and binds its
 * cover, title, content and price views by id. The row count reported to the RecyclerView is fixed
 * rather than taken from a data list.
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

import com.x.mgpyh.R;

import me.darkeet.android.adapter.BaseRecyclerAdapter;

public class DisCloseListAdapter extends BaseRecyclerAdapter {

    public DisCloseListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateItemViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout; viewType is not consulted.
        return new ViewHolder(layoutInflater.inflate(R.layout.adapter_disclose_list_item_view, viewGroup, false));
    }

    @Override
    public void bindItemView(View view, RecyclerView.ViewHolder viewHolder, int position, int viewType) {
        ViewHolder holder = (ViewHolder) viewHolder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_cover_imageView) ImageView mCoverImageView;
        @Bind(R.id.id_title_textView) TextView mTitleTextView;
        @Bind(R.id.id_content_textView) TextView mContentTextView;
        @Bind(R.id.id_price_textView) TextView mPriceTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Reports ten rows regardless of any items held by the base adapter.
        return 10;
    }
}
