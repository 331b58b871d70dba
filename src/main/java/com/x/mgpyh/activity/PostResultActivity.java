/*
 * Shows search results for the keyword passed in the "_word" intent extra as a paged list with
 * pull-to-refresh. onCreate builds the views and calls onRefresh, which asks WordRecordTask for
 * the first page. Every answer comes back through onSearchResultsLoaded or onSearchResultsError,
 * which switch the StatusViewManager between loading, empty, error and content. Paging uses a
 * cursor: the max time of each response is handed to the next loadMore call. The isRefreshing flag
 * decides whether a response replaces the list or is appended to it.
 */
package com.x.mgpyh.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.x.mgpyh.R;
import com.x.mgpyh.adapter.HomepageListAdapter;
import com.x.mgpyh.base.BaseToolBarActivity;
import com.x.mgpyh.callback.IndexRefreshCallback;
import com.x.mgpyh.image.GlideScrollListener;
import com.x.mgpyh.model.IndexData;
import com.x.mgpyh.request.WordRecordTask;
import com.x.mgpyh.widget.DividerItemDecoration;
import com.x.mgpyh.widget.StatusViewManager;

import me.darkeet.android.view.LoadMoreCallback;
import me.darkeet.android.view.recycler.loadmore.FooterAdapter;
import me.darkeet.android.view.recycler.loadmore.LoadMoreScrollListener;

public class PostResultActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener,
        IndexRefreshCallback, StatusViewManager.OnStateClickListener, LoadMoreCallback {
    @Bind(R.id.id_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    private String keyword;
    private StatusViewManager loadingHelper;
    private View footerView;

    private HomepageListAdapter adapter;
    private boolean hasMore;

    private WordRecordTask presenter;
    /**
     * Cursor taken from the last successful response, read by loadMore; it stays 0 until the first
     * response arrives.
     */
    private long maxTime;
    private long minTime;

    /**
     * Set by onRefresh and cleared by the next successful response, so that response replaces the
     * adapter's data instead of appending to it.
     */
    private boolean isRefreshing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        ButterKnife.bind(this);
        keyword = getIntent().getStringExtra("_word");
        loadingHelper = new StatusViewManager();
        loadingHelper.setListener(this);
        presenter = new WordRecordTask(this, this);
        adapter = new HomepageListAdapter(this);
        setupViews();
        // The first load goes through onRefresh, so its response replaces the still empty adapter.
        onRefresh();
    }

    private void setupViews() {
        mRefreshLayout.setOnRefreshListener(this);
        loadingHelper.attachTo(mRefreshLayout);
        // The loading state covers the list until the first callback calls showContent, showEmpty
        // or showError.
        loadingHelper.showLoading();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this,
                R.drawable.inset_list_divide_drawable));
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
        mRecyclerView.addOnScrollListener(new GlideScrollListener(this));
        // FooterAdapter wraps the list adapter so the footer row comes after the results; its
        // inner item view is kept so each response can show or hide it.
        FooterAdapter footerAdapter = new FooterAdapter();
        footerAdapter.addAdapter(adapter);
        View footer = LayoutInflater.from(this).inflate(R.layout.widget_recyclerview_footer_view,
                mRecyclerView, false);
        footerView = footer.findViewById(R.id.id_footer_item_view);
        footerAdapter.addView(footer);
        mRecyclerView.setAdapter(footerAdapter);
    }

    @Override
    public void loadMore() {
        footerView.setVisibility(View.VISIBLE);
        // Passes the last max time as the cursor. Unless a refresh is still pending, isRefreshing
        // is false, so this response is appended.
        presenter.loadSearchResults(keyword, maxTime, 0);
    }

    @Override
    public void onStateClick(View view, int state) {
        // A tap on the empty or error view shows loading again and restarts from the first page.
        loadingHelper.showLoading();
        onRefresh();
    }

    @Override
    public void onSearchResultsLoaded(IndexData data) {
        // The spinner is stopped on every answer, including a null one.
        mRefreshLayout.setRefreshing(false);
        // A null answer keeps whatever list is already shown, and falls to the empty view only
        // when nothing has been loaded.
        if (data == null) {
            if (adapter.isEmpty()) {
                loadingHelper.showEmpty();
            }
        } else {
            if (isRefreshing) {
                adapter.setData(data.getPosts());
                adapter.notifyDataSetChanged();
                isRefreshing = false;
                // minTime is only updated on a refresh; appended pages leave it unchanged.
                minTime = data.getMin_time();
            } else {
                adapter.addData(data.getPosts());
                adapter.notifyDataSetChanged();
            }
            hasMore = data.isHas_more();
            // For example, a response with max_time 1500 makes the next loadMore call
            // loadSearchResults(keyword, 1500, 0).
            maxTime = data.getMax_time();
            // The footer shows only while the server reports more pages, the same flag canLoadMore
            // returns.
            footerView.setVisibility(hasMore ? View.VISIBLE : View.GONE);
            // A refresh that returns no posts empties the adapter, so the empty view replaces the
            // old content.
            if (adapter.isEmpty()) {
                loadingHelper.showEmpty();
            } else {
                loadingHelper.showContent();
            }
        }
    }

    @Override
    public void onSearchResultsError(String message) {
        // Errors never clear the list; the error view appears only when there is nothing to show.
        mRefreshLayout.setRefreshing(false);
        if (adapter.isEmpty()) {
            loadingHelper.showError();
        }
    }

    @Override
    public void onRefresh() {
        isRefreshing = true;
        // Passes 0 as the cursor instead of maxTime, and the flag set just above makes the answer
        // replace the list.
        presenter.loadSearchResults(keyword, 0, 0);
    }

    @Override
    public boolean canLoadMore(int position) {
        // The position is ignored, so paging depends only on the last response's flag, which stays
        // false until the first response.
        return hasMore;
    }
}
