// Stand-in for the me.darkeet.android utility library's SQLite table builder (kept under the short
// name the app imports, e.b_2; not served by any registry): only the members the app calls.
package me.darkeet.android.e;

import android.database.sqlite.SQLiteDatabase;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * new b_2(name), a(column, type) for each column, then a(db) creates the table if it is missing.
 */
public class b_2 {
    private final String mTableName;
    private final Map<String, a_2.b_2> mColumns = new LinkedHashMap<>();

    public b_2(String tableName) {
        this.mTableName = tableName;
    }

    /** Adds a column. */
    public b_2 a(String columnName, a_2.b_2 type) {
        mColumns.put(columnName, type);
        return this;
    }

    /** Creates the table. */
    public void a(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(mTableName).append(" (");
        String separator = "";
        for (Map.Entry<String, a_2.b_2> column : mColumns.entrySet()) {
            sql.append(separator).append(column.getKey()).append(' ').append(column.getValue().name());
            separator = ", ";
        }
        db.execSQL(sql.append(')').toString());
    }
}
