/*
 * Shows one hot-sale category as a pull-to-refresh list that loads more pages as the user scrolls.
 * HotSaleTask fetches the pages for the category id from the arguments and answers through
 * onHotSaleList. That method replaces the adapter's data after a refresh and appends to it after a
 * paged load. The first refresh starts by itself once the activity is created, and hasMore, taken
 * from the last answer's end flag, decides whether further pages are asked for.
 */
package com.x.mgpyh.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.x.mgpyh.R;
import com.x.mgpyh.adapter.BaiCaiListAdapter;
import com.x.mgpyh.base.BaseFragment;
import com.x.mgpyh.callback.HotSaleCallback;
import com.x.mgpyh.model.CategoryData;
import com.x.mgpyh.model.HotSaleData;
import com.x.mgpyh.prefs.PreferenceStore;
import com.x.mgpyh.request.HotSaleTask;
import com.x.mgpyh.ui.Navigator;
import com.x.mgpyh.widget.DividerItemDecoration;

import java.util.List;

import me.darkeet.android.view.LoadMoreCallback;
import me.darkeet.android.view.recycler.loadmore.LoadMoreScrollListener;

/**
 * One hot-sale category (the CategoryData under "data" in the arguments), paged from 1 with pull
 * to refresh. The list's update time is stored so the main tab can tell when the sale changes.
 */
public class BaiCaiFragment extends BaseFragment implements HotSaleCallback,
        SwipeRefreshLayout.OnRefreshListener, LoadMoreCallback {

    private static final String SORT = "default";

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;

    private HotSaleTask salePresenter;
    private BaiCaiListAdapter listAdapter;

    /**
     * page is the page last asked for; isRefreshing decides replace or append.
     */
    private int page;
    private boolean isRefreshing, hasMore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a CategoryData under data; otherwise category is null and getId
        // throws.
        CategoryData category = getArguments().getParcelable("data");
        // context is the Activity stored by BaseFragment.onAttach, which runs before onCreate.
        salePresenter = new HotSaleTask(context, this);
        salePresenter.setCategoryId(category.getId());
        listAdapter = new BaiCaiListAdapter(context, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_recyclerview, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.id_recyclerView);
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.id_refresh_layout);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, R.drawable.inset_list_divide_drawable));
        mRecyclerView.setAdapter(listAdapter);
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The spinner is turned on by hand, because calling onRefresh directly does not show
        // SwipeRefreshLayout's indicator.
        mRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Set before the request so the answer replaces the list instead of being appended.
        isRefreshing = true;
        page = 1;
        salePresenter.loadSaleData(page, SORT);
    }

    @Override
    public void loadMore() {
        // After a refresh page is 1, so the first scroll-triggered load asks for page 2, the next
        // for page 3.
        page++;
        salePresenter.loadSaleData(page, SORT);
    }

    @Override
    public boolean canLoadMore(int position) {
        // The position is ignored; hasMore starts false, so no further page is requested before
        // the first answer arrives.
        return hasMore;
    }

    @Override
    public void onHotSaleList(List<HotSaleData> list, String updateTime, boolean isEnd) {
        // Stops the spinner for refresh and paged answers alike.
        mRefreshLayout.setRefreshing(false);
        if (isRefreshing) {
            listAdapter.setData(list);
            isRefreshing = false;
        } else {
            listAdapter.addData(list);
        }
        // The whole list is rebound after both a replace and an append.
        listAdapter.notifyDataSetChanged();
        // An isEnd of true marks the last page, and canLoadMore then stops further loadMore calls.
        hasMore = !isEnd;
        // A null or empty time leaves the stored time unchanged.
        if (!TextUtils.isEmpty(updateTime)) {
            PreferenceStore.setLastTime(context, updateTime);
        }
    }

    @Override
    public void onHotSaleItemClick(HotSaleData data, String url) {
        Navigator.openLink(context, url);
    }
}
