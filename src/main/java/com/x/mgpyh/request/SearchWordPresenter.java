/*
 * Pairs a network call for hot search words with a local SQLite history. loadHotWords runs through
 * ApiPresenter.execute, and its reply comes back in onSuccess, which either forwards the data to
 * the AuthCallback view or shows the message as a toast. getHistory, addHistory and deleteHistory
 * work directly on the table through AppDatabaseHelper, on the calling thread.
 */
package com.x.mgpyh.request;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.x.mgpyh.callback.AuthCallback;
import com.x.mgpyh.db.AppDatabaseHelper;
import com.x.mgpyh.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

import me.darkeet.android.util.ToastUtils;

/**
 * Loads the hot search words and keeps the search history (table wordRecord, newest first, each
 * word once).
 */
public class SearchWordPresenter extends ApiPresenter<AuthCallback> {

    private static final String TABLE = "wordRecord";

    private AppDatabaseHelper databaseHelper;

    public SearchWordPresenter(Context context, AuthCallback view) {
        super(context, view);
        databaseHelper = new AppDatabaseHelper();
    }

    /**
     * The words come back to the view as the JSON array text, through onHotWordsLoaded.
     */
    public void loadHotWords() {
        execute(apiService.getHotWords(), "GET_HOT_WORDS_TASK");
    }

    public List<String> getHistory() {
        List<String> words = new ArrayList<>();
        // Sorting by rowid descending puts the latest insert first. Because addHistory deletes a
        // word before inserting it, a repeated word gets the newest rowid.
        Cursor cursor = databaseHelper.getReadableDatabase().query(TABLE, new String[]{"word"},
                null, null, null, null, "rowid DESC");
        // The finally closes the cursor even if reading throws.
        try {
            while (cursor.moveToNext()) {
                // Column 0 is word, the only column queried.
                words.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return words;
    }

    /**
     * A word already in the history moves to the top.
     */
    public void addHistory(String word) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // For example, with history b, a, adding a deletes a and inserts it again, giving a, b.
        db.delete(TABLE, "word = ?", new String[]{word});
        ContentValues values = new ContentValues();
        values.put("word", word);
        // No size limit is applied here, so each new word adds a row.
        db.insert(TABLE, null, values);
    }

    /**
     * A null word clears the whole history.
     */
    public void deleteHistory(String word) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        if (word == null) {
            // A null where clause deletes every row.
            db.delete(TABLE, null, null);
        } else {
            db.delete(TABLE, "word = ?", new String[]{word});
        }
    }

    @Override
    public void onSuccess(String taskId, HttpResult result) {
        // Only success reaches the view. A failure shows the main API's message field and leaves
        // the view uncalled.
        if (result.isSuccess()) {
            // A successful reply for any other task id is ignored.
            if (taskId.equals("GET_HOT_WORDS_TASK")) {
                view.onHotWordsLoaded(result.getData().toString());
            }
        } else {
            ToastUtils.show(context, result.getMessage());
        }
    }
}
