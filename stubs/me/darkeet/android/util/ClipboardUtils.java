// Stand-in for the me.darkeet.android utility library's ClipboardUtils (not served by any
// registry): only the members the app calls.
package me.darkeet.android.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    public static void copy(Context context, ClipData clip) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(clip);
    }
}
