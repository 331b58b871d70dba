/*
 * Feeds banner entries to a ViewPager, one BannerFragment per entry, built on demand from a
 * private copy of the list that setBanners replaces.
 */
package com.x.mgpyh.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.x.mgpyh.fragment.BannerFragment;
import com.x.mgpyh.model.BannerData;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends FragmentStatePagerAdapter {
    private List<BannerData> banners = new ArrayList<>();

    public BannerPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * A null list is ignored and keeps the current banners; otherwise the contents are copied, so
     * later changes to the caller's list do not reach the pager.
     */
    public void setBanners(List<BannerData> datas) {
        if (datas != null) {
            banners.clear();
            banners.addAll(datas);
        }
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public Fragment getItem(int position) {
        return BannerFragment.newInstance(banners.get(position));
    }
}
