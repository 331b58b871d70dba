// Stand-in for the me.darkeet.android utility library's SQLite table column (not served by any
// registry): only what the app uses.
package me.darkeet.android.db;

/** A table column; DataType is its SQLite data type. */
public class Column {

    public enum DataType {
        INTEGER, REAL, TEXT, BLOB
    }
}
