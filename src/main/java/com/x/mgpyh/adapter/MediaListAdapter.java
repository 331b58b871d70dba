/*
 * Shows PostData items in one row layout. onCreateItemViewHolder delegates to createViewHolder,
 * and the overridden bindItemView casts the holder and calls a typed overload. That overload fills
 * the title, time, cover, an optional duration and the user name, and stores the PostData as the
 * row tag for the click handler. The base adapter is used raw, so getItem returns Object and must
 * be cast.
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
import com.x.mgpyh.model.MediaData;
import com.x.mgpyh.model.PostData;
import com.x.mgpyh.model.UserData;
import com.x.mgpyh.ui.Navigator;
import com.x.mgpyh.ui.ViewUtils;
import me.darkeet.android.adapter.BaseRecyclerAdapter;

public class MediaListAdapter extends BaseRecyclerAdapter {

    public MediaListAdapter(Context context) {
        super(context);
    }

    /**
     * One layout serves every row. The view type is ignored.
     */
    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_video_list_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindItemView(View view, RecyclerView.ViewHolder holder, int position, int viewType) {
        // The cast picks the ViewHolder overload. Without it, this call would resolve to this
        // method itself and recurse.
        bindItemView(view, (ViewHolder) holder, position, viewType);
    }

    public void bindItemView(View view, ViewHolder holder, int position, int viewType) {
        // A ClassCastException follows if the list holds anything but PostData.
        PostData data = (PostData) getItem(position);
        holder.itemView.setTag(data);
        holder.mTitleTextView.setText(data.getTitle());
        holder.mTimeTextView.setText(data.getNature_time());

        // The context comes from the row view, since this adapter keeps no Context of its own.
        ViewUtils.loadPlaceholder(view.getContext(), data.getCover(), holder.mCoverImageView);

        // The type must be non-null, because equals is called on it. Only "media" rows read
        // getMedia() and show a duration.
        if (data.getType().equals("media")) {
            MediaData mediaData = data.getMedia();
            holder.mDurationTextView.setVisibility(View.VISIBLE);
            holder.mDurationTextView.setText(mediaData.getDuration());
        } else {
            // INVISIBLE keeps the duration's space, so all rows keep the same layout.
            holder.mDurationTextView.setVisibility(View.INVISIBLE);
        }
        UserData userData = data.getUser();
        if (userData != null) {
            holder.mShopNameTextView.setVisibility(View.VISIBLE);
            holder.mShopNameTextView.setText(userData.getUsername());
        } else {
            holder.mShopNameTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_cover_imageView)
        ImageView mCoverImageView;
        @Bind(R.id.id_duration_textView)
        TextView mDurationTextView;
        @Bind(R.id.id_title_textView)
        TextView mTitleTextView;
        @Bind(R.id.id_shopName_textView)
        TextView mShopNameTextView;
        @Bind(R.id.id_time_textView)
        TextView mTimeTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_item_view)
        public void onClickEvent(View view) {
            // The tag is the PostData that bindItemView stored on itemView.
            PostData data = (PostData) view.getTag();
            Navigator.openPost(view.getContext(), data);
        }
    }

}
