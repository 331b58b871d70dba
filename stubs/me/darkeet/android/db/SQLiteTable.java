// Stand-in for the me.darkeet.android utility library's SQLite table builder (not served by any
// registry): only the members the app calls.
package me.darkeet.android.db;

import android.database.sqlite.SQLiteDatabase;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * new SQLiteTable(name), addColumn(column, type) for each column, then create(db) makes the table
 * if it is missing.
 */
public class SQLiteTable {
    private final String mTableName;
    private final Map<String, ColumnType> mColumns = new LinkedHashMap<>();

    public SQLiteTable(String tableName) {
        this.mTableName = tableName;
    }

    /** Adds a column. */
    public SQLiteTable addColumn(String columnName, ColumnType type) {
        mColumns.put(columnName, type);
        return this;
    }

    /** Creates the table. */
    public void create(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(mTableName).append(" (");
        String separator = "";
        for (Map.Entry<String, ColumnType> column : mColumns.entrySet()) {
            sql.append(separator).append(column.getKey()).append(' ').append(column.getValue().name());
            separator = ", ";
        }
        db.execSQL(sql.append(')').toString());
    }
}
