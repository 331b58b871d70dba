/*
 * Adds message-list events to the comment flow: loaded messages, thank results and taps, and reply
 * taps by post and comment id.
 */
package com.x.mgpyh.callback;

import com.x.mgpyh.model.MsgNodeData;

public interface MessageListCallback extends CommentCallback {
    void onMessagesLoaded(MsgNodeData nodeData);

    void onThanked(boolean isThanked);

    void onThankClick(int messageId, int position);

    void onReplyClick(int postId, int commentId);
}
