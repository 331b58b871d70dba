/*
 * Opens the app's SQLite file at schema version 100 through the global context and, on first
 * creation, describes a wordRecord table with one TEXT column word and has it created; upgrades
 * change nothing.
 */
package com.x.mgpyh.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.x.mgpyh.app.GlobalContext;

import me.darkeet.android.db.ColumnType;
import me.darkeet.android.db.SQLiteTable;

public class AppDatabaseHelper extends SQLiteOpenHelper {

    public AppDatabaseHelper() {
        super(GlobalContext.getInstance(), "mgpyh.db", null, 100);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        SQLiteTable wordTable = new SQLiteTable("wordRecord");
        wordTable.addColumn("word", ColumnType.TEXT);
        wordTable.create(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
