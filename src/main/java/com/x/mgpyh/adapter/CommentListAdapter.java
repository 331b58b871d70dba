/*
 * Shows a post's comments with a divider row at position 0 and, while more comments exist and at
 * most three are loaded, a footer row at the end that asks the PostDetailCallback to load more.
 * Comment rows show author, text, time, upvote count, avatar and a replies view fed from a
 * per-comment reply cache. Adapter positions differ from item indexes by the divider, so
 * getComment, getItem and getPositionByCommentId translate between them. setCommentListener must
 * run before rows are created, because each holder captures the callback when it is built.
 */
package com.x.mgpyh.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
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
import com.x.mgpyh.R;
import com.x.mgpyh.callback.PostDetailCallback;
import com.x.mgpyh.image.ImageLoader;
import com.x.mgpyh.model.CommentData;
import com.x.mgpyh.widget.UICommentMoreView;

import java.util.List;

import me.darkeet.android.adapter.BaseRecyclerAdapter;

public class CommentListAdapter extends BaseRecyclerAdapter {

    /**
     * Not changed anywhere in this class; while true, position 0 is the divider row.
     */
    private boolean hasDivider = true;
    private boolean hasMore = false;
    private Context context;
    private PostDetailCallback commentListener;
    /**
     * Replies keyed by comment id, filled through setReplies and read when a row binds.
     */
    private SparseArray<List<CommentData>> repliesCache;
    /**
     * Adapter position last bound for each comment id; only comments whose rows have been bound
     * appear here.
     */
    private SparseArray<Integer> positionByCommentId;

    private static final int DIVIDER_ITEM      = 0;
    private static final int COMMENT_ITEM      = 1;
    private static final int COMMENT_ITEM_MORE = 2;

    public CommentListAdapter(Context context) {
        super(context);
        this.context = context;
        repliesCache = new SparseArray<>();
        positionByCommentId = new SparseArray<>();
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * The footer appears only while more comments exist and no more than three are loaded; with
     * four loaded it disappears even if hasMore is true.
     */
    private boolean shouldShowFooter() {
        int itemCount = getItems().size();
        return hasMore && itemCount <= 3;
    }

    private View.OnClickListener footerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Requires setCommentListener to have been called before the footer is tapped.
            commentListener.handleCommentEventTask();
        }
    };

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();

        if (shouldShowFooter()) {
            itemCount += 1;
        }
        // Example: a base count of 3 with the footer shown gives 3 + 1 + 1 = 5 rows, with the
        // divider at 0, comments at 1 to 3 and the footer at 4. A base count of zero with hasMore
        // still yields 2 rows, a divider and a footer.
        return hasDivider && itemCount > 0 ? itemCount + 1 : itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        boolean isHeaderPosition = hasDivider && position == 0;
        // Compares against getItemCount, which repeats the footer test; with five rows only
        // position 4 is the footer.
        boolean isFooterPosition = shouldShowFooter() && position == (getItemCount() - 1);
        return isHeaderPosition ? DIVIDER_ITEM : isFooterPosition ? COMMENT_ITEM_MORE : COMMENT_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == DIVIDER_ITEM) {
            View view = layoutInflater.inflate(R.layout.adapter_comment_item_type_divide_view, viewGroup, false);
            holder = new RecyclerView.ViewHolder(view) { };
        } else if (viewType == COMMENT_ITEM_MORE) {
            View view = layoutInflater.inflate(R.layout.adapter_comment_item_type_footer_view, viewGroup, false);
            view.setOnClickListener(footerClickListener);
            holder = new RecyclerView.ViewHolder(view) { };
        } else {
            View view = layoutInflater.inflate(R.layout.adapter_comment_list_item_view, viewGroup, false);
            // The holder keeps the listener current at this moment; setting a new one later does
            // not reach holders already created.
            holder = new ViewHolder(view, commentListener);
        }
        return holder;
    }

    public void setCommentListener(PostDetailCallback commentListener) {
        this.commentListener = commentListener;
    }

    /**
     * Takes effect when that comment's row is next bound; nothing here refreshes the list.
     */
    public void setReplies(int commentId, List<CommentData> list) {
        repliesCache.put(commentId, list);
    }

    @Override
    public void bindItemView(View view, RecyclerView.ViewHolder viewHolder, int position, int type) {
        if (type == COMMENT_ITEM) {
            final ViewHolder holder = (ViewHolder) viewHolder;
            final CommentData comment = getComment(position);
            // Records where this comment currently sits so callers can map a comment id back to a
            // row.
            positionByCommentId.put(comment.getId(), position);

            view.setTag(comment);
            holder.mUpCountTextView.setTag(comment);

            holder.mUpCountTextView.setText("" + comment.getUp_count());
            holder.mUserNameTextView.setText(comment.getUsername());
            holder.mCommentTextView.setText(comment.getComment());
            holder.mTimeTextView.setText(comment.getNature_time());
            holder.mMoreView.setComment(position, comment);
            // Passes null when no replies are cached for this id.
            holder.mMoreView.setReplies(repliesCache.get(comment.getId()));

            final String avatar = comment.getAvatar();
            holder.mAvatarImageView.setTag(avatar);
            // The placeholder goes in first so a recycled row does not keep the previous avatar
            // while the new one loads; the tag set just above is what the load callback compares.
            holder.mAvatarImageView.setImageResource(R.drawable.ic_default_avatar);

            ImageLoader.ImageSize size = new ImageLoader.ImageSize(context, 40, 40);
            ImageLoader.loadImage(context, avatar, R.drawable.ic_default_avatar, size, new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable drawable, GlideAnimation transition) {
                    // the holder may have been recycled for another comment meanwhile
                    if (TextUtils.equals(avatar, holder.mAvatarImageView.getTag().toString())) {
                        holder.mAvatarImageView.setImageDrawable(drawable);
                    }
                }
            });
        }
    }

    public CommentData getComment(int position) {
        CommentData comment = null;
        if (getItemViewType(position) == COMMENT_ITEM) {
            // Shifts past the divider, so adapter position 1 reads item 0; divider and footer
            // positions return null.
            position = hasDivider ? (position - 1) : position;
            comment = (CommentData) super.getItem(position);
        }
        return comment;
    }

    public int getPositionByCommentId(int commentId) {
        // Returns 0, the divider position, for an id that no bound row has recorded yet.
        return positionByCommentId.get(commentId, 0);
    }

    @Override
    public Object getItem(int position) {
        // Routes base lookups through the position shift, so divider and footer positions give
        // null.
        return getComment(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_avatar_imageView) ImageView mAvatarImageView;
        @Bind(R.id.id_up_count_textView) TextView mUpCountTextView;
        @Bind(R.id.id_username_textView) TextView mUserNameTextView;
        @Bind(R.id.id_comment_textView) TextView mCommentTextView;
        @Bind(R.id.id_time_textView) TextView mTimeTextView;
        @Bind(R.id.id_reply_item_view) UICommentMoreView mMoreView;

        private PostDetailCallback callback;

        public ViewHolder(View itemView, PostDetailCallback callback) {
            super(itemView);
            this.callback = callback;
            ButterKnife.bind(this, itemView);

            mMoreView.setDetailCallback(this.callback);
        }

        @OnClick(R.id.id_up_count_textView)
        public void onUpCommentEvent(View view) {
            // The tag is the CommentData set in bindItemView, so the upvote goes to the comment
            // shown in this row.
            CommentData comment = (CommentData) view.getTag();
            callback.onUpvoteCommentClick(comment.getId());
        }

        @OnClick(R.id.id_itemView)
        public void onCommentClickEvent(View view) {
            // Reads the CommentData stored on the clicked view's tag and opens a reply to that
            // comment's id.
            CommentData comment = (CommentData) view.getTag();
            callback.onWriteCommentClick(comment.getId());
        }
    }
}
