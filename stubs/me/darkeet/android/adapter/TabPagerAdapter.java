// Stand-in for the me.darkeet.android utility library's TabPagerAdapter (not served by any
// registry): only the members the app calls.
package me.darkeet.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per tab: addTab makes the fragment with its arguments and the tab title is the page
 * title.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final Context mContext;
    private final List<String> mTitles = new ArrayList<>();
    private final List<Fragment> mFragments = new ArrayList<>();

    public TabPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.mContext = context;
    }

    public void addTab(String title, Class<? extends Fragment> clazz, Bundle args) {
        mTitles.add(title);
        mFragments.add(Fragment.instantiate(mContext, clazz.getName(), args));
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
