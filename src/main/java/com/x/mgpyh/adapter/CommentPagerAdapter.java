/*
 * Builds a ViewPager adapter whose pages are fragment classes registered in order with addPage.
 * When the pager needs a page, getItem creates a new fragment of that class with its arguments. It
 * also records the fragment by position until destroyItem drops it. The page list must be filled
 * before the pager asks for a count; pages added later need notifyDataSetChanged to be seen.
 */
package com.x.mgpyh.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import me.darkeet.android.log.Logger;

public class CommentPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;

    /**
     * Page specs in display order; the index in this list is the pager position.
     */
    private final List<PageInfo> pages;
    /**
     * Position-to-fragment map written by getItem and cleared by destroyItem, so it holds only the
     * pages the pager currently keeps.
     */
    private final SparseArray<Fragment> fragments;

    public CommentPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        pages = new ArrayList<>();
        fragments = new SparseArray<>();
    }

    /**
     * Appends a page at the next position; args are handed to the fragment each time it is
     * instantiated.
     */
    public void addPage(Class<? extends Fragment> clazz, Bundle args) {
        pages.add(new PageInfo(clazz, args));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the entry before the base class saves and removes the fragment, so the map never
        // points at a destroyed page.
        fragments.remove(position);
        super.destroyItem(container, position, object);
        Logger.log("destroyItem >> " + position + "-" + object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        PageInfo pageInfo = pages.get(position);
        // Creates a new instance by class name with the stored Bundle; the base class calls
        // getItem only when it has no live fragment for this position.
        Fragment fragment = Fragment.instantiate(context, pageInfo.clazz.getName(), pageInfo.args);
        fragments.put(position, fragment);
        Logger.log("getItem >> " + position + "-" + fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class returns the kept fragment for this position if one exists, otherwise it
        // restores saved state onto a fragment from getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        Logger.log("instantiateItem >> " + position + "-" + fragment);
        return fragment;
    }

    private static class PageInfo {

        String title;
        Class<?> clazz;
        Bundle args;

        PageInfo(Class<?> clazz, Bundle args) {
            this.clazz = clazz;
            this.args = args;
        }

    }

}
