/*
 * Robolectric tests of the post detail screen, plus shared helpers that NewsDetailTest imports.
 * open starts a detail screen through Navigator.openPost from a bare host activity and builds the
 * intent it started. waitText and commentRow lay the list out at a fixed tall size and search its
 * shown text views, polling through waitUntil because content arrives asynchronously. togglesTwice
 * leaves a post's counts as it found them, while postComment adds one uniquely named comment and
 * waits for it in the list.
 */
package com.x.mgpyh;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.x.mgpyh.activity.PostDetailActivity;
import com.x.mgpyh.model.PostData;
import com.x.mgpyh.ui.Navigator;
import com.x.mgpyh.widget.WrapImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PostDetailTest extends AppTest {

    @Test
    public void showsPostAndCommentsAndActsForLoggedInUser() {
        logIn();
        final Activity a = open(PostDetailActivity.class, "post", 1);
        waitText(a, "索尼 WH-1000XM4 降噪耳机 史低价");
        waitText(a, "好价，已入手！");
        // a reply shows the comment it answers, formatted with name and text
        waitText(a, "demo：好价，已入手！");
        // the cover and a comment avatar come through Glide from the stand-in's image URLs
        final WrapImageView cover = (WrapImageView) ((ViewGroup) a.findViewById(R.id.id_recyclerView)).getChildAt(0);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return cover.getVisibility() == View.VISIBLE && cover.getDrawable() != null;
            }
        });
        // The wait ends only on a Glide bitmap drawable, so any other drawable already in the view
        // does not count as loaded.
        final ImageView avatar = (ImageView) commentRow(a, "好价，已入手！").findViewById(R.id.id_avatar_imageView);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return avatar.getDrawable() instanceof GlideBitmapDrawable;
            }
        });

        // Up and favourite are each toggled on and off, so the post's counts return to their start
        // values for later runs.
        togglesTwice(a, R.id.id_up_count_textView);
        togglesTwice(a, R.id.id_favorite_textView);
        postComment(a, bar(a, R.id.id_comment_count_textView), "post-1 comment " + System.nanoTime());
    }

    @Test
    public void commentRowUpvotesAndReplies() {
        logIn();
        final Activity a = open(PostDetailActivity.class, "post", 1);
        TextView count = (TextView) commentRow(a, "降噪效果怎么样？").findViewById(R.id.id_up_count_textView);
        // The count is compared as text, so any change in what the row shows ends the wait.
        final String before = count.getText().toString();
        count.performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // the changed row is bound anew, so look it up each time
                View row = commentRow(a, "降噪效果怎么样？");
                return !((TextView) row.findViewById(R.id.id_up_count_textView)).getText().toString().equals(before);
            }
        });
        String reply = "reply " + System.nanoTime();
        // The row is looked up again here because the upvote rebound it, and the earlier view may
        // no longer be that comment's row.
        postComment(a, commentRow(a, "降噪效果怎么样？"), reply);
        // the new comment answers the tapped one, so that one shows above it
        assertNotNull(find(commentRow(a, reply), "小明：降噪效果怎么样？"));

        // a reply chain longer than the row shows loads the whole chain through the more icon
        commentRow(a, "同意，续航也很好。").findViewById(R.id.id_more_imageView).performClick();
        // The chain counts as loaded once its list view is shown and its adapter holds all three
        // entries.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                View list = commentRow(a, "同意，续航也很好。").findViewById(R.id.id_listView);
                return list.isShown() && ((android.widget.ListView) list).getAdapter().getCount() == 3;
            }
        });
    }

    @Test
    public void loggedOutActionsOpenLoginAndShareGoesToShareKit() {
        logOut();
        AppCompatActivity a = open(PostDetailActivity.class, "post", 2);
        waitText(a, "小米 移动电源 20000mAh 好价");
        // Logged out, the bar's up action must open the login dialog instead of voting.
        bar(a, R.id.id_up_count_textView).performClick();
        assertNotNull(dialog(a, "LoginFragment"));

        bar(a, R.id.id_share_textView).performClick();
        // The share dialog's option hands off to the share library, which here answers only with
        // the toast waited for below.
        DialogFragment share = dialog(a, "ShareDialogFragment");
        find(share.getDialog().getWindow().getDecorView(), "微信").performClick();
        waitForToast("Umeng share is not available");
    }

    @Test
    public void commentPagesAddUpAndStayAfterTheLastOne() {
        // Post 8 has eleven comments, floors 1 to 11, and no login is needed to read them. The
        // first page of ten ends at floor 2, and the second page holds floor 1.
        final Activity a = open(PostDetailActivity.class, "post", 8);
        waitText(a, "第2楼：拼好了。"); // the first page of ten, newest first
        RecyclerView list = (RecyclerView) a.findViewById(R.id.id_recyclerView);
        // Layout is requested before each scroll so the scroll acts on a freshly measured list and
        // can reach its last row.
        list.requestLayout();
        scrollToEnd(list);
        waitText(a, "第1楼：拼好了。");
        list.requestLayout();
        scrollToEnd(list); // the empty page after the last one ends the paging
        // canLoadMore(0) turning false shows that the empty page stopped the paging.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !((PostDetailActivity) a).canLoadMore(0);
            }
        });
        // Every floor must still be shown afterwards, so the empty page ended the paging without
        // clearing or replacing the list.
        for (int i = 1; i <= 11; i++) {
            waitText(a, "第" + i + "楼：拼好了。");
        }
    }

    // ------------------------------------------------------------------ helpers for the detail tests

    /** Opens the detail screen the way a feed row does, through Navigator.openPost. */
    static <T extends Activity> T open(Class<T> screen, String type, long id) {
        // A bare Activity hosts the call so the intent openPost builds can be read from its
        // shadow. The assertion catches a type routed to the wrong screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PostData post = new PostData();
        post.setType(type);
        post.set_id(id);
        Navigator.openPost(host, post);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** A view of the bottom bar (the list holds views with the same ids). */
    static TextView bar(Activity a, int id) {
        // Searching inside the bottom bar avoids matching a list row that uses the same id.
        return (TextView) a.findViewById(R.id.id_bottom_item_view).findViewById(id);
    }

    /** Waits until the list shows a text view containing text, and returns it. */
    static TextView waitText(final Activity a, final String text) {
        // A one-element array lets the anonymous Callable hand the found view back to the caller.
        final TextView[] found = new TextView[1];
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Each poll measures and lays the list out at exactly 1080 by 30000 pixels, so
                // rows that arrived since the last pass are bound before the search.
                RecyclerView list = (RecyclerView) a.findViewById(R.id.id_recyclerView);
                // tall enough for every row to be bound
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 30000);
                found[0] = find(list, text);
                return found[0] != null;
            }
        });
        return found[0];
    }

    static TextView find(View v, String text) {
        // The search is depth-first over shown views only. contains means a reply quoting the text
        // also matches, and the first match in child order wins.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The row of the comment whose own text is text (replies quote it too). */
    static View commentRow(Activity a, String text) {
        // waitText makes sure some row contains the text. The loop then demands an exact match on
        // the comment's own text view, which skips replies that only quote it.
        waitText(a, text);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.id_recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = (TextView) list.getChildAt(i).findViewById(R.id.id_comment_textView);
            if (t != null && t.getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        // Reached when the text appears only inside another row, such as a quoted reply.
        throw new AssertionError("no comment " + text);
    }

    static DialogFragment dialog(Activity a, String tag) {
        // Idling the main looper runs pending fragment transactions, so a dialog shown by a tap
        // can be found by tag. The result is null when none is shown.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (DialogFragment) ((AppCompatActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps a like/favourite view of the bar and waits for the count from the server's reply. */
    static void changesCount(Activity a, int id) {
        final TextView view = bar(a, id);
        // Any change of the shown text ends the wait, whichever way the count moved.
        final String before = view.getText().toString();
        view.performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !view.getText().toString().equals(before);
            }
        });
    }

    /** Taps a like/favourite view twice: the count and the selected state change, then come back. */
    static void togglesTwice(Activity a, int id) {
        TextView view = bar(a, id);
        String count = view.getText().toString();
        boolean selected = view.isSelected();
        // Two changes must restore both the selected state and the exact count text. For example,
        // an unselected 12 becomes a selected 13, then an unselected 12 again.
        changesCount(a, id);
        assertEquals(!selected, view.isSelected());
        changesCount(a, id);
        assertEquals(selected, view.isSelected());
        assertEquals(count, view.getText().toString());
    }

    /** Opens the comment dialog with trigger, sends text and waits for it in the list. */
    static void postComment(Activity a, View trigger, String text) {
        trigger.performClick();
        // The comment dialog is looked up in the activity's fragment manager after idling the
        // looper.
        DialogFragment dialog = dialog(a, "CommentFragment");
        ((EditText) dialog.getDialog().findViewById(R.id.id_content_editText)).setText(text);
        dialog.getDialog().findViewById(R.id.id_post_imageView).performClick();
        // Sending counts as done once the text shows in the list and the dialog is gone.
        waitText(a, text);
        assertNull(dialog(a, "CommentFragment"));
    }
}
