package com.x.mgpyh.callback;

import com.x.mgpyh.model.CommentData;
import com.x.mgpyh.model.PostData;

import java.util.List;

public interface PostDetailCallback extends CommentCallback {
    void onPostLoaded(PostData post);

    void onPostsLoaded(List<PostData> posts);

    void onCommentsLoaded(List<CommentData> comments);

    void onCommentsAppended(List<CommentData> comments);

    void onFollowChanged(int count, boolean favorite);

    void onFavChanged(int count, boolean vote);

    void onPostLikeChanged(int count, boolean vote);

    void onPostMessage(int position, String commentId);

    void onPostError(String target);

    void onPostRemoved(int commentId);

    void handleLikeEventTask();

    void handleFavEventTask();

    void handleCommentEventTask();

    void handleShareEventTask();
}
