/*
 * Drives the home feed list, which mixes post, news and video rows. getItemViewType maps each
 * PostData to a layout code, onCreateItemViewHolder inflates the matching layout and holder, and
 * bindItemView casts the holder back and fills it through one of three bind methods. Every bind
 * method stores the PostData as the row view's tag, and the holders' click handlers read that tag
 * back to open the post. The Context kept at construction is the only state.
 */
package com.x.mgpyh.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.x.mgpyh.R;
import com.x.mgpyh.model.MediaData;
import com.x.mgpyh.model.PostData;
import com.x.mgpyh.model.ShopData;
import com.x.mgpyh.model.UserData;
import com.x.mgpyh.ui.Navigator;
import com.x.mgpyh.ui.ViewUtils;
import com.x.mgpyh.widget.UINewViewGroup;
import com.x.mgpyh.widget.WrapImageView;
import me.darkeet.android.adapter.BaseRecyclerAdapter;

/**
 * Chooses one of three row layouts per PostData from its type string. The codes 0 (post), 1 (news)
 * and 2 (media) must match across getItemViewType, onCreateItemViewHolder and bindItemView.
 */
public class HomepageListAdapter extends BaseRecyclerAdapter<PostData, RecyclerView.ViewHolder> {

    /**
     * Kept for string formatting, image loading and opening the video player full screen.
     */
    private Context context;

    public HomepageListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    private void bindNewsViewHolder(NewsViewHolder holder, PostData data, int position) {
        holder.itemView.setTag(data);
        holder.mTitleTextView.setText(data.getTitle());
        // The count is passed as an argument to a string resource, so the resource's format
        // decides the text. The other row types show the bare number instead.
        holder.mCommentCountTextView.setText(context.getString(R.string.string_homepage_item_comment_count_text,
                data.getComment_count()));
        holder.mNewsViewGroup.setImages(data.getCovers());

        // Passing 0 as a drawable id means no icon. The icon is set on every bind so that a
        // recycled row loses a sticky icon from an earlier item.
        holder.mTitleTextView.setCompoundDrawablesWithIntrinsicBounds(
                data.is_stick() ? R.drawable.ic_sticky : 0, 0, 0, 0);

        UserData userData = data.getUser();
        if (userData != null) {
            holder.mShopNameTextView.setText(userData.getUsername());
            holder.mShopNameTextView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the name's space, so rows with and without a user
            // line up alike.
            holder.mShopNameTextView.setVisibility(View.INVISIBLE);
        }
    }

    private void bindPostViewHolder(final PostViewHolder holder, PostData data, int position) {
        holder.itemView.setTag(data);
        holder.mTitleTextView.setText(data.getTitle());
        // The price string is shown as given, with no formatting here.
        holder.mPriceTextView.setText(data.getRmb_price());
        holder.mUpCountTextView.setText(String.valueOf(data.getUp_count()));
        holder.mCommentCountTextView.setText(String.valueOf(data.getComment_count()));

        holder.mTitleTextView.setCompoundDrawablesWithIntrinsicBounds(
                data.is_stick() ? R.drawable.ic_sticky : 0, 0, 0, 0);

        final String cover = data.getCover();
        // The cover URL goes into the view tag before loading starts, so the callback can compare
        // against it. The placeholder shows until the bytes arrive, which hides a recycled row's
        // old image.
        holder.mCoverImageView.setTag(cover);
        holder.mCoverImageView.setImageResource(R.drawable.color_placeholder_drawable);
        // The callback casts the image view to WrapImageView, so the post layout must use that
        // widget for id_cover_imageView.
        ViewUtils.loadBytes(context, cover, false, new SimpleTarget<byte[]>() {
            @Override
            public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> transition) {
                // Only apply the image if the view has not been recycled for another cover
                if (TextUtils.equals(cover, holder.mCoverImageView.getTag().toString())) {
                    ((WrapImageView) holder.mCoverImageView).setImageByteData(resource);
                }

            }
        });

        ShopData shopData = data.getShop();
        if (shopData != null) {
            holder.mShopNameTextView.setText(shopData.getName());
            holder.mShopNameTextView.setVisibility(View.VISIBLE);
        } else {
            holder.mShopNameTextView.setVisibility(View.INVISIBLE);
        }
    }

    private void bindVideoViewHolder(final VideoViewHolder holder, PostData data, int position) {
        holder.itemView.setTag(data);

        // Media rows need a non-null getMedia(), because its URL is read below without a check.
        final MediaData mediaData = data.getMedia();

        holder.mVideoPlayer.setLockLand(true);
        // Gives the player this row's adapter position on every bind, since the holder may now
        // show a different row.
        holder.mVideoPlayer.setPlayPosition(position);
        holder.mVideoPlayer.setRotateViewAuto(true);
        holder.mVideoPlayer.setShowFullAnimation(false);
        holder.mVideoPlayer.setUp(mediaData.getUrl(), false, null, new Object[]{data.getTitle()});

        // The listener is replaced on each bind. It captures this holder, so full screen opens for
        // whichever video the row currently shows.
        holder.mVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mVideoPlayer.startWindowFullscreen(context, true, true);
            }
        });

        // The thumbnail ImageView is created only the first time a holder is bound. Later binds
        // reuse it and only load a new cover into it.
        if (holder.mVideoPlayer.getThumbImageView() == null) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.mVideoPlayer.setThumbImageView(imageView);
        }
        ViewUtils.loadPlaceholder(context, data.getCover(), holder.mVideoPlayer.getThumbImageView());

        // The link appears only when there is a source URL. GONE collapses its space. The tag
        // carries the URL and the text carries the model type, and onLinkClickEvent reads both.
        if (!TextUtils.isEmpty(data.getSource_url())) {
            holder.mModelTextView.setVisibility(View.VISIBLE);
            holder.mModelTextView.setText(data.getModel_type());
            holder.mModelTextView.setTag(data.getSource_url());
        } else {
            holder.mModelTextView.setVisibility(View.GONE);
        }
        holder.mUpCountTextView.setText(String.valueOf(data.getUp_count()));
        holder.mCommentCountTextView.setText(String.valueOf(data.getComment_count()));

        UserData userData = data.getUser();
        if (userData != null) {
            holder.mShopNameTextView.setText(userData.getUsername());
            holder.mShopNameTextView.setVisibility(View.VISIBLE);
        } else {
            holder.mShopNameTextView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Dispatches on the code from getItemViewType. The cast holds only if onCreateItemViewHolder built
     * the matching holder for the same code.
     */
    @Override
    public void bindItemView(View view, RecyclerView.ViewHolder holder, int position, int viewType) {
        // For any code other than 0, 1 or 2, nothing is bound. getItemViewType never returns such
        // a code.
        PostData data = getItem(position);
        if (viewType == 0) {
            bindPostViewHolder((PostViewHolder) holder, data, position);
        } else if (viewType == 1) {
            bindNewsViewHolder((NewsViewHolder) holder, data, position);
        } else if (viewType == 2) {
            bindVideoViewHolder((VideoViewHolder) holder, data, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.adapter_homepage_item_type_post_view, parent, false);
            holder = new PostViewHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.adapter_homepage_item_type_news_view, parent, false);
            holder = new NewsViewHolder(view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.adapter_homepage_item_type_video_view, parent, false);
            holder = new VideoViewHolder(view);
        } else {
            // A null holder is returned only for unknown codes, which getItemViewType never
            // produces.
            holder = null;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        String type = getItem(position).getType();
        // Switching on a String throws NullPointerException when it is null, so every item needs a
        // non-null type.
        switch (type) {
            case "post":
                return 0;
            case "news":
                return 1;
            case "media":
                return 2;
            // Any other type string, for example "ad", falls back to code 0 and shows as a post
            // row.
            default:
                return 0;
        }
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.video_item_player)
        StandardGSYVideoPlayer mVideoPlayer;
        @Bind(R.id.id_comment_count_textView)
        TextView mCommentCountTextView;
        @Bind(R.id.id_up_count_textView)
        TextView mUpCountTextView;
        @Bind(R.id.id_shopName_textView)
        TextView mShopNameTextView;
        @Bind(R.id.id_model_textView)
        TextView mModelTextView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Underlines the link text once per holder. The setting persists across rebinds
            // because the Paint belongs to the view.
            mModelTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            mModelTextView.getPaint().setAntiAlias(true);
        }

        @OnClick(R.id.id_item_view)
        public void onItemClick(View view) {
            // The tag is the PostData that bindVideoViewHolder stored on itemView.
            PostData data = (PostData) view.getTag();
            Navigator.openPost(view.getContext(), data);
        }

        @OnClick(R.id.id_model_textView)
        public void onLinkClickEvent(TextView view) {
            // The tag holds the source URL and the visible text holds the model type, both set in
            // bindVideoViewHolder. The text is used as the web page title.
            String url = view.getTag().toString();
            String title = view.getText().toString();
            Navigator.openWebView(view.getContext(), url, title);
        }
    }

    static class NewsViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_title_textView)
        TextView mTitleTextView;
        @Bind(R.id.id_shopName_textView)
        TextView mShopNameTextView;
        @Bind(R.id.id_comment_count_textView)
        TextView mCommentCountTextView;
        @Bind(R.id.id_cover_layoutView)
        UINewViewGroup mNewsViewGroup;

        public NewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_item_view)
        public void onItemClick(View view) {
            // Reads back the PostData that bindNewsViewHolder put on the item view.
            PostData data = (PostData) view.getTag();
            Navigator.openPost(view.getContext(), data);
        }
    }

    static class PostViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_cover_imageView)
        ImageView mCoverImageView;
        @Bind(R.id.id_title_textView)
        TextView mTitleTextView;
        @Bind(R.id.id_price_textView)
        TextView mPriceTextView;
        @Bind(R.id.id_comment_count_textView)
        TextView mCommentCountTextView;
        @Bind(R.id.id_up_count_textView)
        TextView mUpCountTextView;
        @Bind(R.id.id_shopName_textView)
        TextView mShopNameTextView;

        public PostViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_item_view)
        public void onItemClick(View view) {
            // Reads back the PostData that bindPostViewHolder put on the item view.
            PostData data = (PostData) view.getTag();
            Navigator.openPost(view.getContext(), data);
        }
    }
}
