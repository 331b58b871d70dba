/*
 * Robolectric tests of search and its results against the API server. Typing a word and pressing
 * the search key saves it to the history list and starts the results screen. The tests compare
 * that screen's rows with what the server returns when asked directly. One MainActivity per test
 * instance is built lazily and reused, and every openSearch taps its search bar and builds a fresh
 * SearchActivity, so history saved by one search screen is read back by the next. Result lists end
 * with a footer row, so n posts mean n + 1 adapter items.
 */
package com.x.mgpyh;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.x.mgpyh.activity.MainActivity;
import com.x.mgpyh.activity.PostResultActivity;
import com.x.mgpyh.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search (SearchActivity: hot words, history) and its results (PostResultActivity) against the API
 * stand-in. A tall screen, so every row of a list is laid out and can be read.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class SearchTest extends AppTest {

    @Test
    public void searchKeepsWordInHistoryAndShowsServerResults() throws Exception {
        SearchActivity search = openSearch();
        Intent result = search(search, "耳机");
        assertEquals(PostResultActivity.class.getName(), result.getComponent().getClassName());
        // A fresh search screen is opened so the check covers the saved history, not just what the
        // first screen showed.
        assertEquals(Arrays.asList("耳机"), historyWords(openSearch()));

        PostResultActivity results = Robolectric.buildActivity(PostResultActivity.class, result).setup().get();
        // The expected titles come from the server, so the test holds only while that query has
        // exactly two results there.
        List<String> expected = serverTitles("耳机");
        assertEquals(2, expected.size());
        assertEquals(expected, waitForTitles(results, expected.size()));
    }

    @Test
    public void deletingWordAndClearingAllRemoveHistoryRows() {
        SearchActivity search = openSearch();
        search(search, "乐高");
        search(search, "外套");
        search = openSearch();
        // History lists words newest first.
        assertEquals(Arrays.asList("外套", "乐高"), historyWords(search));

        // A row's image deletes that word alone. Reopening the screen afterwards checks that the
        // deletion was saved.
        wordRow(search, "外套").findViewById(R.id.id_imageView).performClick();
        assertEquals(Arrays.asList("乐高"), historyWords(search));
        search = openSearch();
        assertEquals(Arrays.asList("乐高"), historyWords(search));

        // The footer clears every word, both on screen and in what the next search screen loads.
        footerRow(search).performClick();
        assertEquals(0, historyWords(search).size());
        assertEquals(0, historyWords(openSearch()).size());
    }

    @Test
    public void tappedHotOrHistoryWordSearchesAndComesFirstOnce() throws Exception {
        SearchActivity search = openSearch();
        final ViewGroup tags = (ViewGroup) search.findViewById(R.id.id_tag_itemView);
        final List<String> hotWords = serverHotWords();
        // Hot words arrive asynchronously, and the tag container must end up with one child per
        // word the server lists.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return tags.getChildCount() == hotWords.size();
            }
        });
        assertEquals(View.VISIBLE, search.findViewById(R.id.id_hot_search_view).getVisibility());
        TextView tag = (TextView) tags.getChildAt(1);
        assertEquals(hotWords.get(1), tag.getText().toString());
        tag.performClick();
        // A tapped hot word starts results with the word in the _word extra and is saved to
        // history like a typed word.
        assertEquals(hotWords.get(1), nextStarted().getStringExtra("_word"));

        search(search, "外套");
        search = openSearch();
        assertEquals(Arrays.asList("外套", hotWords.get(1)), historyWords(search));
        wordRow(search, hotWords.get(1)).findViewById(R.id.id_textView).performClick();
        assertEquals(hotWords.get(1), nextStarted().getStringExtra("_word"));
        // Tapping a history word searches again and moves it to the top without a duplicate: typed
        // word then hot word becomes hot word then typed word, still two entries.
        assertEquals(Arrays.asList(hotWords.get(1), "外套"), historyWords(openSearch()));
    }

    @Test
    public void emptySearchDoesNothing() {
        SearchActivity search = openSearch();
        // An empty word starts nothing, and the history stays empty.
        assertNull(search(search, ""));
        assertEquals(0, historyWords(openSearch()).size());
    }

    @Test
    public void resultsLoadNextPageAtEndAndRefreshStartsOver() throws Exception {
        // A query matching several kinds of posts gives more than one page, and the first page
        // holds five posts.
        String query = "耳机 移动电源 外套 乐高 空气炸锅 京东";
        int total = serverTitles(query).size() + serverTitles(query, 1).size();
        PostResultActivity results = openResults(query);
        waitForTitles(results, 5);
        scrollToEnd((RecyclerView) results.findViewById(R.id.id_recyclerView));
        // Scrolling to the end loads the next page. Once all posts from both pages are in, the
        // footer must be hidden.
        waitForTitles(results, total);
        assertEquals(View.GONE, results.findViewById(R.id.id_footer_item_view).getVisibility());

        // onRefresh starts over from the first page, so the count drops back to five.
        results.onRefresh();
        waitForTitles(results, 5);
    }

    @Test
    public void noResultsShowEmptyViewAndServerErrorShowsErrorView() {
        PostResultActivity results = openResults("不存在的词");
        // A query the server finds no posts for shows the empty-state view.
        waitUntil(shown(results, R.string.string_status_empty_text));

        // A blank query still reaches the results screen. There the error-state view shows,
        // together with a toast.
        results = openResults("   ");
        waitUntil(shown(results, R.string.string_status_error_text));
        assertEquals("请输入搜索词", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ helpers

    private Activity home;

    /** Opens the search screen from the home tab's search bar. */
    private SearchActivity openSearch() {
        // JUnit makes a new instance for each test, so each test builds its own home screen once
        // and reuses it afterwards.
        if (home == null) {
            home = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Draining the queue keeps later nextStarted() calls to starts caused by taps.
            while (nextStarted() != null) {
                // drops what the home screen started itself (the permission request)
            }
        }
        home.findViewById(R.id.id_search_textView).performClick();
        return Robolectric.buildActivity(SearchActivity.class, nextStarted()).setup().get();
    }

    /** Types the word and presses the keyboard's search key; gives the screen started, if any. */
    private static Intent search(SearchActivity activity, String word) {
        EditText box = (EditText) activity.findViewById(R.id.id_search_editText);
        box.setText(word);
        // onEditorAction with the search action is what the keyboard's key sends. The result is
        // null when nothing was started, as for an empty word.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return nextStarted();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private PostResultActivity openResults(String word) {
        Intent intent = search(openSearch(), word);
        return Robolectric.buildActivity(PostResultActivity.class, intent).setup().get();
    }

    /** Whether a state view with this text is shown. */
    private static Callable<Boolean> shown(final Activity activity, final int textId) {
        return new Callable<Boolean>() {
            public Boolean call() {
                ArrayList<View> found = new ArrayList<>();
                activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(textId),
                        View.FIND_VIEWS_WITH_TEXT);
                // Exactly one view with that text, and it must be shown, so a hidden state view or
                // a duplicate fails the check.
                return found.size() == 1 && found.get(0).isShown();
            }
        };
    }

    /** The list after the pending layout pass. */
    private static RecyclerView laidOut(RecyclerView list) {
        // Idling the main looper runs the pending layout pass, so the children reflect the latest
        // adapter changes.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list;
    }

    /** The words of the history rows as shown. */
    private static List<String> historyWords(SearchActivity activity) {
        RecyclerView list = laidOut((RecyclerView) activity.findViewById(R.id.id_recyclerView));
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView word = (TextView) list.getChildAt(i).findViewById(R.id.id_textView);
            // Rows without that text view, such as the footer, are skipped.
            if (word != null) {
                words.add(word.getText().toString());
            }
        }
        return words;
    }

    private static View wordRow(SearchActivity activity, String word) {
        RecyclerView list = laidOut((RecyclerView) activity.findViewById(R.id.id_recyclerView));
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(R.id.id_textView);
            if (text != null && text.getText().toString().equals(word)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + word);
    }

    /** The last row: "clear search history". */
    private static View footerRow(SearchActivity activity) {
        RecyclerView list = laidOut((RecyclerView) activity.findViewById(R.id.id_recyclerView));
        // This takes the last laid-out child as the footer, which holds while all rows fit on the
        // tall screen.
        return list.getChildAt(list.getChildCount() - 1);
    }

    /** Waits until the result list holds count posts, and gives the titles shown. */
    private static List<String> waitForTitles(PostResultActivity activity, final int count) {
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.id_recyclerView);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The footer row adds one to the adapter's count, hence count + 1.
                return list.getAdapter().getItemCount() == count + 1;
            }
        });
        laidOut(list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.id_title_textView);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** The titles of the server's first page of results for the query, asked directly. */
    private static List<String> serverTitles(String query) throws Exception {
        return serverTitles(query, 0);
    }

    /** Page 0 is the first; page 1 the one after it (older than the first page's max_time). */
    private static List<String> serverTitles(String query, int page) throws Exception {
        JSONObject data = (JSONObject) fetchData("search?q=" + URLEncoder.encode(query, "UTF-8"));
        // Page 1 asks again with max_time from page 0's reply. Any other page number gives page 0.
        if (page == 1) {
            data = (JSONObject) fetchData("search?q=" + URLEncoder.encode(query, "UTF-8")
                    + "&max_time=" + data.getLongValue("max_time"));
        }
        JSONArray posts = data.getJSONArray("posts");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < posts.size(); i++) {
            titles.add(posts.getJSONObject(i).getString("title"));
        }
        return titles;
    }

    private static List<String> serverHotWords() throws Exception {
        // The hot-words data is a JSON array of strings.
        return ((JSONArray) fetchData("search/hot_words")).toJavaList(String.class);
    }

    /** The data of the server's reply to a GET, asked directly. */
    private static Object fetchData(String path) throws Exception {
        // The base URL comes from the mgpyh.api.url system property, and the path is appended
        // directly with no separator added.
        InputStream in = new URL(System.getProperty("mgpyh.api.url") + path).openStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // The whole reply is read into memory before decoding as UTF-8, so multi-byte characters
        // split across reads stay whole.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        // Only the reply's data member is returned. It is an object for search and an array for
        // hot words, and callers cast it accordingly.
        return JSON.parseObject(out.toString("UTF-8")).get("data");
    }
}
