// Stand-in for the me.darkeet.android utility library's DisplayUtils (not served by any
// registry): only the members the app calls.
package me.darkeet.android.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DisplayUtils {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics(context));
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    /** The screen size in pixels as "widthxheight", e.g. "1080x1920". */
    public static String getResolution(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        return dm.widthPixels + "x" + dm.heightPixels;
    }
}
