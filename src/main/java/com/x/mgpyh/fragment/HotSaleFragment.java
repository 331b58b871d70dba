/*
 * Shows category tabs that are loaded at run time. Each CategoryData returned by HotNavTask
 * becomes a BaiCaiFragment page that carries the category as a parcelable argument. onCreate makes
 * the task and the adapter, and onViewCreated attaches the still-empty adapter to the pager and
 * tab strip. onActivityCreated then starts the load, whose callback adds the tabs and selects the
 * first one.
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
import com.x.mgpyh.callback.CategoryCallback;
import com.x.mgpyh.model.CategoryData;
import com.x.mgpyh.request.HotNavTask;

import java.util.List;

import me.darkeet.android.adapter.TabPagerAdapter;

public class HotSaleFragment extends BaseFragment implements CategoryCallback {

    private TabPagerAdapter pagerAdapter;
    private HotNavTask categoryPresenter;

    @Bind(R.id.id_tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.id_viewPager)
    ViewPager mViewPager;


    /**
     * The page receives the whole category under the key "data", which is why CategoryData has to
     * be Parcelable.
     */
    private Bundle createCategoryArgs(CategoryData data) {
        Bundle args = new Bundle();
        args.putParcelable("data", data);
        return args;
    }

    @Override
    public void onCategoriesLoaded(List<CategoryData> categories) {
        // A null or empty list adds nothing and leaves the strip empty. Nothing here clears
        // earlier tabs before new ones are added.
        if (categories != null && categories.size() > 0) {
            for (CategoryData category : categories) {
                pagerAdapter.addTab(category.getName(), BaiCaiFragment.class, createCategoryArgs(category));
            }
            // The non-empty check keeps index 0 in range, provided the tab strip has already
            // picked up the tabs added to the adapter.
            mTabLayout.getTabAt(0).select();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        categoryPresenter.loadHotNav();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryPresenter = new HotNavTask(context, this);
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
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

}
