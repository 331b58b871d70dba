package com.x.mgpyh;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.x.mgpyh.activity.MainActivity;
import com.x.mgpyh.fragment.HotFragment;
import com.x.mgpyh.fragment.RecommendFragment;
import com.x.mgpyh.model.PostData;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's sale (recommend) and hot tabs against the API stand-in. */
public class TabsTest extends AppTest {

    @Test
    public void saleTabShowsChannelsWithTheirPostsPagesAndRefreshes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.id_sale_button).performClick();
        Fragment sale = fragment(main, RecommendFragment.class);
        TabLayout tabs = (TabLayout) sale.getView().findViewById(R.id.id_tabLayout);
        waitUntil(tabCount(tabs, 4));
        assertEquals(Arrays.asList("数码", "居家服饰", "资讯", "全部"), titles(tabs));

        RecyclerView digital = list(tabPage(sale, 0));
        waitUntil(postCount(digital, 3));
        for (PostData post : posts(digital)) {
            assertEquals("数码", post.getCategory().getName());
        }

        ((View) tabs.getTabAt(3).view).performClick();
        final Fragment allPage = tabPage(sale, 3);
        final RecyclerView all = list(allPage);
        waitUntil(postCount(all, 5));
        // a failed refresh ends the spinner, a failed load-more lets the next scroll load again
        failingRefreshEndsTheSpinner(allPage, "presenter");
        failing(allPage, "presenter", new Runnable() {
            public void run() {
                scrollToEnd(all);
            }
        });
        all.fling(0, -20000); // back up, then down again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        scrollToEnd(all);
        waitUntil(postCount(all, 8));
        assertEquals(8, ids(all).size());

        ((SwipeRefreshLayout.OnRefreshListener) allPage).onRefresh();
        waitUntil(postCount(all, 5));
    }

    @Test
    public void saleTabShowsErrorViewUntilRetryBringsTheChannels() throws Exception {
        JSONObject serverData = serverData();
        Object channels = serverData.remove("channels");
        Fragment sale;
        View error;
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.id_sale_button).performClick();
            sale = fragment(main, RecommendFragment.class);
            error = stateView(sale.getView(), R.string.string_status_error_text);
            waitUntil(visible(error));
        } finally {
            serverData.put("channels", channels);
        }
        error.performClick();
        waitUntil(tabCount((TabLayout) sale.getView().findViewById(R.id.id_tabLayout), 4));
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void hotTabListsPostsByPeriodPagesAndRefreshes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.id_hot_button).performClick();
        Fragment hot = fragment(main, HotFragment.class);
        TabLayout tabs = (TabLayout) hot.getView().findViewById(R.id.id_tabLayout);
        assertEquals(Arrays.asList(main.getString(R.string.string_hot_post_item_hour_text),
                main.getString(R.string.string_hot_post_item_day_text),
                main.getString(R.string.string_hot_post_item_week_text)), titles(tabs));

        RecyclerView hour = list(tabPage(hot, 0));
        waitUntil(postCount(hour, 3));
        assertEquals(new HashSet<>(Arrays.asList(1L, 3L, 7L)), ids(hour));

        ((View) tabs.getTabAt(2).view).performClick();
        RecyclerView week = list(tabPage(hot, 2));
        waitUntil(postCount(week, 4));
        assertEquals(new HashSet<>(Arrays.asList(2L, 4L, 6L, 8L)), ids(week));

        ((View) tabs.getTabAt(1).view).performClick();
        Fragment dayPage = tabPage(hot, 1);
        RecyclerView day = list(dayPage);
        waitUntil(postCount(day, 5));
        // after a failed refresh the next page still adds to the list
        failingRefreshEndsTheSpinner(dayPage, "presenter");
        scrollToEnd(day);
        waitUntil(postCount(day, 6));
        assertEquals(new HashSet<>(Arrays.asList(1L, 2L, 3L, 5L, 6L, 8L)), ids(day));

        ((SwipeRefreshLayout.OnRefreshListener) dayPage).onRefresh();
        waitUntil(postCount(day, 5));

        // a view made again for the same fragment keeps three tabs
        main.getSupportFragmentManager().beginTransaction().detach(hot).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(hot).commitNow();
        assertEquals(3, ((TabLayout) hot.getView().findViewById(R.id.id_tabLayout)).getTabCount());
    }

    // ---------------------------------------------------------------- helpers


    /** The fragment at the position of the tabbed fragment's own pager. */
    private static Fragment tabPage(Fragment tabbed, int position) {
        ViewPager pager = (ViewPager) tabbed.getView().findViewById(R.id.id_viewPager);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    private static RecyclerView list(Fragment page) {
        return (RecyclerView) page.getView().findViewById(R.id.id_recyclerView);
    }

    private static List<String> titles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /** The posts of the list's rows, each row bound as the list would bind it. */
    private static List<PostData> posts(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<PostData> posts = new ArrayList<>();
        // the last row is the load-more footer
        for (int i = 0; i < adapter.getItemCount() - 1; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (holder.itemView.getTag() instanceof PostData) {
                posts.add((PostData) holder.itemView.getTag());
            }
        }
        return posts;
    }

    private static Set<Long> ids(RecyclerView list) {
        Set<Long> ids = new HashSet<>();
        for (PostData post : posts(list)) {
            ids.add(post.get_id());
        }
        return ids;
    }

    /** The status view (empty, loading or error) showing the given text under root. */
    private static View stateView(View root, int textId) {
        String text = root.getContext().getString(textId);
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = stateView(((ViewGroup) root).getChildAt(i), textId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Callable<Boolean> postCount(final RecyclerView list, final int count) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return posts(list).size() == count;
            }
        };
    }

    private static Callable<Boolean> tabCount(final TabLayout tabs, final int count) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return tabs.getTabCount() == count;
            }
        };
    }

    private static Callable<Boolean> visible(final View view) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return view.getVisibility() == View.VISIBLE;
            }
        };
    }
}
