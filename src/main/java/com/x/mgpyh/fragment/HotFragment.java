/*
 * Shows a tabbed pager of three PlanetFragment pages, each given a different type string in its
 * argument Bundle. The adapter is made once in onCreate on the child fragment manager. Views are
 * bound in onCreateView, and onViewCreated then fills the tabs and links the pager to the tab
 * strip, so the fields must be bound before that last step runs.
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

import me.darkeet.android.adapter.TabPagerAdapter;

public class HotFragment extends BaseFragment {


    private TabPagerAdapter pagerAdapter;

    @Bind(R.id.id_tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.id_viewPager)
    ViewPager mViewPager;


    /**
     * Packs the type under the key "_type" as the argument bundle for one page.
     */
    private Bundle createTypeArgs(String type) {
        Bundle args = new Bundle();
        args.putString("_type", type);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The child fragment manager makes the pages children of this fragment rather than of the
        // activity.
        pagerAdapter = new TabPagerAdapter(context, getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tabs appear in the order added: hour, day, week. The adapter outlives a view made
        // again, and keeps its tabs then.
        if (pagerAdapter.getCount() == 0) {
            pagerAdapter.addTab(
                    getString(R.string.string_hot_post_item_hour_text), PlanetFragment.class, createTypeArgs("hour"));
            pagerAdapter.addTab(
                    getString(R.string.string_hot_post_item_day_text), PlanetFragment.class, createTypeArgs("day"));
            pagerAdapter.addTab(
                    getString(R.string.string_hot_post_item_week_text), PlanetFragment.class, createTypeArgs("week"));
        }
        mViewPager.setAdapter(pagerAdapter);
        // Called after setAdapter so the tab strip is built from the adapter just set on the
        // pager.
        mTabLayout.setupWithViewPager(mViewPager);
    }

}
