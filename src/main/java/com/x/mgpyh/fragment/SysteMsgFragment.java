/*
 * Shows system messages in a RecyclerView with pull to refresh and paging by time. onCreate makes
 * the presenter and adapter, onCreateView finds the views, onViewCreated wires them up, and
 * onActivityCreated starts the first load. Every load goes through MessageTask and returns in
 * onMessagesLoaded. That method replaces or appends the list depending on isRefreshing, keeps
 * max_time and has_more for the next page, and switches StatusViewManager between loading, error,
 * empty and content.
 */
package com.x.mgpyh.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.x.mgpyh.R;
import com.x.mgpyh.adapter.SystemMsgListAdapter;
import com.x.mgpyh.base.BaseFragment;
import com.x.mgpyh.callback.MessageListCallback;
import com.x.mgpyh.model.CommentData;
import com.x.mgpyh.model.MsgNodeData;
import com.x.mgpyh.request.MessageTask;
import com.x.mgpyh.widget.DividerItemDecoration;
import com.x.mgpyh.widget.StatusViewManager;

import me.darkeet.android.view.LoadMoreCallback;
import me.darkeet.android.view.recycler.loadmore.LoadMoreScrollListener;

/**
 * System messages (message type 1) with pull to refresh and time-based paging. They can be read
 * only: thanks and replies belong to the user's own messages.
 */
public class SysteMsgFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        MessageListCallback, StatusViewManager.OnStateClickListener, LoadMoreCallback {

    /**
     * Every loadMessages call passes this type, so this list only ever asks for type 1.
     */
    private static final int TYPE_SYSTEM = 1;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;

    private MessageTask msgPresenter;
    private StatusViewManager statusHelper;
    private SystemMsgListAdapter listAdapter;

    /**
     * maxTime is the cursor of the next older page; isRefreshing decides replace or append.
     */
    private long maxTime;
    /**
     * hasMoreData starts false, so canLoadMore reports false until a reply says has_more.
     */
    private boolean isRefreshing, hasMoreData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_recyclerview, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.id_recyclerView);
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.id_refresh_layout);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusHelper = new StatusViewManager();
        statusHelper.setListener(this);
        msgPresenter = new MessageTask(context, this);
        listAdapter = new SystemMsgListAdapter(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setOnRefreshListener(this);
        statusHelper.attachTo(mRefreshLayout);
        // The loading view stays until the first reply reaches onMessagesLoaded.
        statusHelper.showLoading();

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, R.drawable.inset_list_divide_drawable));
        mRecyclerView.setAdapter(listAdapter);
        // The listener takes this fragment as its LoadMoreCallback, so paging goes through
        // loadMore and canLoadMore below.
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs here, after onCreate has made msgPresenter and onViewCreated has
        // attached the views that onMessagesLoaded touches.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Set before the request, so the reply replaces the list instead of being appended to it.
        isRefreshing = true;
        msgPresenter.loadMessages(TYPE_SYSTEM, 0, 0);
    }

    @Override
    public void loadMore() {
        // isRefreshing is left as it is, so the reply is appended; maxTime is the max_time of the
        // last reply handled.
        msgPresenter.loadMessages(TYPE_SYSTEM, maxTime, 0);
    }

    @Override
    public boolean canLoadMore(int position) {
        // The position is ignored; only the has_more of the last reply decides.
        return hasMoreData;
    }

    @Override
    public void onMessagesLoaded(MsgNodeData nodeData) {
        // Stops the swipe spinner on failure and success alike.
        mRefreshLayout.setRefreshing(false);
        // On a null reply the error view replaces only an empty list, so after a failed page load
        // the items stay visible and maxTime and hasMoreData keep their values, letting the same
        // page be asked for again.
        if (nodeData == null) {
            if (listAdapter.isEmpty()) {
                statusHelper.showError();
            }
            return;
        }
        if (isRefreshing) {
            listAdapter.setData(nodeData.getMessages());
            // Cleared only when a reply has arrived.
            isRefreshing = false;
        } else {
            listAdapter.addData(nodeData.getMessages());
        }
        listAdapter.notifyDataSetChanged();
        // Kept for the next loadMore. For example, a reply with max_time 1500 makes the next call
        // loadMessages(1, 1500, 0).
        hasMoreData = nodeData.isHas_more();
        maxTime = nodeData.getMax_time();

        // Checked after the new data is in, so a refresh that returns no messages shows the empty
        // view.
        if (listAdapter.isEmpty()) {
            statusHelper.showEmpty();
        } else {
            statusHelper.showContent();
        }
    }

    @Override
    public void onStateClick(View v, int state) {
        // A click on the state view retries from scratch, with the loading view shown and then a
        // full refresh.
        statusHelper.showLoading();
        onRefresh();
    }

    // System messages offer no thanks, replies or comments.
    @Override
    public void onThanked(boolean isThanked) {
    }

    @Override
    public void onThankClick(int messageId, int position) {
    }

    @Override
    public void onReplyClick(int postId, int commentId) {
    }

    @Override
    public void onCommentSubmitted(String postId, String replyId, String content) {
    }

    @Override
    public void onCommentPosted(CommentData data) {
    }

    @Override
    public void onWriteCommentClick(int commentId) {
    }
}
