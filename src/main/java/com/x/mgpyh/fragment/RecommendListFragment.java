/*
 * Shows the posts of one recommendation channel as a list, with pull-to-refresh, loading of
 * further pages on scroll, and a status view. The channel id comes from the "_id" argument and is
 * given to the RecommendTask presenter, which answers through onNavIndexLoaded or onNavError.
 * onRefresh and loadMore both call loadRecommendList. The refreshing flag set before each call
 * decides whether a result replaces the list or is appended, and loadingMore stops a second page
 * request while one is pending. Each result's min time, max time and has-more flag are kept for
 * the next round.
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
import com.x.mgpyh.callback.NavCallback;
import com.x.mgpyh.image.GlideScrollListener;
import com.x.mgpyh.model.IndexData;
import com.x.mgpyh.model.NavListBean;
import com.x.mgpyh.request.RecommendTask;
import com.x.mgpyh.widget.DividerItemDecoration;
import com.x.mgpyh.widget.StatusViewManager;

import java.util.List;

import me.darkeet.android.log.Logger;
import me.darkeet.android.view.LoadMoreCallback;
import me.darkeet.android.view.recycler.loadmore.FooterAdapter;
import me.darkeet.android.view.recycler.loadmore.LoadMoreScrollListener;

public class RecommendListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, NavCallback,
        StatusViewManager.OnStateClickListener, LoadMoreCallback {
    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private View footerView;
    private RecommendTask presenter;
    private HomepageListAdapter adapter;
    private StatusViewManager statusHelper;

    private String channel;
    private boolean refreshing;
    /**
     * True while a load-more request is pending. It is cleared when a result arrives in append
     * mode, a null result arrives, or the request fails.
     */
    private boolean loadingMore;
    /**
     * Read by canLoadMore and used to show or hide the footer. It is false until the first result.
     */
    private boolean hasMore;
    /**
     * Compared with a refresh result's min time to detect that the refresh brought back the page
     * already shown.
     */
    private long minTime;
    /**
     * Cursor passed by loadMore. It is updated from every non-null result, including a repeated
     * refresh.
     */
    private long maxTime;

    @Override
    public void loadMore() {
        // Scroll events can call this many times in a row. Only the first call sends a request
        // until a result or error clears the flag.
        if (!loadingMore) {
            loadingMore = true;
            refreshing = false;
            footerView.setVisibility(View.VISIBLE);
            presenter.loadRecommendList(maxTime, 0);
        }
    }

    @Override
    public void onStateClick(View v, int state) {
        statusHelper.showLoading();
        onRefresh();
    }

    @Override
    public void onNavIndexLoaded(IndexData data) {
        mRefreshLayout.setRefreshing(false);
        if (data == null) {
            loadingMore = false;
            if (adapter.isEmpty()) {
                statusHelper.showEmpty();
            }
            return;
        }
        // The refreshing flag is not cleared here. It stays set until loadMore clears it before
        // its own request.
        if (refreshing) {
            // an unchanged min time means the refresh returned the page already shown
            if (data.getMin_time() == minTime) {
                // This case only writes a log entry. The adapter is left untouched, so the list
                // does not redraw.
                Logger.log("\u63a8\u8350\u6570\u636e\u51fa\u73b0\u91cd\u590d");
            } else {
                adapter.setData(data.getPosts());
                adapter.notifyDataSetChanged();
            }
        } else {
            loadingMore = false;
            adapter.addData(data.getPosts());
            adapter.notifyDataSetChanged();
        }
        // These are stored in both branches. For example, a refresh repeating min time 100 still
        // moves maxTime to the new result's value.
        minTime = data.getMin_time();
        maxTime = data.getMax_time();
        hasMore = data.isHas_more();
        footerView.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        Logger.info(tag, "\u662f\u5426\u6709\u66f4\u591a\u6570\u636e\uff1a" + hasMore);


        // An append or refresh that leaves no items switches to the empty view, and any items at
        // all show the content.
        if (adapter.isEmpty()) {
            statusHelper.showEmpty();
        } else {
            statusHelper.showContent();
        }
    }

    @Override
    public void onNavError(String message) {
        mRefreshLayout.setRefreshing(false);
        if (adapter.isEmpty()) {
            statusHelper.showError();
        }
        // A failed load-more ends here; its footer row stays, so the next scroll to it asks again.
        loadingMore = false;
    }

    @Override
    public void onNavItemsLoaded(List<NavListBean> list) {
    }

    /**
     * The position is ignored. hasMore alone decides, and loadMore's loadingMore guard prevents
     * overlapping requests.
     */
    @Override
    public boolean canLoadMore(int position) {
        return hasMore;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first request is sent here, after onViewCreated has set up the adapter and the
        // status view it updates.
        onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The "_id" argument put there by RecommendFragment. It becomes the presenter's channel.
        channel = getArguments().getString("_id");
        statusHelper = new StatusViewManager();
        statusHelper.setListener(this);

        adapter = new HomepageListAdapter(context);
        presenter = new RecommendTask(context, this);
        // The channel is set before onActivityCreated sends the first loadRecommendList, so even
        // the first request carries it.
        presenter.setChannel(channel);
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
        // A refresh passes 0 for both times instead of the maxTime cursor that loadMore sends.
        presenter.loadRecommendList(0, 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setOnRefreshListener(this);
        // The status view wraps the refresh layout and stays on loading until the first result or
        // error.
        statusHelper.attachTo(mRefreshLayout);
        statusHelper.showLoading();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addOnScrollListener(new GlideScrollListener(context));
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, R.drawable.inset_list_divide_drawable));

        // The wrapper adapter lists the posts followed by the footer view. The RecyclerView is
        // given the wrapper.
        FooterAdapter footerAdapter = new FooterAdapter();
        footerAdapter.addAdapter(adapter);
        mRecyclerView.setAdapter(footerAdapter);

        View footerView = LayoutInflater.from(context).inflate(R.layout.widget_recyclerview_footer_view, mRecyclerView,
                false);
        // The field is the footer's inner view, not the root, so hiding it leaves the footer row
        // in place.
        this.footerView = footerView.findViewById(R.id.id_footer_item_view);
        footerAdapter.addView(footerView);
    }
}
