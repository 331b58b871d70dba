// Stand-in for the me.darkeet.android utility library's SQLite column type (not served by any
// registry): only what the app uses.
package me.darkeet.android.db;

/** The SQLite data type of a table column. */
public enum ColumnType {
    INTEGER, REAL, TEXT, BLOB
}
