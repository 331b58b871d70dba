package com.x.mgpyh.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.x.mgpyh.app.GlobalContext;

import me.darkeet.android.e.b_2;

public class AppDatabaseHelper extends SQLiteOpenHelper {

    public AppDatabaseHelper() {
        super(GlobalContext.getInstance(), "mgpyh.db", null, 100);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        b_2 wordTable = new b_2("wordRecord");
        wordTable.a("word", me.darkeet.android.e.a_2.b_2.TEXT);
        wordTable.a(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
