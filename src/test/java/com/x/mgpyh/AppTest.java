/*
 * Base class for tests that run the app under Robolectric against a local ApiServer. The server
 * starts once and its URL goes into the mgpyh.api.url system property, which the app's ApiFactory
 * reads. Each test gets a fresh Glide. Because replies arrive on other threads, the helpers keep
 * running the main looper until an expected state shows up. The other helpers log in, open
 * fragments, scroll lists, and make presenter requests fail by pointing a presenter's apiService
 * at a port where nothing listens.
 */
package com.x.mgpyh;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.x.mgpyh.api.ApiService;
import com.x.mgpyh.app.ApiFactory;
import com.x.mgpyh.app.SessionManager;
import com.x.mgpyh.callback.UserCallback;
import com.x.mgpyh.model.UserData;
import com.x.mgpyh.request.LoginTask;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.Callable;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the API stand-in, started once on 127.0.0.1. Conscrypt is
 * off: OkHttp 3.8 looks for the platform trust manager of the JDK's or Android's own socket factory
 * and finds neither in Robolectric's Conscrypt one.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTest {

    /**
     * Static and only ever set once, so every test class in the same JVM shares one server.
     */
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
            // Set before any test builds an activity, so the app's factory picks up the local URL.
            System.setProperty("mgpyh.api.url", server.baseUrl());
        }
    }

    /**
     * Each test gets a Glide of its own application, as a new process would: a load still running
     * when the last test ended lost its reply with that test's main looper, and a new load of the
     * same image would wait for it.
     */
    @Before
    public void newGlide() {
        // These reflective calls depend on Glide's private member names.
        ReflectionHelpers.callStaticMethod(Glide.class, "tearDown");
        ReflectionHelpers.setStaticField(ViewTarget.class, "tagId", null);
        ReflectionHelpers.setStaticField(ViewTarget.class, "isTagUsedAtLeastOnce", false);
    }

    /** Runs the main looper until the condition holds, the replies of the server coming in meanwhile. */
    protected static void waitUntil(Callable<Boolean> condition) {
        // The limit is 20 seconds of real time, not of the looper's clock.
        long end = System.currentTimeMillis() + 20000;
        try {
            while (System.currentTimeMillis() < end) {
                // Idling runs everything posted to the main thread so far, including results that
                // network threads have handed back.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                // A short sleep gives background threads time to make progress between checks.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception from the condition fails the test instead of being retried.
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    protected static void waitForToast(final String text) {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Compares with the most recent toast only, so older toasts with the same text
                // also count.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** A tap; ButterKnife takes the next tap only once the main looper has run. */
    protected static void click(View view) {
        // performClick returns false when the view has no click listener, and that fails the test.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment of the given class the activity shows. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // The first fragment of the matching type is returned, even if there are more.
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Flings the list up to its last row, as a finger does, and lets it come to rest. */
    protected static void scrollToEnd(RecyclerView list) {
        // 20000 pixels per second downward; idleFor then moves the looper clock forward two
        // seconds so the fling animation finishes.
        list.fling(0, 20000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Logs in through the app's own LoginTask with the seeded password account. */
    protected static void logIn() {
        // The callback does nothing; the test waits on SessionManager, not on this callback.
        new LoginTask(RuntimeEnvironment.getApplication(), new UserCallback() {
            @Override
            public void onLoggedIn(UserData data) {
            }
        }).login("demo@example.com", "demo123");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return SessionManager.getInstance().isLoggedIn();
            }
        });
    }

    /** The stand-in server's data, to change a part of it for a while. */
    protected static JSONObject serverData() {
        // Returns the server's own object, so changes take effect at once and stay until they are
        // undone.
        return ReflectionHelpers.getField(server, "db");
    }

    /** An ApiService of the app's own factory for another base URL. */
    protected static ApiService serviceAt(String url) {
        String base = System.getProperty("mgpyh.api.url");
        // The property is changed only while createRetrofit runs, which depends on the factory
        // reading it at that moment.
        System.setProperty("mgpyh.api.url", url);
        try {
            return new ApiFactory().createRetrofit().create(ApiService.class);
        } finally {
            // Restored even if building the service throws, so later requests still reach the
            // local server.
            System.setProperty("mgpyh.api.url", base);
        }
    }

    /**
     * Runs the request with the presenter in the owner's field pointed where nothing answers, as
     * when the network is down, and waits for the failure to come back.
     */
    protected static void failing(Object owner, String presenterField, Runnable request) {
        // The presenter must have an apiService field; the name is looked up by reflection.
        Object presenter = ReflectionHelpers.getField(owner, presenterField);
        ApiService api = ReflectionHelpers.getField(presenter, "apiService");
        // Port 1 on the loopback address normally refuses connections, so the request fails
        // quickly.
        ReflectionHelpers.setField(presenter, "apiService", serviceAt("http://127.0.0.1:1/api/v4/"));
        // Clearing toasts first means the wait below only sees a toast from this request.
        ShadowToast.reset();
        try {
            request.run();
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return ShadowToast.shownToastCount() > 0;
                }
            });
        } finally {
            // The real service goes back even when the wait times out, so later tests are not
            // affected.
            ReflectionHelpers.setField(presenter, "apiService", api);
        }
    }

    /** A pull to refresh while the network is down: the spinner stops and the list keeps its rows. */
    protected static void failingRefreshEndsTheSpinner(final Fragment page, String presenterField) {
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) page.getView().findViewById(R.id.id_refresh_layout);
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.id_recyclerView);
        // The row count is taken before the failing refresh so it can be checked afterwards.
        int rows = list.getAdapter().getItemCount();
        // Sets the spinner as a pull would, so the test can check that the failure turns it off.
        refresh.setRefreshing(true);
        failing(page, presenterField, new Runnable() {
            public void run() {
                ((SwipeRefreshLayout.OnRefreshListener) page).onRefresh();
            }
        });
        assertFalse(refresh.isRefreshing());
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    protected static void logOut() {
        // Tests that log in call this so the session does not carry over.
        SessionManager.getInstance().logout();
    }
}
