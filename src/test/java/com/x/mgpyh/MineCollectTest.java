/*
 * Checks the favourites list reached from the mine tab. The test first makes all eight seeded
 * posts favourites through the API and opens CollectActivity from the captured intent. It then
 * watches the adapter count go from one page of five to eight on scrolling, and back to five on
 * refresh. At the end it undoes only the favourites it added.
 */
package com.x.mgpyh;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.x.mgpyh.activity.CollectActivity;
import com.x.mgpyh.api.ApiService;
import com.x.mgpyh.app.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MineCollectTest extends AppTest {

    @Test
    public void listsFavouritesLoadsMoreAndRefreshes() {
        logIn();
        // favourite all eight seeded posts (more than one page of five); the call toggles
        List<String> added = new ArrayList<>();
        for (int id = 1; id <= 8; id++) {
            if (toggleFavourite("" + id)) {
                added.add("" + id);
            } else {
                // A false result means the post already was a favourite and this call removed it,
                // so a second toggle restores it and keeps it out of the undo list.
                toggleFavourite("" + id);
            }
        }
        click(MineTabTest.openMineTab().getView().findViewById(R.id.id_collect_textView));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final CollectActivity activity = Robolectric.buildActivity(CollectActivity.class, next).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.id_recyclerView);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) activity.findViewById(R.id.id_refresh_layout);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == 5;
            }
        });

        scrollToEnd(list);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == 8;
            }
        });

        // The refreshing flag is set by hand so the test can check that the activity clears it
        // when the reload ends.
        refresh.setRefreshing(true);
        activity.onRefresh(); // what the layout calls when pulled
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == 5;
            }
        });
        assertFalse(refresh.isRefreshing());
        for (String id : added) {
            toggleFavourite(id); // leave the seeded favourites to the other tests
        }
    }

    /**
     * Blocks on the API's observable for the first response and reads is_favorite from its data
     * re-parsed as JSON; the value is the state after this toggle.
     */
    static boolean toggleFavourite(String postId) {
        ApiService api = SessionManager.getInstance().getApi();
        return JSON.parseObject(api.addFavorite(postId).toBlocking().first().getData().toString())
                .getBooleanValue("is_favorite");
    }
}
