/*
 * Shows the user's collected posts in a paged list with pull-to-refresh. Every load goes through
 * FavoriteTask, which reports back through onFavoritesLoaded. There, the refreshing flag set by
 * the caller of the load decides whether the posts replace the list or are appended. Each response
 * also stores the has-more flag, which gates the scroll listener's load-more calls, and the min
 * and max time cursors that the next refresh and load-more send.
 */
package com.x.mgpyh.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.x.mgpyh.R;
import com.x.mgpyh.adapter.HomepageListAdapter;
import com.x.mgpyh.base.BaseToolBarActivity;
import com.x.mgpyh.callback.IndexLoadCallback;
import com.x.mgpyh.model.IndexData;
import com.x.mgpyh.request.FavoriteTask;
import com.x.mgpyh.widget.DividerItemDecoration;
import com.x.mgpyh.widget.StatusViewManager;

import me.darkeet.android.view.LoadMoreCallback;
import me.darkeet.android.view.recycler.loadmore.LoadMoreScrollListener;

public class CollectActivity extends BaseToolBarActivity
        implements OnRefreshListener, IndexLoadCallback, LoadMoreCallback {

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * True while the pending load is a refresh, so its result replaces rather than extends the
     * list.
     */
    private boolean refreshing;
    private boolean hasMore;

    /**
     * Cursors from the last response: refresh sends minTime and load-more sends maxTime. After a
     * response with min_time 5 and max_time 9, a refresh asks for (0, 5) and a load-more for (9,
     * 0).
     */
    private long maxTime;
    private long minTime;

    private HomepageListAdapter adapter;
    private StatusViewManager stateView;
    private FavoriteTask presenter;

    private void initViews() {
        presenter = new FavoriteTask(this, this);

        mRefreshLayout.setOnRefreshListener(this);
        RecyclerView.LayoutManager lm = new LinearLayoutManager(this);
        lm.setAutoMeasureEnabled(true);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this,
                R.drawable.inset_list_divide_drawable));
        mRecyclerView.setLayoutManager(lm);
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));

        adapter = new HomepageListAdapter(this);
        mRecyclerView.setAdapter(adapter);

        stateView = new StatusViewManager();
        stateView.attachTo(mRefreshLayout);
        // The loading state stays until the first callback swaps in content or the empty view.
        stateView.showLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        // Views must be bound before initViews uses them, and initViews must create the presenter
        // before onRefresh uses it.
        ButterKnife.bind(this);
        initViews();

        onRefresh();
    }

    @Override
    public void loadMore() {
        // Sends maxTime from the last response. Before any response both cursors are still 0.
        // A refresh that failed leaves the flag set, so it is cleared here and this page is added.
        refreshing = false;
        presenter.loadFavorites(maxTime, 0L);
    }

    @Override
    public boolean canLoadMore(int position) {
        return hasMore;
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        presenter.loadFavorites(0L, minTime);
    }

    @Override
    public void onFavoritesLoaded(IndexData data) {
        mRefreshLayout.setRefreshing(false);

        // A null result leaves the list and cursors as they are; the empty view shows only when
        // nothing has been loaded yet.
        if (data == null) {
            if (adapter.isEmpty()) {
                stateView.showEmpty();
            }
            return;
        }

        if (refreshing) {
            adapter.setData(data.getPosts());
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(data.getPosts());
            adapter.notifyDataSetChanged();
        }

        refreshing = false;

        this.hasMore = data.isHas_more();
        this.minTime = data.getMin_time();
        this.maxTime = data.getMax_time();

        if (adapter.isEmpty()) {
            stateView.showEmpty();
        } else {
            stateView.showContent();
        }
    }

}
