/*
 * Search screen: shows hot words from SearchWordPresenter and the stored search history, and opens
 * the results screen for a word. A word is submitted by pressing the keyboard search action or by
 * tapping a hot word or a history entry. Both paths add it to history, log a "search_click" event
 * through EventTracker and call Navigator.openPostResult. setupViews creates the tracker and
 * presenter before it registers any listener, logs a "search" event, starts the hot word load and
 * fills the list from history.
 */
package com.x.mgpyh.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.x.mgpyh.R;
import com.x.mgpyh.adapter.SearchWordAdapter;
import com.x.mgpyh.base.BaseActivity;
import com.x.mgpyh.callback.AuthCallback;
import com.x.mgpyh.request.EventTracker;
import com.x.mgpyh.request.SearchWordPresenter;
import com.x.mgpyh.ui.Navigator;
import com.x.mgpyh.widget.DividerItemDecoration;
import com.x.mgpyh.widget.UISearchLayout;

import java.util.Arrays;

import me.darkeet.android.util.KeyboardUtils;

public class SearchActivity extends BaseActivity implements AuthCallback {
    private SearchWordPresenter presenter;
    private SearchWordAdapter wordAdapter;
    private EventTracker tracker;

    @Bind(R.id.id_search_editText)
    EditText mSearchEditText;
    @Bind(R.id.id_hot_search_view)
    View mHotSearchItemView;
    @Bind(R.id.id_tag_itemView)
    UISearchLayout mSearchLayout;
    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        tracker = new EventTracker(this, this);
        // Logs the screen opening as "search"; the other arguments are left empty or 0.
        tracker.track("", 0, "search", 0, "", "");
        presenter = new SearchWordPresenter(this, this);
        // The result arrives through onHotWordsLoaded, which fills mSearchLayout.
        presenter.loadHotWords();
        // Taps on hot word tags reach this activity's AuthCallback methods, such as onWordClick.
        mSearchLayout.setWordListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this,
                R.drawable.inset_list_divide_drawable));
        wordAdapter = new SearchWordAdapter(this);
        // The adapter reports word taps, single removals and clear-all to this activity.
        wordAdapter.setListener(this);
        mRecyclerView.setAdapter(wordAdapter);
        loadHistory();
    }

    private void loadHistory() {
        // Replaces the adapter's data with the stored history returned by the presenter.
        wordAdapter.setData(presenter.getHistory());
        wordAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.id_cancel_textView)
    public void onCancelClickEvent(View view) {
        KeyboardUtils.hideSoftInput(mSearchEditText);
        onBackPressed();
    }

    @OnEditorAction(R.id.id_search_editText)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action submits, and empty input does nothing. Returning true consumes
        // every editor action, including other action ids.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String word = mSearchEditText.getText().toString();
            if (!TextUtils.isEmpty(word)) {
                KeyboardUtils.hideSoftInput(mSearchEditText);
                // History is written before navigating; this screen's list is not reloaded here.
                presenter.addHistory(word);
                tracker.track("", 0, "search_click", 0, word, "");
                Navigator.openPostResult(this, word);
            }
        }
        return true;
    }

    @Override
    public void onClearHistoryClick() {
        // Clears the shown list first, then passes null to deleteHistory, where onRemoveWordClick
        // passes a single word.
        wordAdapter.clear();
        wordAdapter.notifyDataSetChanged();
        presenter.deleteHistory(null);
    }

    @Override
    public void onHotWordsLoaded(String wordsJson) {
        // wordsJson is parsed as a JSON array of strings; text that is not JSON makes parseArray
        // throw. If it is empty, the hot search view stays as laid out.
        if (!TextUtils.isEmpty(wordsJson)) {
            JSONArray array = JSON.parseArray(wordsJson);
            // Copies the array into a String array for setTags; for example ["a","b"] becomes the
            // two tags a and b.
            String[] tags = new String[array.size()];
            array.toArray(tags);
            mSearchLayout.setTags(Arrays.asList(tags));
            // The hot search view is shown only once tags exist.
            mHotSearchItemView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRemoveWordClick(String word) {
        // The list is updated locally before the presenter deletes the stored entry.
        wordAdapter.remove(word);
        wordAdapter.notifyDataSetChanged();
        presenter.deleteHistory(word);
    }

    @Override
    public void onWordClick(String word) {
        // Puts the tapped word in the field with the cursor at its end, so the field matches a
        // typed search.
        mSearchEditText.setText(word);
        mSearchEditText.setSelection(mSearchEditText.getText().length());
        presenter.addHistory(word);
        tracker.track("", 0, "search_click", 0, word, "");
        Navigator.openPostResult(this, word);
    }
}
