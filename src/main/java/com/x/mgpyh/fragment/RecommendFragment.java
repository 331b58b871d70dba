/*
 * Shows the recommendation channels as tabs, with one RecommendListFragment page per channel.
 * onCreate builds the RecommendTask presenter and a TabPagerAdapter on the child fragment manager.
 * onViewCreated connects the pager to the tab layout, and onActivityCreated requests the channel
 * list. onNavItemsLoaded then adds a tab for each entry and passes the entry's id as that page's
 * argument. A status view over the pager covers the loading, empty and error states, and tapping
 * it retries the channel request.
 */
package com.x.mgpyh.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.x.mgpyh.R;
import com.x.mgpyh.base.BaseFragment;
import com.x.mgpyh.callback.NavCallback;
import com.x.mgpyh.model.IndexData;
import com.x.mgpyh.model.NavListBean;
import com.x.mgpyh.request.RecommendTask;
import com.x.mgpyh.widget.StatusViewManager;

import java.util.List;

import me.darkeet.android.adapter.TabPagerAdapter;

public class RecommendFragment extends BaseFragment implements NavCallback, StatusViewManager.OnStateClickListener {
    @Bind(R.id.id_tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.id_viewPager)
    ViewPager mViewPager;

    private StatusViewManager statusHelper;
    private RecommendTask presenter;
    private TabPagerAdapter pagerAdapter;

    /**
     * The "_id" key is the one RecommendListFragment.onCreate reads as its channel.
     */
    private Bundle buildArgs(NavListBean bean) {
        Bundle args = new Bundle();
        args.putString("_id", bean.getId());
        return args;
    }

    @Override
    public void onStateClick(View v, int state) {
        // Retry: resets to the loading state, then reloads the nav list.
        statusHelper.showLoading();
        presenter.loadRecommendNav();
    }

    @Override
    public void onNavIndexLoaded(IndexData data) {

    }

    /**
     * The error view is shown without checking whether tabs already exist.
     */
    @Override
    public void onNavError(String message) {
        statusHelper.showError();
    }

    @Override
    public void onNavItemsLoaded(List<NavListBean> list) {
        // A null or empty list adds no tabs and shows the empty state.
        if (list == null || list.size() <= 0) {
            statusHelper.showEmpty();
        } else {
            for (NavListBean item : list) {
                // Each tab page is a new RecommendListFragment whose arguments carry that entry's
                // id.
                pagerAdapter.addTab(item.getName(), RecommendListFragment.class, buildArgs(item));
            }
            // The list is known to be non-empty here, so the first tab is selected before the
            // content is shown.
            mTabLayout.getTabAt(0).select();
            statusHelper.showContent();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.loadRecommendNav();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusHelper = new StatusViewManager();
        statusHelper.setListener(this);
        presenter = new RecommendTask(context, this);
        // The child fragment manager places the tab pages inside this fragment's own fragment
        // tree.
        pagerAdapter = new TabPagerAdapter(context, getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot_sale, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The status view is attached to the pager, not the tab layout, so the loading, empty and
        // error states cover only the page area.
        statusHelper.attachTo(mViewPager);
        statusHelper.showLoading();

        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the pager's adapter, so tabs appear as addTab
        // adds pages.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
