package com.x.mgpyh;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.x.mgpyh.activity.MainActivity;
import com.x.mgpyh.activity.NewsDetailActivity;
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
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        final HomepageFragment home = fragment(main, HomepageFragment.class);
        final RecyclerView list = (RecyclerView) home.getView().findViewById(R.id.id_recyclerView);
        // banner, top post, a page of five posts, footer
        waitUntil(itemCount(list, 8));
        screenshot(main, new File("target/main-screen.png"));

        home.onRefresh();
        final TextView hint = (TextView) home.getView().findViewById(R.id.id_refresh_message_textView);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return main.getString(R.string.string_refresh_messge_empty_text).equals(hint.getText().toString());
            }
        });
        assertEquals(8, list.getAdapter().getItemCount());

        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(itemCount(list, 11));
        assertFalse(home.canLoadMore(10));

        list.scrollToPosition(0);
        View newsRow = rowOfType(list, "news");
        newsRow.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((PostData) newsRow.getTag()).get_id() + "", detail.getStringExtra("_id"));
    }

    @Test
    public void saleTabDotFollowsTheServersUpdateCheck() throws Exception {
        // the server's mall update time, as BaiCaiFragment keeps it: nothing newer to show
        PreferenceStore.setLastTime(RuntimeEnvironment.getApplication(), "1718008000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) fragment(main, HomepageFragment.class).getView().findViewById(R.id.id_recyclerView);
        waitUntil(itemCount(list, 8));
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dotShown(main));

        PreferenceStore.setLastTime(RuntimeEnvironment.getApplication(), "1718000000");
        final MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return dotShown(later);
            }
        });
    }

    private static boolean dotShown(MainActivity main) {
        return ReflectionHelpers.<Boolean>getField(main.findViewById(R.id.id_sale_button), "msgRemind");
    }

    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    static Callable<Boolean> itemCount(final RecyclerView list, final int count) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() >= count;
            }
        };
    }

    private static View rowOfType(RecyclerView list, String type) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.id_item_view);
            if (row != null && row.getTag() instanceof PostData && type.equals(((PostData) row.getTag()).getType())) {
                return row;
            }
        }
        throw new AssertionError("no " + type + " row shown");
    }

    private static void screenshot(MainActivity main, File file) throws Exception {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
