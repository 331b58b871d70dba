/*
 * Shows one post with a video player, details, recommended posts and a paged comment list, with
 * like, favorite, comment and share controls. onCreate reads the post id and starts a chain of
 * presenter calls: onPostLoaded requests recommendations, onPostsLoaded requests the first comment
 * page, and scrolling calls loadMore for later pages. The RecyclerView uses one FooterAdapter that
 * stacks the detail header, the recommendation list, the comment list and a loading footer.
 * Actions that change data require a session and otherwise open the login screen. Analytics events
 * go to EventTracker with the post id and category.
 */
package com.x.mgpyh.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.x.mgpyh.R;
import com.x.mgpyh.adapter.CommentListAdapter;
import com.x.mgpyh.adapter.MediaListAdapter;
import com.x.mgpyh.app.SessionManager;
import com.x.mgpyh.base.BaseActivity;
import com.x.mgpyh.ui.Navigator;
import com.x.mgpyh.request.GoodsDetailTask;
import com.x.mgpyh.request.EventTracker;
import com.x.mgpyh.fragment.CommentFragment;
import com.x.mgpyh.fragment.ShareDialogFragment;
import com.x.mgpyh.callback.PostDetailCallback;
import com.x.mgpyh.model.CategoryData;
import com.x.mgpyh.model.CommentData;
import com.x.mgpyh.model.MediaData;
import com.x.mgpyh.model.PostData;
import com.x.mgpyh.widget.UIMediaDetailView;

import java.util.List;

import me.darkeet.android.util.ToastUtils;
import me.darkeet.android.view.recycler.loadmore.FooterAdapter;
import me.darkeet.android.view.recycler.loadmore.LoadMoreScrollListener;
import me.darkeet.android.view.LoadMoreCallback;

public class MediaDetailActivity extends BaseActivity
        implements PostDetailCallback, LoadMoreCallback {

    private String postId;
    /**
     * Stays 0 until a post is loaded, and is 0 when the post has no category; every tracked event
     * carries it.
     */
    private int categoryId = 0;
    /**
     * True when the last comment page had items; canLoadMore returns it, so an empty page stops
     * further paging.
     */
    private boolean hasComments;
    private int loadedCommentCount = 0;
    /**
     * loadMore adds the last page size to this offset. Example: a first page of 20 at offset 0,
     * then loadMore asks for offset 20; another 20 gives offset 40.
     */
    private int commentOffset = 0;
    /**
     * Comment id of the last reply, upvote or write action; the asynchronous reply and upvote
     * callbacks look the comment up by this id, so a later action replaces the target of an
     * earlier pending one.
     */
    private int selectedCommentId;
    /**
     * Loading indicator inside the list footer, shown while a comment page is requested.
     */
    private View footerItemView;

    private ShareDialogFragment shareDialog;
    private CommentFragment commentFragment;
    private UIMediaDetailView detailView;
    private MediaListAdapter mediaAdapter;
    private CommentListAdapter commentAdapter;
    /**
     * Null until onPostLoaded receives a post; the link and share handlers read it.
     */
    private PostData postData;
    private GoodsDetailTask detailPresenter;
    private EventTracker analyticsTracker;

    @Bind(R.id.video_item_player) StandardGSYVideoPlayer mVideoPlayer;

    @Bind(R.id.id_recyclerView) RecyclerView mRecyclerView;
    @Bind(R.id.id_bottom_item_view) View mBottomItemView;
    @Bind(R.id.id_up_count_textView) TextView mUpCountTextView;
    @Bind(R.id.id_comment_count_textView) TextView mCommentCountTextView;
    @Bind(R.id.id_favorite_textView) TextView mFavoriteTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_detail);
        ButterKnife.bind(this);

        // The post id comes from the "_id" intent extra and is given to the detail presenter.
        postId = getIntent().getStringExtra("_id");
        initViews();
        analyticsTracker = new EventTracker(this, this);
        detailPresenter = new GoodsDetailTask(this, this, postId);
        // Starts the load chain; results arrive through the PostDetailCallback methods below.
        detailPresenter.loadDetail();
    }

    @Override
    protected void onDestroy() {
        // Releases the video players when the activity is destroyed.
        GSYVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }

    @OnClick(R.id.id_back_imageView)
    @Override
    public void onBackPressed() {
        if (!StandardGSYVideoPlayer.backFromWindowFull(this)) {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.id_up_count_textView)
    @Override
    public void handleLikeEventTask() {
        // Liking needs a session; without one the login screen is shown and nothing is sent.
        if (SessionManager.getInstance().isLoggedIn()) {
            detailPresenter.toggleLike();
        } else {
            Navigator.showLogin(getSupportFragmentManager());
        }
    }

    @OnClick(R.id.id_link_textView)
    public void handleLinkEventTask() {
        // Reads postData, so this handler depends on onPostLoaded having stored a post.
        Navigator.openLink(this, postData.getBuy_url());
        analyticsTracker.track(postId, categoryId, "click", postData.getPrice(), "", "");
    }

    @OnClick(R.id.id_share_textView)
    @Override
    public void handleShareEventTask() {
        // The dialog is created on the first click and keeps the post given to it then.
        if (shareDialog == null) {
            shareDialog = new ShareDialogFragment();
            shareDialog.setPostData(postData);
        }
        shareDialog.showDialog(getSupportFragmentManager());
    }

    @OnClick(R.id.id_comment_count_textView)
    @Override
    public void handleCommentEventTask() {
        // Opens the comment dialog with comment id 0, while list items pass the id of the comment
        // clicked.
        onWriteCommentClick(0);
    }

    @OnClick(R.id.id_favorite_textView)
    @Override
    public void handleFavEventTask() {
        if (SessionManager.getInstance().isLoggedIn()) {
            detailPresenter.toggleFavorite();
        } else {
            Navigator.showLogin(getSupportFragmentManager());
        }
    }

    /**
     * create views on detail view
     */
    private void initViews() {
        // video player
        mVideoPlayer.setLockLand(true);
        mVideoPlayer.setRotateViewAuto(true);
        mVideoPlayer.setShowFullAnimation(false);
        // The full-screen button is overridden to call startWindowFullscreen with both flags set
        // to true.
        mVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoPlayer.startWindowFullscreen(MediaDetailActivity.this, true, true);
            }
        });
        // recycler view
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        // The scroll listener calls loadMore on this activity, gated by canLoadMore.
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));

        // Items appear in the order they are added: detail header, recommended posts, comments,
        // then the footer.
        FooterAdapter footerAdapter = new FooterAdapter();
        mRecyclerView.setAdapter(footerAdapter);

        // top detail view
        detailView = new UIMediaDetailView(this);
        detailView.setDetailCallback(this);
        footerAdapter.addView(detailView);
        // media list adapter
        mediaAdapter = new MediaListAdapter(this);
        footerAdapter.addAdapter(mediaAdapter);
        // comment list adapter
        commentAdapter = new CommentListAdapter(this);
        commentAdapter.setCommentListener(this);
        footerAdapter.addAdapter(commentAdapter);
        // footer for comment list view
        View footerView = LayoutInflater.from(this)
                .inflate(R.layout.widget_recyclerview_footer_view, mRecyclerView, false);
        footerItemView = footerView.findViewById(R.id.id_footer_item_view);
        footerAdapter.addView(footerView);
    }

    @Override
    public void loadMore() {
        // Moves past the page just shown before requesting the next one.
        commentOffset = commentOffset + loadedCommentCount;
        footerItemView.setVisibility(View.VISIBLE);
        detailPresenter.loadComments(commentOffset);
    }

    @Override
    public void onLoadRepliesClick(int position, String commentId) {
        // Integer.valueOf throws NumberFormatException if the id is not a decimal integer.
        selectedCommentId = Integer.valueOf(commentId);
        detailPresenter.loadReplies(commentId);
    }

    @Override
    public void onCommentUpvoteChanged(int likeCount, boolean liked) {
        // Uses the id stored by onUpvoteCommentClick to find the row to update.
        int position = commentAdapter.getPositionByCommentId(selectedCommentId);
        commentAdapter.getComment(position).setUp_count(likeCount);
        commentAdapter.notifyItemChanged(position);
    }

    @Override
    public void onCommentPosted(CommentData comment) {
        // A new comment is inserted at the top of the list.
        commentAdapter.insertItem(0, comment);
        commentAdapter.notifyDataSetChanged();
        ToastUtils.show(this, R.string.string_detail_post_comment_success_text);
        analyticsTracker.track(postId, categoryId,
                "comment", 0.0, comment.getComment(), "");
    }

    /**
     * call on recommended posts loaded
     *
     * @param posts the post list
     */
    @Override
    public void onPostsLoaded(List<PostData> posts) {
        mediaAdapter.setData(posts);
        mediaAdapter.notifyDataSetChanged();
        // load the first page of comment list
        detailPresenter.loadComments(commentOffset);
    }

    @Override
    public boolean canLoadMore(int position) {
        return hasComments;
    }

    /**
     * call on new post media loaded
     *
     * @param postData the post data
     */
    @Override
    public void onPostLoaded(PostData postData) {
        // A null post is ignored, leaving the bottom bar hidden and no further loads started.
        if (postData != null) {
            this.postData = postData;
            CategoryData category = postData.getCategory();
            categoryId = category != null ? category.getId() : 0;
            // video player view
            MediaData data = postData.getMedia();
            // The post's media URL and title are handed to the player.
            mVideoPlayer.setUp(data.getUrl(), false, null,
                    postData.getTitle());

            mUpCountTextView.setSelected(postData.is_vote_up());
            // The count is turned into a String so setText does not treat the int as a resource
            // id.
            mUpCountTextView.setText("" + postData.getUp_count());
            mFavoriteTextView.setSelected(postData.is_favorite());
            mFavoriteTextView.setText("" + postData.getFavorite_count());
            // bottom handle view
            mBottomItemView.setVisibility(View.VISIBLE);

            mCommentCountTextView.setText("" + postData.getComment_count());

            detailView.bind(postData);
            // load post of recommendation list
            detailPresenter.loadRecommend();
        }
    }

    @Override
    public void onShareTargetChosen(String target) {
        analyticsTracker.track(postId, categoryId,
                "share", 0.0, "", target);
    }

    @Override
    public void onCommentsLoaded(List<CommentData> comments) {
        loadedCommentCount = comments.size();
        hasComments = comments != null && !comments.isEmpty();
        // The footer indicator stays visible only while pages keep returning items.
        footerItemView.setVisibility(hasComments ? View.VISIBLE : View.GONE);
        commentAdapter.setHasMore(true);
        // The page at offset 0 sets the list; a later page adds to it, an empty one leaves it.
        if (commentOffset == 0) {
            commentAdapter.setData(comments);
        } else {
            commentAdapter.addData(comments);
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRepliesLoaded(List<CommentData> replies) {
        // The position is looked up before the replies are stored, then that single row is
        // refreshed.
        int position = commentAdapter.getPositionByCommentId(selectedCommentId);
        commentAdapter.setReplies(selectedCommentId, replies);
        commentAdapter.notifyItemChanged(position);
    }

    @Override
    public void onCommentSubmitted(String postId, String replyId, String content) {
        if (SessionManager.getInstance().isLoggedIn()) {
            detailPresenter.postComment(content, replyId);
        } else {
            Navigator.showLogin(getSupportFragmentManager());
        }
    }

    @Override
    public void onWriteCommentClick(int commentId) {
        if (commentFragment == null) {
            commentFragment = new CommentFragment();
        }
        // Records the comment being answered, or 0 for the header button.
        selectedCommentId = commentId;
        // The id is passed to the dialog as a string, for example 12 becomes "12".
        commentFragment.setTarget(postId, "" + commentId);
        commentFragment.showDialog(getSupportFragmentManager());

        analyticsTracker.track(postId, categoryId, "commentshow", 0.0, "", "");
    }

    @Override
    public void onUpvoteCommentClick(int commentId) {
        if (SessionManager.getInstance().isLoggedIn()) {
            // The id is stored before the request so onCommentUpvoteChanged can find the row.
            selectedCommentId = commentId;
            detailPresenter.upvoteComment(commentId);
        } else {
            Navigator.showLogin(getSupportFragmentManager());
        }
    }

    @Override
    public void onFavoriteChanged(int favoriteCount, boolean favorite) {
        mFavoriteTextView.setSelected(favorite);
        mFavoriteTextView.setText("" + favoriteCount);
        // The header view mirrors the bottom bar's favorite state and count.
        detailView.setFavorite(favoriteCount, favorite);
        if (favorite) {
            analyticsTracker.track(postId, categoryId, "collect", 0.0, "", "");
        } else {
            analyticsTracker.track(postId, categoryId, "uncollect", 0.0, "", "");
        }
    }

    @Override
    public void onLikeChanged(int likeCount, boolean liked) {
        mUpCountTextView.setText("" + likeCount);
        mUpCountTextView.setSelected(liked);
        // The stored post keeps the new like state.
        postData.setIs_vote_up(liked);
        detailView.setUpCount(likeCount, liked);
        // Each toggle sends either "like" or "dislike" to analytics.
        if (liked) {
            analyticsTracker.track(postId, categoryId, "like", 0.0, "", "");
        } else {
            analyticsTracker.track(postId, categoryId, "dislike", 0.0, "", "");
        }
    }
}
