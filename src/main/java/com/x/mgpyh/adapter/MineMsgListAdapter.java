/*
 * Shows the user's message list, where each MessageData becomes one row with actor avatar, name,
 * verb text, an optional comment and an action button. The message type picks the button: type 1
 * offers thanks and is disabled once thanked, type 3 offers a reply, and other types hide it.
 * bindItemView tags the row with its MessageData and the button with its position, and the
 * holder's click handler reads those tags back to call the MessageListCallback. markThanked
 * updates the model so that the next bind disables the button.
 */
package com.x.mgpyh.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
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
import com.x.mgpyh.callback.MessageListCallback;
import com.x.mgpyh.image.ImageLoader;
import com.x.mgpyh.model.MessageData;
import com.x.mgpyh.model.MsgItemData;

import java.util.List;

import me.darkeet.android.adapter.BaseRecyclerAdapter;

public class MineMsgListAdapter extends BaseRecyclerAdapter<MessageData, RecyclerView.ViewHolder> {
    private MessageListCallback mActionListener;
    private SparseBooleanArray mThankedPositions = new SparseBooleanArray();

    public MineMsgListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    /**
     * The holder receives mActionListener at creation, so setActionListener must be called before
     * rows are created; holders made earlier keep the listener they got.
     */
    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_mine_msg_list_item_view, parent, false), mActionListener);
    }

    /**
     * Only the model flag changes, and the button reads it in bindItemView, so the row shows as
     * thanked only after it is bound again. Messages without an object are left as they are.
     */
    public void markThanked(int position) {
        MessageData messageData = getItem(position);
        if (messageData.getObject() != null) {
            messageData.getObject().setIs_already_thank(true);
        }

    }

    @Override
    public void bindItemView(View convertView, RecyclerView.ViewHolder holder, int position, int type) {
        bindItemView(convertView, (ViewHolder) holder, position, type);
    }

    public void bindItemView(View convertView, final ViewHolder holder, int position, int type) {
        MessageData messageData = getItem(position);
        // Both tags are read back by ViewHolder.onThanksClickEvent: the row tag gives the message,
        // and the button tag gives the position passed to onThankClick.
        holder.itemView.setTag(messageData);
        holder.mThanksTextView.setTag(position);
        holder.mContentTextView.setText(messageData.getVerb());
        holder.mUserNameTextView.setText(messageData.getActor_name());

        final String avatar = messageData.getActor_avatar();
        holder.mAvatarImageView.setTag(avatar);
        holder.mAvatarImageView.setImageResource(R.drawable.ic_default_avatar);
        // The avatar is requested at 48 by 48 with the default avatar as placeholder; the view
        // keeps that placeholder until a result passes the tag check.
        ImageLoader.loadImage(convertView.getContext(), avatar, R.drawable.ic_default_avatar, new ImageLoader.ImageSize(convertView.getContext(), 48, 48), new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> transition) {
                // the holder may have been recycled for another avatar meanwhile
                if (TextUtils.equals(avatar, holder.mAvatarImageView.getTag().toString())) {
                    holder.mAvatarImageView.setImageDrawable(resource);
                }
            }
        });
        // Text and visibility are set in every branch, so a recycled holder never keeps the
        // previous row's button.
        if (messageData.getType() == 1) {
            holder.mThanksTextView.setText(R.string.string_message_thanks_text);
            holder.mThanksTextView.setVisibility(View.VISIBLE);
        } else if (messageData.getType() == 3) {
            holder.mThanksTextView.setText(R.string.string_message_reply_text);
            holder.mThanksTextView.setVisibility(View.VISIBLE);
        } else {
            holder.mThanksTextView.setVisibility(View.GONE);
        }

        MsgItemData data = messageData.getObject();
        if (data != null) {
            // For types other than 1 and 3 the enabled state is left alone, since the button is
            // hidden anyway.
            if (messageData.getType() == 1) {
                holder.mThanksTextView.setEnabled(!data.is_already_thank());
            } else if (messageData.getType() == 3) {
                holder.mThanksTextView.setEnabled(true);
            }

            // The divider and the comment line show together, and only when the object carries an
            // action comment.
            MsgItemData.CommentActionData actionData = data.getAction_comment();
            if (actionData != null) {
                holder.mCommentTextView.setText(actionData.text);
                holder.mCommentTextView.setVisibility(View.VISIBLE);
                holder.mItemDivideView.setVisibility(View.VISIBLE);
            } else {
                holder.mItemDivideView.setVisibility(View.GONE);
                holder.mCommentTextView.setVisibility(View.GONE);
            }
        } else {
            holder.mItemDivideView.setVisibility(View.GONE);
            holder.mCommentTextView.setVisibility(View.GONE);
        }
    }

    public void setActionListener(MessageListCallback listener) {
        this.mActionListener = listener;
    }

    @Override
    public void setData(List<MessageData> datas) {
        // Replacing the data also clears the per-position thanked record, since its positions
        // belonged to the old list.
        super.setData(datas);
        mThankedPositions.clear();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.id_avatar_imageView)
        ImageView mAvatarImageView;
        @Bind(R.id.id_thanks_textView)
        TextView mThanksTextView;
        @Bind(R.id.id_username_textView)
        TextView mUserNameTextView;
        @Bind(R.id.id_content_textView)
        TextView mContentTextView;
        @Bind(R.id.id_item_divide_view)
        View mItemDivideView;
        @Bind(R.id.id_comment_textView)
        TextView mCommentTextView;

        private MessageListCallback mActionListener;

        public ViewHolder(View itemView, MessageListCallback listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mActionListener = listener;
        }

        @OnClick(R.id.id_thanks_textView)
        public void onThanksClickEvent(View thankView) {
            MessageData messageData = (MessageData) itemView.getTag();
            // The position comes from the tag set at the last bind, not from the holder's current
            // adapter position.
            int position = Integer.valueOf(thankView.getTag().toString());
            if (messageData.getType() == 1) {
                mActionListener.onThankClick(messageData.getId(), position);
            } else if (messageData.getType() == 3) {
                MsgItemData data = messageData.getObject();
                // A type 3 message without an object or an action comment does nothing on tap.
                if (data != null && data.getAction_comment() != null) {
                    MsgItemData.CommentActionData actionData = data.getAction_comment();
                    mActionListener.onReplyClick(actionData.id, actionData.comment_id);
                }
            }
        }
    }
}
