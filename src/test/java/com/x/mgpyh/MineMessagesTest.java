/*
 * Checks the message centre reached from the mine tab. The row helper finds a message by id in
 * MineMsgListAdapter, scrolls to it and lays the list out so that its holder exists. The tests use
 * it to thank one seeded message, and to reply to another through CommentFragment and confirm the
 * reply on the server. They also page through messages one per page after a failed refresh, and
 * open the system tab from an intent extra and tap a notice link.
 */
package com.x.mgpyh;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.x.mgpyh.activity.MessageActivity;
import com.x.mgpyh.adapter.MineMsgListAdapter;
import com.x.mgpyh.app.SessionManager;
import com.x.mgpyh.fragment.CommentFragment;
import com.x.mgpyh.fragment.MineMsgFragment;
import com.x.mgpyh.fragment.SysteMsgFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static com.x.mgpyh.HomeFeedTest.itemCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineMessagesTest extends AppTest {

    /** The row of the message with this id, laid out. */
    static View row(RecyclerView list, int messageId) {
        MineMsgListAdapter adapter = (MineMsgListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getId() == messageId) {
                // Scrolling, then an exact 480 by 800 measure and layout, binds a holder for
                // position i; without them the lookup can return null.
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 480, 800);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // Reaching here fails the test naming the absent id rather than with a null pointer.
        throw new AssertionError("no message " + messageId);
    }

    @Test
    public void thanksOneMessageAndRepliesToAnother() throws Exception {
        logIn();
        click(MineTabTest.openMineTab().getView().findViewById(R.id.id_message_textView));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, next).setup().get();
        // Without an extra the pager opens on its first page, the user's own messages.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.id_viewPager)).getCurrentItem());
        final MineMsgFragment mine = fragment(activity, MineMsgFragment.class);
        final RecyclerView list = (RecyclerView) mine.getView().findViewById(R.id.id_recyclerView);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() > 0;
            }
        });

        // seeded: message 1 (type 1) likes the user's comment, message 2 (type 3) replies to comment 2 of post 1
        View thank = row(list, 1).findViewById(R.id.id_thanks_textView);
        assertTrue(thank.isEnabled());
        click(thank);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The row is looked up afresh on each poll, since the adapter may rebind and
                // replace the view once the thank succeeds.
                return !row(list, 1).findViewById(R.id.id_thanks_textView).isEnabled();
            }
        });

        // On the reply-type message the same button opens the tagged CommentFragment dialog
        // instead of thanking.
        click(row(list, 2).findViewById(R.id.id_thanks_textView));
        CommentFragment dialog = (CommentFragment) mine.getChildFragmentManager().findFragmentByTag("CommentFragment");
        // The nanoTime suffix makes the text unique, so it can be found among the post's comments
        // afterwards.
        String text = "回复 " + System.nanoTime();
        ((EditText) dialog.getDialog().findViewById(R.id.id_content_editText)).setText(text);
        click(dialog.getDialog().findViewById(R.id.id_post_imageView));
        waitForToast("评论成功");
        // the reply reached post 1 as an answer to comment 2
        JSONArray comments = (JSONArray) JSON.toJSON(SessionManager.getInstance().getApi()
                .getGoodsComments("1", 0).toBlocking().first().getData());
        JSONObject reply = null;
        // The last matching comment is kept; if none matches, reply stays null and the test fails
        // when its ancestors are read.
        for (int i = 0; i < comments.size(); i++) {
            if (text.equals(comments.getJSONObject(i).getString("comment"))) {
                reply = comments.getJSONObject(i);
            }
        }
        JSONArray ancestors = reply.getJSONArray("ancestors");
        assertEquals(2, ancestors.getJSONObject(ancestors.size() - 1).getIntValue("id"));
    }

    @Test
    public void pagesAddUpAfterAFailedRefreshAndRowsShowOnlyTheirOwnComment() {
        logIn();
        // The page size in serverData is set to 1 so every loaded page adds exactly one row; the
        // finally block restores it even if an assertion fails.
        JSONObject db = serverData();
        int pageSize = db.getIntValue("page_size");
        db.put("page_size", 1);
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        final MineMsgFragment mine = fragment(activity, MineMsgFragment.class);
        RecyclerView list = (RecyclerView) mine.getView().findViewById(R.id.id_recyclerView);
        try {
            waitUntil(itemCount(list, 1));
            // failing, an AppTest helper, is given the fragment's msgPresenter field name and the
            // refresh to run, so the refresh fails while the row already loaded is kept.
            failing(mine, "msgPresenter", new Runnable() {
                public void run() {
                    mine.onRefresh();
                }
            });
            // the last row shows: the scroll listener asks for the next pages
            for (int count = 2; count <= 3; count++) {
                // canLoadMore is queried with 0 as the scroll listener would; each loadMore must
                // grow the list by one row, from 1 to 2 and then to 3.
                assertTrue(mine.canLoadMore(0));
                mine.loadMore();
                waitUntil(itemCount(list, count));
            }
        } finally {
            db.put("page_size", pageSize);
        }
        MineMsgListAdapter adapter = (MineMsgListAdapter) list.getAdapter();
        // a row that showed message 1's comment, bound again to message 7, whose comment is gone
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.id_comment_textView).getVisibility());
        adapter.bindViewHolder(holder, 2);
        assertEquals(7, adapter.getItem(2).getId());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.id_comment_textView).getVisibility());
    }

    @Test
    public void positionExtraOpensSystemTab() {
        logIn();
        // The _position extra of 1 selects the second pager page, the system notices.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("_position", 1);
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.id_viewPager)).getCurrentItem());
        final RecyclerView list = (RecyclerView) fragment(activity, SysteMsgFragment.class).getView()
                .findViewById(R.id.id_recyclerView);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == 2; // the two seeded system notices
            }
        });

        // a tap on the notice's link reaches the app's link handler alone, not the system browser
        TextView title = (TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.id_title_textView);
        assertTrue(title.getText().toString().startsWith("双十一预售"));
        // The touch lands 2 pixels inside the text area's top-left corner, on the first character
        // of the notice's title.
        float x = title.getTotalPaddingLeft() + 2, y = title.getTotalPaddingTop() + 2;
        // A down and then an up 50 ms later at the same point make a tap.
        title.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        title.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // The activity's shadow records what it started; null means the tap started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
