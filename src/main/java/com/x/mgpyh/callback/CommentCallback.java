package com.x.mgpyh.callback;

import com.x.mgpyh.model.CommentData;

public interface CommentCallback extends BaseCallback {
    void onCommentSubmitted(String targetId, String targetType, String text);

    void onCommentUpdated(CommentData data);

    void onCommentDeleted(int commentId);
}
