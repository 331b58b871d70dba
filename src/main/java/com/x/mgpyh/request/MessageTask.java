/*
 * Serves the message list: it loads messages of a given type between two timestamps, sends a thank
 * for a message, and posts a comment or reply on a post. Each success goes to its own view method,
 * and a response with isSuccess false is shown as a toast.
 */
package com.x.mgpyh.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.x.mgpyh.callback.MessageListCallback;
import com.x.mgpyh.model.CommentData;
import com.x.mgpyh.model.HttpResult;
import com.x.mgpyh.model.MsgNodeData;

import me.darkeet.android.util.ToastUtils;

public class MessageTask extends ApiPresenter<MessageListCallback> {

    public MessageTask(Context context, MessageListCallback view) {
        super(context, view);
    }

    public void loadMessages(int type, long maxTime, long minTime) {
        execute(apiService.getMessages(type, maxTime, minTime),
                "GET_MESSAGE_DATA_TASK");
    }

    /**
     * Unlike postComment, this request is sent without checking the login state.
     */
    public void handleThank(int messageId) {
        execute(apiService.handleThank(messageId), "HANDLE_THANK_DATA_TASK");
    }

    public void postComment(String postId, String content, String replyId) {
        // When no user is logged in, nothing is sent and the view hears nothing.
        if (appSession.isLoggedIn()) {
            execute(apiService.postComment(postId, content, replyId),
                    "POST_COMMENT_TASK");
        }
    }

    @Override
    public void onSuccess(String taskId, HttpResult result) {
        if (result.isSuccess()) {
            if (taskId.equals("GET_MESSAGE_DATA_TASK")) {
                MsgNodeData data = JSON.parseObject(result.getData().toString(),
                        MsgNodeData.class);
                view.onMessagesLoaded(data);
            } else if (taskId.equals("HANDLE_THANK_DATA_TASK")) {
                // The response data is not read; on success the view is always told true.
                view.onThanked(true);
            } else if (taskId.equals("POST_COMMENT_TASK")) {
                CommentData data = JSON.parseObject(result.getData().toString(),
                        CommentData.class);
                view.onCommentPosted(data);
            }
        } else {
            ToastUtils.show(context, result.getMessage());
        }

    }
}
