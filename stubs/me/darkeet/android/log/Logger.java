// Stand-in for the me.darkeet.android utility library's Logger (not served by any registry):
// only the members the app calls.
package me.darkeet.android.log;

import android.util.Log;

/** Writes to logcat while enabled (the default). */
public class Logger {
    private static final String TAG = "Logger";
    private static boolean sEnabled = true;

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static void log(String msg) {
        info(TAG, msg);
    }

    public static void debug(String msg) {
        if (sEnabled) {
            Log.d(TAG, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (sEnabled) {
            Log.i(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (sEnabled) {
            Log.e(tag, msg);
        }
    }
}
