/*
 * Exercises the app from launch through the home tab under Robolectric, with native graphics so
 * drawing gives real pixels. The first test follows the launcher intent through the splash screen
 * into MainActivity, waits for the feed, saves a screenshot, refreshes, loads the next page and
 * opens a detail screen from each kind of row. The second test checks that the sale tab's dot
 * follows the saved last time, and the third covers a failed refresh and leaving a video's full
 * screen with Back. Row counts are waited for with itemCount because pages arrive asynchronously
 * from the server.
 */
package com.x.mgpyh;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.x.mgpyh.activity.MainActivity;
import com.x.mgpyh.activity.MediaDetailActivity;
import com.x.mgpyh.activity.NewsDetailActivity;
import com.x.mgpyh.activity.PostDetailActivity;
import com.x.mgpyh.activity.SplashActivity;
import com.x.mgpyh.fragment.HomepageFragment;
import com.x.mgpyh.model.PostData;
import com.x.mgpyh.prefs.PreferenceStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The app's start and its home tab; also the README's start command, which leaves a screenshot. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeFeedTest extends AppTest {

    @Test
    public void startsFromLauncherThenShowsRefreshesPagesAndOpensTheFeed() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.x.mgpyh");
        // The splash screen only starts MainActivity; that activity is then built from the intent
        // it sent.
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        final HomepageFragment home = fragment(main, HomepageFragment.class);
        final RecyclerView list = (RecyclerView) home.getView().findViewById(R.id.id_recyclerView);
        // banner, top post, a page of five posts, footer
        waitUntil(itemCount(list, 8));
        // The target directory must already exist, or opening the output file throws.
        screenshot(main, new File("target/main-screen.png"));

        // Called directly rather than through a pull gesture.
        home.onRefresh();
        final TextView hint = (TextView) home.getView().findViewById(R.id.id_refresh_message_textView);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return main.getString(R.string.string_refresh_messge_empty_text).equals(hint.getText().toString());
            }
        });
        // A refresh with nothing new must keep the same eight rows.
        assertEquals(8, list.getAdapter().getItemCount());

        scrollToEnd(list);
        // Eight rows plus the next page brings the count to at least eleven.
        waitUntil(itemCount(list, 11));
        // After that page the home feed is expected to offer no further pages.
        assertFalse(home.canLoadMore(10));

        opensDetailOfEachRow(main, list);
    }

    @Test
    public void saleTabDotFollowsTheServersUpdateCheck() throws Exception {
        // the server's mall update time, as BaiCaiFragment keeps it: nothing newer to show
        PreferenceStore.setLastTime(RuntimeEnvironment.getApplication(), "1718008000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) fragment(main, HomepageFragment.class).getView().findViewById(R.id.id_recyclerView);
        waitUntil(itemCount(list, 8));
        // Half a second of real time, then an idle, gives the server's reply time to arrive, so
        // the false result below is not only a reply that has not come in yet.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dotShown(main));

        // A smaller stored value than before, so the server's time counts as newer and the dot
        // should appear on a freshly built activity.
        PreferenceStore.setLastTime(RuntimeEnvironment.getApplication(), "1718000000");
        final MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return dotShown(later);
            }
        });
    }

    @Test
    public void failedRefreshEndsTheSpinnerAndBackLeavesVideoFullScreenFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomepageFragment home = fragment(main, HomepageFragment.class);
        RecyclerView list = (RecyclerView) home.getView().findViewById(R.id.id_recyclerView);
        waitUntil(itemCount(list, 8));
        // The presenter field name is looked up by reflection inside the helper.
        failingRefreshEndsTheSpinner(home, "indexPresenter");
        assertEquals(8, list.getAdapter().getItemCount());

        // the video row's full screen button, then back: the player goes back into its row and
        // the main screen stays
        View player = null;
        // Scrolls one position at a time until a row holds the video player, so at least one such
        // row must exist.
        for (int i = 0; player == null; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            player = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.video_item_player);
        }
        ViewGroup row = (ViewGroup) player.getParent();
        click(((StandardGSYVideoPlayer) player).getFullscreenButton());
        // In full screen the player is moved out of its row onto the window's decor view.
        assertEquals(main.getWindow().getDecorView(), player.getParent());
        // Both the down and the up event are sent, as a real key press would.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(row, player.getParent());
        // Back must be used to leave full screen, not to close the main screen.
        assertFalse(main.isFinishing());
    }

    private static boolean dotShown(MainActivity main) {
        // Reads MsgRadioButton's private msgRemind field, so a rename there breaks this test.
        return ReflectionHelpers.<Boolean>getField(main.findViewById(R.id.id_sale_button), "msgRemind");
    }

    static Callable<Boolean> itemCount(final RecyclerView list, final int count) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // At least, not exactly, because a later load may have added more rows by the time
                // this is checked.
                return list.getAdapter().getItemCount() >= count;
            }
        };
    }

    /** Taps each row in turn and checks the detail screen of the row's type opens with its id. */
    private static void opensDetailOfEachRow(MainActivity main, RecyclerView list) {
        Map<String, Class<?>> screens = new HashMap<>();
        screens.put("post", PostDetailActivity.class);
        screens.put("news", NewsDetailActivity.class);
        screens.put("media", MediaDetailActivity.class);
        // Lets anything the main screen posted run before the queue of started activities is
        // emptied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Emptying the queue makes sure the next started activity read below comes from the tap.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the main screen started itself
        }
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // Scrolling and idling lays out the row, so a view holder exists for position i.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View row = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.id_item_view);
            // Only rows whose item view carries a PostData tag are tapped; the banner and footer
            // are skipped.
            if (row != null && row.getTag() instanceof PostData) {
                PostData post = (PostData) row.getTag();
                click(row);
                Intent detail = shadowOf(main).getNextStartedActivity();
                assertEquals(screens.get(post.getType()).getName(), detail.getComponent().getClassName());
                // The detail screen gets the id as a string extra named _id.
                assertEquals(post.get_id() + "", detail.getStringExtra("_id"));
                opened.add(post.getType());
            }
        }
        // Set equality means every type in the map was opened at least once, and no other type
        // was.
        assertEquals(screens.keySet(), opened);
    }

    private static void screenshot(MainActivity main, File file) throws Exception {
        // A second on the looper clock lets images and animations finish before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
