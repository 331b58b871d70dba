/*
 * setupAdapter must run before setBannerData, because only setupAdapter creates the pagerAdapter
 * that setBannerData uses. New slides go to the adapter, and the pager is given the adapter again
 * either at once or, if the view is detached, on the next attach. Auto scroll is a Runnable on a
 * main-thread Handler that reposts itself. startAutoScroll and stopAutoScroll add and remove it,
 * while setIsNeedPause only skips moves. onMeasure ignores the given height.
 */
package com.x.mgpyh.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.x.mgpyh.adapter.BannerPagerAdapter;
import com.x.mgpyh.model.BannerData;

import java.util.List;

/**
 * Banner slides in a ViewPager that moves to the next slide every few seconds, with a height of
 * two fifths of its width. Hidden while it has no slides.
 */
public class BannerView extends FrameLayout {

    /**
     * Milliseconds, used both between moves and before the first one.
     */
    private static final long SCROLL_INTERVAL = 4000L;

    private ViewPager viewPager;
    private BannerPagerAdapter pagerAdapter;
    /**
     * Only skips moves; the task keeps reposting while paused.
     */
    private boolean isNeedPause;
    /**
     * The pager's fragments need it attached, so new slides arriving while detached wait for the
     * next attach.
     */
    private boolean pendingData;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            int count = pagerAdapter != null ? pagerAdapter.getCount() : 0;
            // With one slide or none there is nothing to move to. With count 3 at page 2, (2 + 1)
            // % 3 = 0 wraps to the first slide.
            if (!isNeedPause && count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            // Reposts even after a skip, so the loop runs until stopAutoScroll removes it.
            handler.postDelayed(this, SCROLL_INTERVAL);
        }
    };

    public BannerView(Context context) {
        super(context);
        // The WRAP_CONTENT height has no effect on size, because onMeasure sets the height from
        // the width.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        viewPager = new ViewPager(context);
        // A FragmentStatePagerAdapter puts its fragments into the pager by id.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts hidden; setBannerData shows the view once a non-empty list arrives.
        setVisibility(View.GONE);
    }

    public void setupAdapter(FragmentManager fragmentManager) {
        pagerAdapter = new BannerPagerAdapter(fragmentManager);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * A null list keeps the current slides.
     */
    public void setBannerData(List<BannerData> banners) {
        if (banners == null) {
            return;
        }
        pagerAdapter.setBanners(banners);
        // An empty list hides the view but still replaces the adapter's slides.
        setVisibility(banners.isEmpty() ? View.GONE : View.VISIBLE);
        if (isAttachedToWindow()) {
            reloadPages();
        } else {
            pendingData = true;
        }
    }

    private void reloadPages() {
        pendingData = false;
        // Setting the adapter again rebuilds every page from the new slides.
        viewPager.setAdapter(pagerAdapter);
    }

    public void setIsNeedPause(boolean isNeedPause) {
        this.isNeedPause = isNeedPause;
    }

    public void startAutoScroll() {
        // Removing the task first keeps a second start from running two loops at once.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, SCROLL_INTERVAL);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(scrollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs after super, so the view is attached by the time its adapter is set again.
        if (pendingData) {
            reloadPages();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, width 1080 gives exactly 1080 * 2 / 5 = 432, and the parent's height spec
        // is ignored.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width * 2 / 5, MeasureSpec.EXACTLY));
    }
}
