/*
 * Shows a paged list of posts for one type, with pull-to-refresh, loading of further pages on
 * scroll, and a status view for the loading, empty and error states. onCreate reads the type and
 * builds the IndexTask presenter and the adapter. onViewCreated wires up the list and its footer
 * row, and onActivityCreated starts the first refresh. onRefresh and loadMore both call
 * loadHotPosts, and the presenter answers through onFeedLoaded or onFeedError. The refreshing
 * flag, set before each call, decides whether the result replaces the list or is appended. hasMore
 * from each result gates the next page request.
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
import com.x.mgpyh.adapter.HomepageListAdapter;
import com.x.mgpyh.base.BaseFragment;
import com.x.mgpyh.callback.IndexSearchCallback;
import com.x.mgpyh.image.GlideScrollListener;
import com.x.mgpyh.model.IndexData;
import com.x.mgpyh.request.IndexTask;
import com.x.mgpyh.widget.DividerItemDecoration;
import com.x.mgpyh.widget.StatusViewManager;

import me.darkeet.android.view.LoadMoreCallback;
import me.darkeet.android.view.recycler.loadmore.FooterAdapter;
import me.darkeet.android.view.recycler.loadmore.LoadMoreScrollListener;

public class PlanetFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        IndexSearchCallback, StatusViewManager.OnStateClickListener, LoadMoreCallback {
    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private String type;
    private View footerView;
    /**
     * Set by onRefresh before its request and read by onFeedLoaded to choose replace over append.
     */
    private boolean refreshing;
    private boolean hasMore;
    /**
     * Cursor copied from each result's max time and passed by loadMore. It is 0 until the first
     * result arrives.
     */
    private long maxTime;
    private long minTime;
    private IndexTask presenter;
    private HomepageListAdapter adapter;
    private StatusViewManager statusHelper;

    /**
     * Called through the LoadMoreScrollListener registered in onViewCreated, only while
     * canLoadMore returns true. It shows the footer while the next page is fetched.
     */
    @Override
    public void loadMore() {
        footerView.setVisibility(View.VISIBLE);
        // Sends the last max time and clears refreshing, so the result is appended.
        refreshing = false;
        presenter.loadHotPosts(type, maxTime, 0);
    }

    /**
     * The state argument is not read, so a tap in any state does the same thing: show loading and
     * request the list again from the start.
     */
    @Override
    public void onStateClick(View v, int state) {
        statusHelper.showLoading();
        onRefresh();
    }

    @Override
    public void onFeedLoaded(IndexData data) {
        // The spinner stops on every result, including a null one, so a pull-to-refresh never
        // stays spinning.
        mRefreshLayout.setRefreshing(false);
        // Null data keeps what is shown. The empty view is shown only if the adapter holds
        // nothing yet.
        if (data == null) {
            if (adapter.isEmpty()) {
                statusHelper.showEmpty();
            }
            return;
        }

        // A refresh replaces the whole list and then clears the flag, so the next result is
        // appended unless another refresh starts first.
        if (refreshing) {
            adapter.setData(data.getPosts());
            adapter.notifyDataSetChanged();
            refreshing = false;
            minTime = data.getMin_time();
        } else {
            adapter.addData(data.getPosts());
            adapter.notifyDataSetChanged();
        }
        // Both the footer and canLoadMore follow this flag.
        hasMore = data.isHas_more();
        maxTime = data.getMax_time();
        // The footer row stays in the adapter. Only its inner view is hidden, so the row is still
        // present when there are no more pages.
        footerView.setVisibility(hasMore ? View.VISIBLE : View.GONE);

        // This check runs after both branches, so a refresh that returns no posts switches to the
        // empty view even if items were shown before.
        if (adapter.isEmpty()) {
            statusHelper.showEmpty();
        } else {
            statusHelper.showContent();
        }
    }

    @Override
    public void onFeedError(String message) {
        // An error shows the error view only when nothing is listed. Otherwise the current list
        // stays, with only the spinner stopped.
        mRefreshLayout.setRefreshing(false);
        if (adapter.isEmpty()) {
            statusHelper.showError();
        }
    }

    /**
     * The position is ignored. Until the first result arrives, hasMore is false, so no load-more
     * can fire before the first refresh answers.
     */
    @Override
    public boolean canLoadMore(int position) {
        return hasMore;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs here, after onViewCreated has attached the status view and the
        // adapter that the result will fill.
        onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments Bundle. Without one this line throws.
        type = getArguments().getString("_type");
        statusHelper = new StatusViewManager();
        statusHelper.setListener(this);
        // The presenter reports back to this fragment through the IndexSearchCallback methods.
        presenter = new IndexTask(context, this);
        adapter = new HomepageListAdapter(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_recyclerview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        // A refresh passes 0 for both times rather than the stored maxTime, unlike loadMore.
        presenter.loadHotPosts(type, 0, 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setOnRefreshListener(this);
        // The status view is attached to the refresh layout and shows loading until the first
        // result or error replaces it.
        statusHelper.attachTo(mRefreshLayout);
        statusHelper.showLoading();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
        mRecyclerView.addOnScrollListener(new GlideScrollListener(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, R.drawable.inset_list_divide_drawable));

        // FooterAdapter wraps the post adapter and shows the added footer view after its items.
        // The RecyclerView gets the wrapper, not the post adapter.
        FooterAdapter footerAdapter = new FooterAdapter();
        footerAdapter.addAdapter(adapter);
        mRecyclerView.setAdapter(footerAdapter);

        View footerView = LayoutInflater.from(context).inflate(R.layout.widget_recyclerview_footer_view, mRecyclerView,
                false);
        // The field keeps the inner item view, not the inflated root, so visibility changes hide
        // the footer's content while its row stays in the list.
        this.footerView = footerView.findViewById(R.id.id_footer_item_view);
        footerAdapter.addView(footerView);
    }
}
