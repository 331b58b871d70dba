// Stand-in for the me.darkeet.android utility library's SharedPreferences helper (kept under the
// short name the app imports, j.h; not served by any registry): only the members the app calls.
package me.darkeet.android.j;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** a(...) puts a value, b(...) reads it back with a default. Uses the default preferences file. */
public class h {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void a(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void a(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String b(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static boolean b(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }
}
