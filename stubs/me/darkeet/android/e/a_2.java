// Stand-in for the me.darkeet.android utility library's SQLite column type (kept under the short
// name the app imports, e.a_2; not served by any registry): only what the app uses.
package me.darkeet.android.e;

/** A table column; b_2 is its SQLite data type. */
public class a_2 {

    public enum b_2 {
        INTEGER, REAL, TEXT, BLOB
    }
}
