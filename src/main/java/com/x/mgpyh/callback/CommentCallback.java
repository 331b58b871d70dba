/*
 * Comment flow: a reply target is chosen, text is submitted with post and reply ids, and the
 * posted comment comes back.
 */
package com.x.mgpyh.callback;

import com.x.mgpyh.model.CommentData;

public interface CommentCallback extends BaseCallback {
    void onCommentSubmitted(String postId, String replyId, String content);

    void onCommentPosted(CommentData comment);

    void onWriteCommentClick(int replyId);
}
