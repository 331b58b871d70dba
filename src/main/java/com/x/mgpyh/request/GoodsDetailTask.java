/*
 * Serves the detail screen of one goods item, whose id is fixed at construction and sent with
 * every request. The detail load, the recommendations, comment paging, replies and the login-gated
 * actions (favorite, like, comment upvote, posting) each use their own task id. onSuccess parses
 * each reply into the type the view expects. The detail response takes an extra step: its HTML
 * content and price info are parsed into PostContent items on an io thread, and only then does the
 * view get the post, on the main thread.
 */
package com.x.mgpyh.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.x.mgpyh.callback.PostDetailCallback;
import com.x.mgpyh.model.CommentData;
import com.x.mgpyh.model.HttpResult;
import com.x.mgpyh.model.PostContent;
import com.x.mgpyh.model.PostData;
import com.x.mgpyh.tools.HtmlContentParser;

import java.util.List;

import me.darkeet.android.util.ToastUtils;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GoodsDetailTask extends ApiPresenter<PostDetailCallback> {
    /**
     * Set once in the constructor and never changed, so another item needs a new task.
     */
    private String goodsId;

    public GoodsDetailTask(Context context, PostDetailCallback view, String goodsId) {
        super(context, view);
        this.goodsId = goodsId;
    }

    /**
     * Runs apart from execute, so it is not throttled, gets no error mapping, and is not added to
     * the presenter's subscriptions.
     */
    private void loadContents(PostData post) {
        // The content and price info are joined into one string, content first, and parsed as a
        // single HTML document on an io thread; the list is delivered on the main thread, where
        // the view may be touched.
        Observable.just(post).map(new Func1<PostData, List<PostContent>>() {
            @Override
            public List<PostContent> call(PostData post) {
                return HtmlContentParser.parseHtml(post.getContent() + post.getPrice_info());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<PostContent>>() {
                    @Override
                    public void call(List<PostContent> contents) {
                        // The content list is set on the post before the view receives it, so the
                        // view gets the post already split into parts.
                        post.setContentList(contents);
                        view.onPostLoaded(post);
                    }
                });
    }

    public void loadDetail() {
        execute(apiService.getGoodsDetail(goodsId), "GET_GOODS_DETAIL_TASK");
    }

    public void loadRecommend() {
        execute(apiService.getGoodsRecommend(goodsId), "GET_GOODS_RECOMMEND_TASK");
    }

    /**
     * Only the offset varies, and the goods id comes from the constructor.
     */
    public void loadComments(int offset) {
        execute(apiService.getGoodsComments(goodsId, offset), "GET_GOODS_COMMENT_TASK");
    }

    public void loadReplies(String commentId) {
        execute(apiService.getReplyComments(goodsId, commentId), "GET_REPLY_COMMENT_TASK");
    }

    /**
     * When no user is logged in, nothing is sent and the view is not told; the same holds for the
     * other login-gated actions below.
     */
    public void toggleFavorite() {
        if (appSession.isLoggedIn()) {
            execute(apiService.addFavorite(goodsId), "ADD_FAVORITE_TASK");
        }
    }

    public void toggleLike() {
        if (appSession.isLoggedIn()) {
            execute(apiService.likeGoods(goodsId), "HANDLE_LIKE_GOODS_TASK");
        }
    }

    public void upvoteComment(int id) {
        if (appSession.isLoggedIn()) {
            execute(apiService.upvoteComment(id), "HANDLE_UP_COMMENT_TASK");
        }
    }

    public void postComment(String content, String replyId) {
        if (appSession.isLoggedIn()) {
            execute(apiService.postComment(goodsId, content, replyId),
                    "POST_COMMENT_TASK");
        }
    }

    @Override
    public void onSuccess(String taskId, HttpResult result) {
        if (result.isSuccess()) {
            if (taskId.equals("GET_GOODS_DETAIL_TASK")) {
                PostData data = JSON.parseObject(result.getData().toString(), PostData.class);
                // The detail is not given to the view here; loadContents does that once the HTML
                // has been parsed.
                loadContents(data);
            } else if (taskId.equals("GET_GOODS_RECOMMEND_TASK")) {
                List<PostData> list = JSON.parseArray(result.getData().toString(), PostData.class);
                view.onPostsLoaded(list);
            } else if (taskId.equals("GET_GOODS_COMMENT_TASK")) {
                List<CommentData> list = JSON.parseArray(result.getData().toString(), CommentData.class);
                view.onCommentsLoaded(list);
            } else if (taskId.equals("POST_COMMENT_TASK")) {
                CommentData data = JSON.parseObject(result.getData().toString(),
                        CommentData.class);
                view.onCommentPosted(data);
            } else if (taskId.equals("GET_REPLY_COMMENT_TASK")) {
                List<CommentData> list = JSON.parseArray(result.getData().toString(), CommentData.class);
                // Replies go to the view under their parent comment; the comment list stays as
                // it is.
                view.onRepliesLoaded(list);
            } else if (taskId.equals("ADD_FAVORITE_TASK")) {
                JSONObject object = JSON.parseObject(result.getData().toString());
                // getIntValue gives 0 when favorite_count is absent.
                int count = object.getIntValue("favorite_count");
                boolean favorite = object.getBoolean("is_favorite");
                view.onFavoriteChanged(count, favorite);
            } else if (taskId.equals("HANDLE_LIKE_GOODS_TASK")) {
                // Here the data is cast to String instead of being turned into text with toString,
                // as the favorite branch does.
                JSONObject object = JSON.parseObject((String) result.getData());
                int count = object.getIntValue("up_count");
                boolean vote = object.getBoolean("is_vote_up");
                view.onLikeChanged(count, vote);
            } else if (taskId.equals("HANDLE_UP_COMMENT_TASK")) {
                JSONObject object = JSON.parseObject((String) result.getData());
                int count = object.getIntValue("up_count");
                boolean vote = object.getBoolean("is_vote_up");
                // Comment upvotes use the same fields as goods likes but report through
                // onCommentUpvoteChanged.
                view.onCommentUpvoteChanged(count, vote);
            }
        } else {
            ToastUtils.show(context, result.getMessage());
        }
    }

}
