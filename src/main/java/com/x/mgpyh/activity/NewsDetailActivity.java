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

import com.x.mgpyh.R;
import com.x.mgpyh.adapter.CommentListAdapter;
import com.x.mgpyh.adapter.ContentAdapter;
import com.x.mgpyh.adapter.NewsListAdapter;
import com.x.mgpyh.app.SessionManager;
import com.x.mgpyh.base.BaseToolBarActivity;
import com.x.mgpyh.callback.PostDetailCallback;
import com.x.mgpyh.fragment.CommentFragment;
import com.x.mgpyh.fragment.ShareDialogFragment;
import com.x.mgpyh.image.GlideScrollListener;
import com.x.mgpyh.model.CategoryData;
import com.x.mgpyh.model.CommentData;
import com.x.mgpyh.model.PostData;
import com.x.mgpyh.request.EventTracker;
import com.x.mgpyh.request.GoodsDetailTask;
import com.x.mgpyh.ui.Navigator;
import com.x.mgpyh.widget.StatusViewManager;
import com.x.mgpyh.widget.UINewsDetailView;

import java.util.List;

import me.darkeet.android.util.ToastUtils;
import me.darkeet.android.view.LoadMoreCallback;
import me.darkeet.android.view.recycler.loadmore.FooterAdapter;
import me.darkeet.android.view.recycler.loadmore.LoadMoreScrollListener;

/**
 * Detail screen for a news post. One RecyclerView holds the header, content, related posts,
 * comments and a footer. GoodsDetailTask loads the data and reports back through
 * PostDetailCallback, and LoadMoreScrollListener calls loadMore for the next comment page.
 */
public class NewsDetailActivity extends BaseToolBarActivity implements PostDetailCallback,
        LoadMoreCallback {

    @Bind(R.id.id_bottom_item_view)
    View mBottomItemView;

    @Bind(R.id.id_up_count_textView)
    TextView mUpCountTextView;

    @Bind(R.id.id_comment_count_textView)
    TextView mCommentCountTextView;

    @Bind(R.id.id_favorite_textView)
    TextView mFavoriteTextView;

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    private String postId;
    private PostData post;
    private int categoryId;
    private int commentId;

    private View footerView;
    private StatusViewManager loader;

    private GoodsDetailTask presenter;
    private UINewsDetailView newsDetailView;
    private ContentAdapter contentAdapter;
    private NewsListAdapter newsListAdapter;
    private CommentListAdapter commentAdapter;

    private CommentFragment commentFragment;
    private ShareDialogFragment shareFragment;

    /**
     * offset is the start index passed to loadComments. commentCount is the size of the last
     * comment page received, and loadMore adds it to offset.
     */
    private int commentCount = 0;
    private boolean hasComments;
    private int offset = 0;

    private EventTracker tracker;

    /**
     * setupRecyclerView must run before loadDetail, because the callbacks write into the adapters,
     * footer and loader it creates. postId is null when the intent has no "_id" extra and is
     * passed on unchanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        setupRecyclerView();

        postId = getIntent().getStringExtra("_id");
        tracker = new EventTracker(this, this);
        presenter = new GoodsDetailTask(this, this, postId);
        presenter.loadDetail();
    }

    private void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
        mRecyclerView.addOnScrollListener(new GlideScrollListener(this));

        // Detail header, content, related news, comments and footer share one adapter
        FooterAdapter adapter = new FooterAdapter();
        mRecyclerView.setAdapter(adapter);

        // The order of the addView/addAdapter calls is the order on screen.
        newsDetailView = new UINewsDetailView(this);
        adapter.addView(newsDetailView);

        contentAdapter = new ContentAdapter(this);
        adapter.addAdapter(contentAdapter);

        newsListAdapter = new NewsListAdapter(this);
        adapter.addAdapter(newsListAdapter);

        commentAdapter = new CommentListAdapter(this);
        commentAdapter.setCommentListener(this);
        adapter.addAdapter(commentAdapter);

        View footerView = LayoutInflater.from(this).inflate(R.layout.widget_recyclerview_footer_view, mRecyclerView, false);
        // The field keeps the inner footer item, and only its visibility is toggled. The inflated
        // root is what goes into the adapter.
        this.footerView = footerView.findViewById(R.id.id_footer_item_view);
        adapter.addView(footerView);

        loader = new StatusViewManager();
        loader.attachTo(mRecyclerView);
        // The loading state stays until onPostLoaded switches to empty or content.
        loader.showLoading();
    }

    /**
     * Example: a first page of 20 comments gives offset 20, and a second page of 20 gives 40.
     * After an empty page commentCount is 0, so the same offset is requested again.
     */
    @Override
    public void loadMore() {
        // Next page starts after the comments received so far
        offset += commentCount;
        footerView.setVisibility(View.VISIBLE);
        presenter.loadComments(offset);
    }

    /**
     * A null post shows the empty state. Otherwise the loads run in a chain: this requests
     * recommendations, onPostsLoaded then requests the first comment page, and onCommentsLoaded
     * fills the list.
     */
    @Override
    public void onPostLoaded(PostData post) {
        if (post == null) {
            loader.showEmpty();
        } else {
            this.post = post;
            CategoryData category = post.getCategory();
            // categoryId goes into every tracker event and is 0 when the post has no category.
            categoryId = category != null ? category.getId() : 0;
            mUpCountTextView.setSelected(post.is_vote_up());
            mUpCountTextView.setText("" + post.getUp_count());
            mFavoriteTextView.setSelected(post.is_favorite());
            mFavoriteTextView.setText("" + post.getFavorite_count());
            mBottomItemView.setVisibility(View.VISIBLE);
            mCommentCountTextView.setText("" + post.getComment_count());
            newsDetailView.bind(post);
            newsDetailView.setVisibility(View.VISIBLE);
            contentAdapter.setData(post.getContentList());
            contentAdapter.notifyDataSetChanged();
            presenter.loadRecommend();
            loader.showContent();
        }
    }

    /**
     * The share dialog reports the chosen target here, and it goes to the tracker as a share event.
     */
    @Override
    public void onShareTargetChosen(String target) {
        tracker.track(postId, categoryId, "share", 0d, "", target);
    }

    /**
     * targetCommentId must parse as an int, or Integer.valueOf throws NumberFormatException. The id
     * is stored so onRepliesLoaded can find the row.
     */
    @Override
    public void onLoadRepliesClick(int position, String targetCommentId) {
        this.commentId = Integer.valueOf(targetCommentId);
        presenter.loadReplies(targetCommentId);
    }

    /**
     * upCount is the new up count. It is applied to the comment whose id was last stored in
     * commentId.
     */
    @Override
    public void onCommentUpvoteChanged(int upCount, boolean voted) {
        int position = commentAdapter.getPositionByCommentId(commentId);
        commentAdapter.getComment(position).setUp_count(upCount);
        commentAdapter.notifyItemChanged(position);
    }

    /**
     * The argument is ignored. The answer is whether the last comment page was non-empty.
     */
    @Override
    public boolean canLoadMore(int position) {
        return hasComments;
    }

    /**
     * Opens the comment dialog aimed at id `replyId`; the bottom bar passes 0. The dialog
     * fragment is created once and reused.
     */
    @Override
    public void onWriteCommentClick(int replyId) {
        if (commentFragment == null) {
            commentFragment = new CommentFragment();
        }
        commentId = replyId;
        commentFragment.setTarget(postId, "" + replyId);
        commentFragment.showDialog(getSupportFragmentManager());
        tracker.track(postId, categoryId, "commentshow", 0d, "", "");
    }

    /**
     * Needs a login. The id is stored first so that onCommentUpvoteChanged can update that row.
     */
    @Override
    public void onUpvoteCommentClick(int targetCommentId) {
        if (SessionManager.getInstance().isLoggedIn()) {
            commentId = targetCommentId;
            presenter.upvoteComment(targetCommentId);
        } else {
            Navigator.showLogin(getSupportFragmentManager());
        }
    }

    /**
     * Needs a login. The posted comment comes back through onCommentPosted.
     */
    @Override
    public void onCommentSubmitted(String postId, String replyId, String content) {
        if (SessionManager.getInstance().isLoggedIn()) {
            presenter.postComment(content, replyId);
        } else {
            Navigator.showLogin(getSupportFragmentManager());
        }
    }

    /**
     * The new comment goes in at index 0, above the loaded ones.
     */
    @Override
    public void onCommentPosted(CommentData data) {
        commentAdapter.insertItem(0, data);
        commentAdapter.notifyDataSetChanged();
        ToastUtils.show(this, R.string.string_detail_post_comment_success_text);
        tracker.track(postId, categoryId, "comment", 0d, data.getComment(), "");
    }

    /**
     * upCount is the new up count shown on the bar, like or unlike; the tracker event
     * names which.
     */
    @Override
    public void onLikeChanged(int upCount, boolean voted) {
        mUpCountTextView.setText("" + upCount);
        mUpCountTextView.setSelected(voted);
        post.setIs_vote_up(voted);
        if (voted) {
            tracker.track(postId, categoryId, "like", 0d, "", "");
        } else {
            tracker.track(postId, categoryId, "dislike", 0d, "", "");
        }
    }

    /**
     * favoriteCount is the new favorite count, on favorite or removal; the tracker event names
     * which.
     */
    @Override
    public void onFavoriteChanged(int favoriteCount, boolean favorite) {
        mFavoriteTextView.setSelected(favorite);
        mFavoriteTextView.setText("" + favoriteCount);
        if (favorite) {
            tracker.track(postId, categoryId, "collect", 0d, "", "");
        } else {
            tracker.track(postId, categoryId, "uncollect", 0d, "", "");
        }
    }

    /**
     * Arriving recommendations trigger the comment request at the current offset, which is 0 on
     * first load.
     */
    @Override
    public void onPostsLoaded(List<PostData> posts) {
        newsListAdapter.setData(posts);
        newsListAdapter.notifyDataSetChanged();
        presenter.loadComments(offset);
    }

    /**
     * comments must not be null, since its size is read before the null check. An empty page hides
     * the footer and makes canLoadMore return false.
     */
    @Override
    public void onCommentsLoaded(List<CommentData> comments) {
        this.commentCount = comments.size();
        this.hasComments = (comments != null && !comments.isEmpty());
        footerView.setVisibility(hasComments ? View.VISIBLE : View.GONE);
        commentAdapter.setHasMore(true);
        // The page at offset 0 sets the list; a later page adds to it, an empty one leaves it.
        if (offset == 0) {
            commentAdapter.setData(comments);
        } else {
            commentAdapter.addData(comments);
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRepliesLoaded(List<CommentData> replies) {
        int position = commentAdapter.getPositionByCommentId(commentId);
        commentAdapter.setReplies(commentId, replies);
        commentAdapter.notifyItemChanged(position);
    }

    @OnClick(R.id.id_comment_count_textView)
    @Override
    public void handleCommentEventTask() {
        onWriteCommentClick(0);
    }

    @OnClick(R.id.id_favorite_textView)
    @Override
    public void handleFavEventTask() {
        if (SessionManager.getInstance().isLoggedIn()) {
            presenter.toggleFavorite();
        } else {
            Navigator.showLogin(getSupportFragmentManager());
        }
    }

    @OnClick(R.id.id_up_count_textView)
    @Override
    public void handleLikeEventTask() {
        if (SessionManager.getInstance().isLoggedIn()) {
            presenter.toggleLike();
        } else {
            Navigator.showLogin(getSupportFragmentManager());
        }
    }

    /**
     * post is null until onPostLoaded delivers one. The item price goes into the click
     * event.
     */
    @OnClick(R.id.id_link_textView)
    public void handleLinkEventTask() {
        Navigator.openLink(this, post.getBuy_url());
        tracker.track(postId, categoryId, "click", post.getPrice(), "", "");
    }

    /**
     * The fragment keeps the post it had on the first tap. Later taps reuse it without setting the
     * post again.
     */
    @OnClick(R.id.id_share_textView)
    @Override
    public void handleShareEventTask() {
        if (shareFragment == null) {
            shareFragment = new ShareDialogFragment();
            shareFragment.setPostData(post);
        }
        shareFragment.showDialog(getSupportFragmentManager());
    }
}
