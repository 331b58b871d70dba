/*
 * Post screen events on top of the comment flow: the post, a list of posts, comments and replies
 * as they load, and new counts with on/off state after a favorite, like or comment upvote. It also
 * covers user actions: loading replies, upvoting a comment, choosing a share target, and the like,
 * favorite, comment and share buttons.
 */
package com.x.mgpyh.callback;

import com.x.mgpyh.model.CommentData;
import com.x.mgpyh.model.PostData;

import java.util.List;

public interface PostDetailCallback extends CommentCallback {
    void onPostLoaded(PostData post);

    void onPostsLoaded(List<PostData> posts);

    void onCommentsLoaded(List<CommentData> comments);

    void onRepliesLoaded(List<CommentData> replies);

    void onFavoriteChanged(int count, boolean favorite);

    void onLikeChanged(int count, boolean vote);

    void onCommentUpvoteChanged(int count, boolean vote);

    void onLoadRepliesClick(int position, String commentId);

    void onShareTargetChosen(String target);

    void onUpvoteCommentClick(int commentId);

    void handleLikeEventTask();

    void handleFavEventTask();

    void handleCommentEventTask();

    void handleShareEventTask();
}
