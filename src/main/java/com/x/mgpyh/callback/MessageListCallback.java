package com.x.mgpyh.callback;

import com.x.mgpyh.model.MsgNodeData;

public interface MessageListCallback extends CommentCallback {
    void onMessagesLoaded(MsgNodeData nodeData);

    void onLoadingChanged(boolean isThanked);

    void onUnreadCountChanged(int messageId, int position);

    void onMessageRead(int actionId, int commentId);
}
