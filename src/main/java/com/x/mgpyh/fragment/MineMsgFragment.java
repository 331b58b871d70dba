/*
 * Shows the user's messages in a paged list with pull-to-refresh and load-more, and lets the user
 * reply to or thank a message. MessageTask loads pages and reports back through the callback
 * methods. onMessagesLoaded either replaces or appends items depending on isRefreshing, and keeps
 * maxTime as the cursor for the next page. Reply and thank taps from the adapter open a
 * CommentFragment or send a thank request, and EventTracker records comment views and posts.
 */
package com.x.mgpyh.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.x.mgpyh.R;
import com.x.mgpyh.adapter.MineMsgListAdapter;
import com.x.mgpyh.app.SessionManager;
import com.x.mgpyh.base.BaseFragment;
import com.x.mgpyh.callback.MessageListCallback;
import com.x.mgpyh.image.GlideScrollListener;
import com.x.mgpyh.model.CommentData;
import com.x.mgpyh.model.MsgNodeData;
import com.x.mgpyh.request.EventTracker;
import com.x.mgpyh.request.MessageTask;
import com.x.mgpyh.ui.Navigator;
import com.x.mgpyh.widget.DividerItemDecoration;
import com.x.mgpyh.widget.StatusViewManager;

import me.darkeet.android.util.ToastUtils;
import me.darkeet.android.view.LoadMoreCallback;
import me.darkeet.android.view.recycler.loadmore.LoadMoreScrollListener;

/**
 * Serves as the listener for refresh, load-more, the status view's retry tap, the adapter's row
 * actions and the comment dialog.
 */
public class MineMsgFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, MessageListCallback, StatusViewManager.OnStateClickListener, LoadMoreCallback {

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private EventTracker trackingHelper;
    private MessageTask msgPresenter;
    private StatusViewManager statusHelper;
    private MineMsgListAdapter listAdapter;

    /**
     * Created on the first reply tap and reused afterwards, retargeted each time through
     * setTarget.
     */
    private CommentFragment commentFragment;
    /**
     * maxTime comes from the latest successful page and is the cursor for loadMore.
     * minTime is taken only from a refresh page.
     */
    private long minTime, maxTime;
    /**
     * isRefreshing tells onMessagesLoaded whether the next page replaces or extends the list, and
     * hasMoreData gates canLoadMore.
     */
    private boolean isRefreshing, hasMoreData;
    private int currentPostId, pendingPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The shared list layout supplies both the refresh container and the RecyclerView.
        View view = inflater.inflate(R.layout.activity_recyclerview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Helpers and the adapter are made once per fragment instance, so they outlive view
        // recreation, and onViewCreated attaches them to the new views.
        statusHelper = new StatusViewManager();
        statusHelper.setListener(this);

        trackingHelper = new EventTracker(context, this);
        msgPresenter = new MessageTask(context, this);
        listAdapter = new MineMsgListAdapter(context);
        listAdapter.setActionListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setOnRefreshListener(this);
        // The status view overlays the refresh container and stays in loading until the first page
        // arrives.
        statusHelper.attachTo(mRefreshLayout);
        statusHelper.showLoading();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, R.drawable.inset_list_divide_drawable));
        mRecyclerView.setAdapter(listAdapter);
        mRecyclerView.addOnScrollListener(new GlideScrollListener(context));
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load starts only once the views and adapter are attached.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The arguments match a first load, and this flag makes the resulting page replace the
        // list instead of extending it.
        isRefreshing = true;
        msgPresenter.loadMessages(0, 0, 0);
    }

    @Override
    public void onMessagesLoaded(MsgNodeData nodeData) {
        // The spinner stops for every result: success or failure, refresh or load-more.
        mRefreshLayout.setRefreshing(false);
        if (nodeData == null) {
            // a failed load keeps the current items
            if (listAdapter.isEmpty()) {
                statusHelper.showEmpty();
            }
        } else {
            if (isRefreshing) {
                listAdapter.setData(nodeData.getMessages());
                listAdapter.notifyDataSetChanged();
                isRefreshing = false;
                minTime = nodeData.getMin_time();
            } else {
                listAdapter.addData(nodeData.getMessages());
                listAdapter.notifyDataSetChanged();
            }
            // Updated from every successful page, so the next loadMore continues after
            // this page.
            hasMoreData = nodeData.isHas_more();
            maxTime = nodeData.getMax_time();

            // Checked after every successful page, so an empty refresh shows the empty state and a
            // non-empty one replaces the loading view.
            if (listAdapter.isEmpty()) {
                statusHelper.showEmpty();
            } else {
                statusHelper.showContent();
            }
        }
    }

    @Override
    public void loadMore() {
        // The cursor is 0 until the first successful load. A refresh that failed leaves the flag
        // set, so it is cleared here and this page is appended.
        isRefreshing = false;
        msgPresenter.loadMessages(0, maxTime, 0);
    }

    @Override
    public boolean canLoadMore(int position) {
        // position is ignored; only the last page's has_more flag decides.
        return hasMoreData;
    }

    @Override
    public void onReplyClick(int postId, int commentId) {
        if (commentFragment == null) {
            commentFragment = new CommentFragment();
            commentFragment.setListener(this);
        }
        // Kept for the tracking call in onCommentPosted. It always refers to the most recently
        // opened message.
        currentPostId = postId;
        commentFragment.setTarget(currentPostId + "", commentId + "");
        commentFragment.showDialog(getChildFragmentManager());
        trackingHelper.track("" + currentPostId, 0, "commentshow", 0.0, "", "");
    }

    @Override
    public void onStateClick(View v, int state) {
        // A tap on the status view in any state shows loading again and restarts from the first
        // page.
        statusHelper.showLoading();
        onRefresh();
    }

    @Override
    public void onCommentPosted(CommentData data) {
        // Redraws every row because the new comment's position isn't known here. The tracking
        // event reuses currentPostId from the last reply tap.
        listAdapter.notifyDataSetChanged();
        ToastUtils.show(context, R.string.string_detail_post_comment_success_text);
        trackingHelper.track("" + currentPostId, 0, "comment", 0.0, data.getComment(), "");
    }

    @Override
    public void onCommentSubmitted(String postId, String replyId, String content) {
        // Login is checked when the comment is sent, not when the dialog opens, so a logged-out
        // user can open the dialog and is sent to login only on submit.
        if (SessionManager.getInstance().isLoggedIn()) {
            msgPresenter.postComment(postId, content, replyId);
        } else {
            Navigator.showLogin(getChildFragmentManager());
        }
    }

    @Override
    public void onThanked(boolean isThanked) {
        // The row changes only when the result is true, using the position stored in
        // onThankClick.
        if (isThanked) {
            listAdapter.markThanked(pendingPosition);
            listAdapter.notifyItemChanged(pendingPosition);
        }
    }

    @Override
    public void onWriteCommentClick(int replyId) {

    }

    @Override
    public void onThankClick(int messageId, int position) {
        if (SessionManager.getInstance().isLoggedIn()) {
            // Stored before the request so onThanked knows which row to mark.
            pendingPosition = position;
            msgPresenter.handleThank(messageId);
        } else {
            Navigator.showLogin(getChildFragmentManager());
        }
    }
}
