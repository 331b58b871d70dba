/*
 * Shows one goods post as a single scrolling list and keeps the bottom bar's like, comment and
 * favorite counts in step with the task's results. onCreate reads the post id from the intent,
 * builds the list sections and asks GoodsDetailTask for the detail. Its callbacks run as a chain:
 * onPostLoaded requests recommendations, onPostsLoaded requests the first comment page, and
 * loadMore requests later pages. The field commentId is shared state: the reply, upvote and write
 * actions store a comment id there, and the matching callback later finds the row by it. Like,
 * favorite, comment upvote and comment submission need a logged-in session; otherwise the login
 * screen opens.
 */
package com.x.mgpyh.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.x.mgpyh.R;
import com.x.mgpyh.adapter.CommentListAdapter;
import com.x.mgpyh.adapter.ContentAdapter;
import com.x.mgpyh.adapter.HomepageListAdapter;
import com.x.mgpyh.app.SessionManager;
import com.x.mgpyh.base.BaseActivity;
import com.x.mgpyh.callback.PostDetailCallback;
import com.x.mgpyh.fragment.CommentFragment;
import com.x.mgpyh.fragment.ShareDialogFragment;
import com.x.mgpyh.model.CategoryData;
import com.x.mgpyh.model.CommentData;
import com.x.mgpyh.model.PostData;
import com.x.mgpyh.request.EventTracker;
import com.x.mgpyh.request.GoodsDetailTask;
import com.x.mgpyh.ui.Navigator;
import com.x.mgpyh.widget.StatusViewManager;
import com.x.mgpyh.widget.UIGoodsDetailView;
import com.x.mgpyh.widget.UIGoodsTagView;
import com.x.mgpyh.widget.WrapImageView;

import java.util.List;

import me.darkeet.android.glide.GlideLoader;
import me.darkeet.android.util.ToastUtils;
import me.darkeet.android.view.LoadMoreCallback;
import me.darkeet.android.view.recycler.loadmore.LoadMoreScrollListener;
import me.darkeet.android.view.recycler.loadmore.FooterAdapter;

/**
 * Acts as both the task callback and the load-more callback, so every GoodsDetailTask result and
 * every paging question lands in this class.
 */
public class PostDetailActivity extends BaseActivity implements PostDetailCallback, LoadMoreCallback {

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

    @Bind(R.id.id_back_imageView)
    ImageView mBackImageView;

    /**
     * Post id from the intent extra "_id". It keys the detail task, the comment dialog and each
     * tracker event.
     */
    private String postId;

    private GoodsDetailTask presenter;
    private WrapImageView coverView;
    private UIGoodsDetailView goodsDetailView;
    private ContentAdapter contentAdapter;
    private UIGoodsTagView tagView;
    private HomepageListAdapter homepageAdapter;
    private CommentListAdapter commentAdapter;

    private View footerView;
    private StatusViewManager loader;

    private PostData post;
    private ShareDialogFragment shareFragment;

    private int categoryId;
    /**
     * One slot for the reply, upvote and write actions; a callback uses whichever id was stored
     * last.
     */
    private int commentId;
    /**
     * Size of the last comment page received; loadMore adds it to offset.
     */
    private int commentCount = 0;
    /**
     * True when the last page was non-empty; canLoadMore returns it, so an empty page stops
     * further paging.
     */
    private boolean hasComments;
    /**
     * Number of comments already paged past. While it is 0, a received page replaces the list
     * instead of extending it.
     */
    private int offset = 0;
    private CommentFragment commentFragment;

    private EventTracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        // Binding has to come before setupRecyclerView, which uses mBackImageView and
        // mRecyclerView.
        ButterKnife.bind(this);
        setupRecyclerView();
        postId = getIntent().getStringExtra("_id");
        tracker = new EventTracker(this, this);
        presenter = new GoodsDetailTask(this, this, postId);
        // Starts the load chain that continues in onPostLoaded.
        presenter.loadDetail();
    }

    private void setupRecyclerView() {
        mBackImageView.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        // Paging runs through this class's LoadMoreCallback methods; canLoadMore stays false until
        // a non-empty comment page arrives.
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));

        // Cover, detail, content, tags, recommendations, comments and footer share one adapter
        FooterAdapter adapter = new FooterAdapter();
        mRecyclerView.setAdapter(adapter);

        // The cover is the first list item. It is made visible only after its image bytes arrive
        // in onPostLoaded.
        coverView = (WrapImageView) LayoutInflater.from(this).inflate(R.layout.widget_goods_detail_cover_view, mRecyclerView, false);
        adapter.addView(coverView);

        goodsDetailView = new UIGoodsDetailView(this);
        adapter.addView(goodsDetailView);

        contentAdapter = new ContentAdapter(this);
        adapter.addAdapter(contentAdapter);

        // The tag view gets its tags in onPostLoaded, and onPostsLoaded calls its showRecommend.
        tagView = new UIGoodsTagView(this);
        adapter.addView(tagView);

        homepageAdapter = new HomepageListAdapter(this);
        adapter.addAdapter(homepageAdapter);

        commentAdapter = new CommentListAdapter(this);
        commentAdapter.setCommentListener(this);
        adapter.addAdapter(commentAdapter);

        View footerView = LayoutInflater.from(this).inflate(R.layout.widget_recyclerview_footer_view, mRecyclerView, false);
        // Only the inner footer item is kept, so visibility changes act on it while the inflated
        // wrapper stays in the list.
        this.footerView = footerView.findViewById(R.id.id_footer_item_view);
        adapter.addView(footerView);

        loader = new StatusViewManager();
        loader.attachTo(mRecyclerView);
        // The loading state stays until the first onPostLoaded.
        loader.showLoading();
    }

    @Override
    public void loadMore() {
        // Next page starts after the comments received so far
        offset += commentCount;
        // The footer shows while the page loads; onCommentsLoaded hides it again if the page comes
        // back empty.
        footerView.setVisibility(View.VISIBLE);
        presenter.loadComments(offset);
    }

    /**
     * A null post shows the empty state. A real post fills the bar and the sections, then
     * requests recommendations, which in turn request comments.
     */
    @Override
    public void onPostLoaded(PostData post) {
        if (post == null) {
            loader.showEmpty();
        } else {
            this.post = post;
            CategoryData category = post.getCategory();
            // A post without a category is tracked under category 0.
            categoryId = category != null ? category.getId() : 0;
            mUpCountTextView.setSelected(post.is_vote_up());
            mUpCountTextView.setText("" + post.getUp_count());
            mFavoriteTextView.setSelected(post.is_favorite());
            mFavoriteTextView.setText("" + post.getFavorite_count());
            mBottomItemView.setVisibility(View.VISIBLE);
            mCommentCountTextView.setText("" + post.getComment_count());
            // The cover arrives as bytes in a Glide target, and showContent below does not wait
            // for it.
            GlideLoader.loadImage(this, Glide.with(this), post.getCover(), R.drawable.color_placeholder_drawable, new SimpleTarget<byte[]>() {
                @Override
                public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> transition) {
                    coverView.setImageByteData(resource);
                    coverView.setVisibility(View.VISIBLE);
                }
            });
            goodsDetailView.bind(post);
            contentAdapter.setData(post.getContentList());
            contentAdapter.notifyDataSetChanged();
            tagView.setTags(post.getTags());
            // Recommendations are requested only for a non-null post, so the empty case ends the
            // chain with no comments requested.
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
     * targetCommentId must parse as an int, or Integer.valueOf throws. The id is kept for
     * onRepliesLoaded.
     */
    @Override
    public void onLoadRepliesClick(int position, String targetCommentId) {
        this.commentId = Integer.valueOf(targetCommentId);
        presenter.loadReplies(targetCommentId);
    }

    /**
     * upCount is the new up count for the comment whose id is in commentId.
     */
    @Override
    public void onCommentUpvoteChanged(int upCount, boolean voted) {
        // The row is found by the id stored in onUpvoteCommentClick, or by a later action's id if
        // one was stored since.
        int position = commentAdapter.getPositionByCommentId(commentId);
        commentAdapter.getComment(position).setUp_count(upCount);
        commentAdapter.notifyItemChanged(position);
    }

    @Override
    public boolean canLoadMore(int position) {
        // position is ignored; the answer depends only on the last page received.
        return hasComments;
    }

    /**
     * Opens the reused comment dialog aimed at id `replyId`; the bottom bar passes 0.
     */
    @Override
    public void onWriteCommentClick(int replyId) {
        if (commentFragment == null) {
            commentFragment = new CommentFragment();
        }
        // A later upvote or reply callback reads this id unless another action stores a new one
        // first.
        commentId = replyId;
        commentFragment.setTarget(postId, "" + replyId);
        commentFragment.showDialog(getSupportFragmentManager());
        // Opening the dialog is tracked as commentshow, even if nothing is submitted afterwards.
        tracker.track(postId, categoryId, "commentshow", 0d, "", "");
    }

    @Override
    public void onUpvoteCommentClick(int targetCommentId) {
        if (SessionManager.getInstance().isLoggedIn()) {
            // Stored before the request so onCommentUpvoteChanged can find the row.
            commentId = targetCommentId;
            presenter.upvoteComment(targetCommentId);
        } else {
            Navigator.showLogin(getSupportFragmentManager());
        }
    }

    @Override
    public void onCommentSubmitted(String postId, String replyId, String content) {
        if (SessionManager.getInstance().isLoggedIn()) {
            // The postId argument is not passed on; the task already carries this screen's post id
            // from onCreate.
            presenter.postComment(content, replyId);
        } else {
            Navigator.showLogin(getSupportFragmentManager());
        }
    }

    @Override
    public void onCommentPosted(CommentData data) {
        // The new comment goes to the top of the list, and the whole list is redrawn.
        commentAdapter.insertItem(0, data);
        commentAdapter.notifyDataSetChanged();
        ToastUtils.show(this, R.string.string_detail_post_comment_success_text);
        // The comment text itself goes into the tracker event.
        tracker.track(postId, categoryId, "comment", 0d, data.getComment(), "");
    }

    /**
     * upCount is the new up count, on like or unlike; the tracker event names which.
     */
    @Override
    public void onLikeChanged(int upCount, boolean voted) {
        mUpCountTextView.setText("" + upCount);
        mUpCountTextView.setSelected(voted);
        // Written back to post so the held copy matches the bar.
        post.setIs_vote_up(voted);
        if (voted) {
            tracker.track(postId, categoryId, "like", 0d, "", "");
        } else {
            tracker.track(postId, categoryId, "dislike", 0d, "", "");
        }
    }

    @Override
    public void onFavoriteChanged(int favoriteCount, boolean favorite) {
        // Selected mirrors the new favorite flag, and the count text is replaced by the count the
        // task reports.
        mFavoriteTextView.setSelected(favorite);
        mFavoriteTextView.setText("" + favoriteCount);
        if (favorite) {
            tracker.track(postId, categoryId, "collect", 0d, "", "");
        } else {
            tracker.track(postId, categoryId, "uncollect", 0d, "", "");
        }
    }

    @Override
    public void onPostsLoaded(List<PostData> posts) {
        homepageAdapter.setData(posts);
        homepageAdapter.notifyDataSetChanged();
        tagView.showRecommend();
        // On the first load offset is still 0, so this first comment page replaces the list.
        presenter.loadComments(offset);
    }

    @Override
    public void onCommentsLoaded(List<CommentData> comments) {
        // comments must be non-null, since size() is read before the null check.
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
        // The position is looked up before setReplies, using the id stored by onLoadRepliesClick.
        int position = commentAdapter.getPositionByCommentId(commentId);
        commentAdapter.setReplies(commentId, replies);
        commentAdapter.notifyItemChanged(position);
    }

    @Override
    @OnClick(R.id.id_comment_count_textView)
    public void handleCommentEventTask() {
        // Comments from the bottom bar go to the post itself, marked by reply id 0.
        onWriteCommentClick(0);
    }

    @Override
    @OnClick(R.id.id_favorite_textView)
    public void handleFavEventTask() {
        if (SessionManager.getInstance().isLoggedIn()) {
            presenter.toggleFavorite();
        } else {
            Navigator.showLogin(getSupportFragmentManager());
        }
    }

    @Override
    @OnClick(R.id.id_up_count_textView)
    public void handleLikeEventTask() {
        if (SessionManager.getInstance().isLoggedIn()) {
            presenter.toggleLike();
        } else {
            Navigator.showLogin(getSupportFragmentManager());
        }
    }

    @OnClick(R.id.id_link_textView)
    public void handleLinkEventTask() {
        // post must have been set by onPostLoaded before this tap; the item price goes into the
        // click event.
        Navigator.openLink(this, post.getBuy_url());
        tracker.track(postId, categoryId, "click", post.getPrice(), "", "");
    }

    @OnClick(R.id.id_share_textView)
    @Override
    public void handleShareEventTask() {
        // The dialog gets post only when it is first created, so it keeps the object handed over
        // on the first tap.
        if (shareFragment == null) {
            shareFragment = new ShareDialogFragment();
            shareFragment.setPostData(post);
        }
        shareFragment.showDialog(getSupportFragmentManager());
    }

    @Override
    @OnClick(R.id.id_back_imageView)
    public void onBackPressed() {
        // Overridden to carry the @OnClick binding for the back arrow; the behaviour is the
        // platform's.
        super.onBackPressed();
    }
}
