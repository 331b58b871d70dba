/*
 * Robolectric tests of push handling. A message shaped like the push service's JSON is given to
 * the registered PushAgent message handler, and the notification it posts is tapped. The
 * SplashActivity the tap opens is then run to see which screens it starts. The splash screen
 * starts MainActivity in every case and, for a known page type, also the matching screen. opened()
 * uses the order of the started-activity queue to tell these two cases apart.
 */
package com.x.mgpyh;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.x.mgpyh.activity.MainActivity;
import com.x.mgpyh.activity.MediaDetailActivity;
import com.x.mgpyh.activity.MessageActivity;
import com.x.mgpyh.activity.NewsDetailActivity;
import com.x.mgpyh.activity.PostDetailActivity;
import com.x.mgpyh.activity.SplashActivity;
import com.x.mgpyh.app.SessionManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A message as the push service sends it, read into a UMessage as PushMessageRouter does. */
    private static UMessage message(String pageType, String params) throws Exception {
        // extra carries page_type and params, which pick the screen and its id. msg_id is uu plus
        // the page type, which shown() relies on to find the notification.
        JSONObject body = new JSONObject().put("title", "Deal " + pageType).put("text", "Open " + params)
                .put("ticker", "New deal").put("after_open", "go_custom").put("custom", "");
        JSONObject extra = new JSONObject().put("page_type", pageType).put("params", params);
        return new UMessage(new JSONObject().put("msg_id", "uu" + pageType).put("display_type", "notification")
                .put("body", body).put("extra", extra));
    }

    /** The notification shown for the message of this page type. */
    private Notification shown(String pageType) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are looked up by the hash of the message id, so each page type gets its
        // own id and a later message of the same type takes the earlier one's place.
        return shadowOf(manager).getNotification(("uu" + pageType).hashCode());
    }

    /**
     * Hands the message to the registered message handler, taps the notification it shows (sends its
     * content intent), then starts what the tap opens as Android would.
     */
    private Intent tap(String pageType, String params) throws Exception {
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, message(pageType, params));
        // Sending the content intent and idling the main looper turns the tap into a started
        // activity on the application.
        shown(pageType).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent push = shadowOf(app).getNextStartedActivity();
        // The tap must resolve to the splash screen, so pushes always go through app start.
        assertEquals(SplashActivity.class.getName(),
                app.getPackageManager().resolveActivity(push, 0).activityInfo.name);
        Robolectric.buildActivity(SplashActivity.class, push).setup();
        return opened();
    }

    /** What the launcher opened over the main screen, which it always opens first; null for nothing. */
    private Intent opened() {
        // The queue gives the most recent start first. If that is MainActivity, nothing else was
        // opened. Otherwise the start before it must be MainActivity.
        Intent last = shadowOf(app).getNextStartedActivity();
        if (last.getComponent().getClassName().equals(MainActivity.class.getName())) {
            return null;
        }
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        return last;
    }

    private static void assertOpens(Class<?> screen, String id, Intent opened) {
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        // Detail screens get the id as a string extra named _id, taken from the id=N params.
        assertEquals(id, opened.getStringExtra("_id"));
    }

    @Test
    public void tappedNotificationOpensItsScreen() throws Exception {
        assertOpens(PostDetailActivity.class, "2", tap("post", "id=2"));
        assertOpens(NewsDetailActivity.class, "3", tap("news", "id=3"));
        assertOpens(MediaDetailActivity.class, "4", tap("media", "id=4"));
        // system=1 selects position 1 of the message screen, passed as an int extra.
        Intent messages = tap("notice", "system=1");
        assertEquals(MessageActivity.class.getName(), messages.getComponent().getClassName());
        assertEquals(1, messages.getIntExtra("_position", -1));

        // The post message's notification is still posted after the later taps, because each page
        // type has its own id.
        Notification shown = shown("post");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("upush_default", shown.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("upush_default").getImportance());
        assertEquals("Deal post", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Open id=2", shown.extras.getString(Notification.EXTRA_TEXT));

        // The registration ID the push agent holds must have been stored as the session's device
        // token.
        assertEquals(PushAgent.getInstance(app).getRegistrationId(), SessionManager.getInstance().getDeviceToken());
    }

    @Test
    public void unknownTypeOrBadBodyOpensOnlyTheMainScreen() throws Exception {
        // An unknown page type, and a push intent whose body is not JSON, both end with the main
        // screen alone.
        assertNull(tap("shop", "id=2"));
        Robolectric.buildActivity(SplashActivity.class,
                new Intent("com.umeng.message.PUSH_MESSAGE_ACTION").putExtra("body", "not json")).setup();
        assertNull(opened());
    }
}
