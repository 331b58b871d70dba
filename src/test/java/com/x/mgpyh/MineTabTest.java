/*
 * Robolectric tests of the mine tab of the main screen: its header when logged out and logged in,
 * the check-in dialog, the rows that start other screens, and the cache and version rows.
 * openMineTab builds MainActivity, switches to the tab and empties the queue of started
 * activities. After that, each later getNextStartedActivity call sees only what a tap started. The
 * tests use logIn, logOut, click, waitUntil and waitForToast from AppTest and depend on the
 * server's check-in replies. The first check-in of a run must succeed and the second one on the
 * same day must be refused.
 */
package com.x.mgpyh;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.x.mgpyh.activity.DisCloseActivity;
import com.x.mgpyh.activity.FeedBackActivity;
import com.x.mgpyh.activity.GoodPriceActivity;
import com.x.mgpyh.activity.MainActivity;
import com.x.mgpyh.activity.ProfileActivity;
import com.x.mgpyh.activity.WantDisCloseActivity;
import com.x.mgpyh.app.SessionManager;
import com.x.mgpyh.fragment.CheckinFragment;
import com.x.mgpyh.fragment.LoginFragment;
import com.x.mgpyh.fragment.MineFragment;
import com.x.mgpyh.model.UserData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTabTest extends AppTest {

    /** The main screen on its mine tab. */
    static MineFragment openMineTab() {
        // setup() drives the activity through create, start, resume and visible, so its views
        // exist before the tab button is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.id_mine_button));
        // Clearing here keeps the queue to starts caused by the test's own clicks. Without it, the
        // first opened() call would return this launch-time request instead of the tapped row's
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the storage permission request
        return fragment(main, MineFragment.class);
    }

    /**
     * Reads a view of the fragment's layout as a plain string. It fails with a cast error if id is
     * not a TextView, and with a null error if the fragment has no view yet.
     */
    static String text(MineFragment mine, int id) {
        return ((TextView) mine.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void headerShowsUserAndCheckinReloadsIt() {
        // Starting logged out makes the header show the login prompt in place of a user name,
        // which the first assertion checks.
        logOut();
        final MineFragment mine = openMineTab();
        final View avatar = mine.getView().findViewById(R.id.id_avatar_imageView);
        assertEquals(mine.getString(R.string.string_mine_recommend_login_text), text(mine, R.id.id_nickname_textView));
        // logged out, a row opens the login sheet and nothing else
        click(mine.getView().findViewById(R.id.id_checkin_textView));
        // Both lookups go through the fragment's child manager by tag, so the login sheet must be
        // added by the fragment itself and the check-in dialog must not appear at all.
        assertTrue(mine.getChildFragmentManager().findFragmentByTag("LoginFragment") instanceof LoginFragment);
        assertNull(mine.getChildFragmentManager().findFragmentByTag("CheckinFragment"));

        logIn(); // posts "user_login": the main screen refreshes the header
        final UserData before = SessionManager.getInstance().getUser();
        // The header is refreshed asynchronously after the login event, so the test polls until
        // the nickname equals the stored user's name instead of asserting once.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(mine, R.id.id_nickname_textView).equals(before.getUsername());
            }
        });
        // the level's stars are drawn as icons, one over each key
        Spanned points = (Spanned) ((TextView) mine.getView().findViewById(R.id.id_point_textView)).getText();
        // For level 1 there is exactly one placeholder key in the text, and the single ImageSpan
        // must cover exactly that key, so the icon replaces the key and does not sit beside it.
        assertEquals("等级 1 [star] 积分 " + before.getAll_points(), points.toString());
        ImageSpan[] icons = points.getSpans(0, points.length(), ImageSpan.class);
        assertEquals(1, icons.length);
        assertEquals("[star]", points.subSequence(points.getSpanStart(icons[0]), points.getSpanEnd(icons[0])).toString());

        // Logged in, the same row now asks the server to check in. The wait needs both the dialog
        // and changed points, because the session's user is replaced only after the reply.
        click(mine.getView().findViewById(R.id.id_checkin_textView));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return mine.getChildFragmentManager().findFragmentByTag("CheckinFragment") != null
                        && SessionManager.getInstance().getUser().getAll_points() != before.getAll_points();
            }
        });
        UserData after = SessionManager.getInstance().getUser();
        CheckinFragment dialog = (CheckinFragment) mine.getChildFragmentManager().findFragmentByTag("CheckinFragment");
        // The success text is built from points gained, day count and new total. For example,
        // going from 100 to 105 points on day 3 fills the format with 5, 3 and 105.
        assertEquals(mine.getString(R.string.string_checkin_dialog_success_text,
                after.getAll_points() - before.getAll_points(), after.getDays(), after.getAll_points()),
                ((TextView) dialog.getView().findViewById(R.id.id_content_textView)).getText().toString());
        // The row itself switches from its check-in label to the day count of the new user data.
        assertEquals(mine.getString(R.string.string_mine_checin_days_text, after.getDays()),
                text(mine, R.id.id_checkin_textView));

        // a second check-in the same day: the dialog shows the server's refusal
        click(dialog.getDialog().findViewById(R.id.id_know_textView));
        // The button must dismiss the dialog at once, or the next wait would find this old dialog
        // instead of the one for the second check-in.
        assertNull(mine.getChildFragmentManager().findFragmentByTag("CheckinFragment"));
        click(mine.getView().findViewById(R.id.id_checkin_textView));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return mine.getChildFragmentManager().findFragmentByTag("CheckinFragment") != null;
            }
        });
        // The second dialog shows the server's refusal text as is, not the success format.
        assertEquals("今天已经签到过了，明天再来吧", ((TextView) mine.getChildFragmentManager()
                .findFragmentByTag("CheckinFragment").getView().findViewById(R.id.id_content_textView)).getText().toString());

        // avatar was looked up before logging in, so this also shows that the same header view
        // still starts the profile screen after the header refreshed.
        click(avatar);
        assertEquals(ProfileActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps a row of the mine tab and returns the screen it started. */
    static Intent opened(MineFragment mine, int row) {
        // Relies on openMineTab having emptied the queue. It gives null when the tap started
        // nothing.
        click(mine.getView().findViewById(row));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirScreens() {
        // Rows are tried logged in, because logged out they open the login sheet instead, as the
        // first test shows.
        logIn();
        MineFragment mine = openMineTab();

        // Each started intent is built into the target screen, so any extras the mine tab put on
        // it reach that screen's setup.
        GoodPriceActivity goodPrice = Robolectric.buildActivity(GoodPriceActivity.class,
                opened(mine, R.id.id_good_price_textView)).setup().get();
        click(goodPrice.findViewById(R.id.id_authorize_textView)); // Taobao login stand-in fails
        // A failed authorization must only show a toast and leave the screen open.
        assertEquals("登录失败 ", ShadowToast.getTextOfLatestToast());
        assertFalse(goodPrice.isFinishing());

        DisCloseActivity disclose = Robolectric.buildActivity(DisCloseActivity.class,
                opened(mine, R.id.id_disclose_textView)).setup().get();
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) disclose.findViewById(R.id.id_refresh_layout);
        // Forcing the spinner on and calling onRefresh directly checks that the screen turns it
        // off itself. The assertion right after requires that to happen before onRefresh returns.
        refresh.setRefreshing(true);
        disclose.onRefresh(); // what the layout calls when pulled
        assertFalse(refresh.isRefreshing());
        // clickMenuItem returns false when no item with that id is in the options menu, so this
        // also checks that the menu was inflated.
        assertTrue(shadowOf(disclose).clickMenuItem(R.id.id_menu_disclose));
        Intent want = shadowOf(disclose).getNextStartedActivity();
        // Building the screen the menu item started checks that its intent can be set up.
        Robolectric.buildActivity(WantDisCloseActivity.class, want).setup();

        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class,
                opened(mine, R.id.id_feedback_textView)).setup().get();
        // The feedback screen must have put a fragment with a view into its content container by
        // the end of setup.
        assertNotNull(feedback.getSupportFragmentManager().findFragmentById(R.id.id_content_main).getView());

        Intent update = opened(mine, R.id.id_check_update_textView);
        // The update row hands off to any viewer through ACTION_VIEW instead of an app screen.
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("http://a.app.qq.com/o/simple.jsp?pkgname=com.x.mgpyh", update.getDataString());

        // null means the tap started no activity at all.
        assertNull(opened(mine, R.id.id_recommend_friend_textView)); // the share board stand-in shows nothing
    }

    @Test
    public void rowsClearCacheAndCopyPushId() {
        logIn();
        // The token is stored before the tab opens, so the version row has a push ID to reveal
        // later.
        SessionManager.getInstance().setDeviceToken("device-token-14");
        MineFragment mine = openMineTab();
        // Glide's disk cache folder (Glide keeps one for the process) once the feed's images are
        // stored in it beside the journal
        final File[] images = new File[1];
        // Glide's cache wrapper is reached only by reflection. The folder counts as filled once it
        // holds more than one entry, the journal plus at least one image.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                Object cache = ReflectionHelpers.getStaticField(DiskLruCacheWrapper.class, "wrapper");
                images[0] = cache == null ? null : ReflectionHelpers.<File>getField(cache, "directory");
                return images[0] != null && images[0].list() != null && images[0].list().length > 1;
            }
        });
        // The clear is known to be done only when its toast shows. After that the folder may be
        // deleted (list() gives null) or just emptied.
        click(mine.getView().findViewById(R.id.id_clear_cache_textView));
        waitForToast("缓存已清除");
        assertTrue(images[0].list() == null || images[0].list().length == 0);

        View version = mine.getView().findViewById(R.id.id_version_textView);
        assertEquals("当前版本 1.0", text(mine, R.id.id_version_textView));
        // The first tap alone must not reveal the ID. The second quick tap shows it with a copied
        // mark and puts it on the clipboard, which is read back below.
        click(version);
        assertFalse(text(mine, R.id.id_version_textView).contains("device-token-14"));
        click(version); // a second tap within two seconds
        assertEquals("当前版本 1.0\n推送ID device-token-14 (已复制)", text(mine, R.id.id_version_textView));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("device-token-14", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
