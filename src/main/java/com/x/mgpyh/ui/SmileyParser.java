/*
 * Replaces [star] and [moon] markers in text with inline images: a regex finds each marker,
 * EMOJI_MAP turns its text into a drawable resource, and a CenteredImageSpan covers the marker's
 * characters.
 */
package com.x.mgpyh.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;

import com.x.mgpyh.R;
import com.x.mgpyh.widget.CenteredImageSpan;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmileyParser {
    private static final Map<String, Integer> EMOJI_MAP = new HashMap<>();

    static {
        EMOJI_MAP.put("[star]", R.drawable.ic_star);
        EMOJI_MAP.put("[moon]", R.drawable.ic_moon);
        EMOJI_MAP.put("", R.drawable.ic_sunine);
    }

    public static SpannableString toSmileySpannable(Context context, String text) {
        SpannableString spannableString = new SpannableString(text);
        // The pattern lists only keys that are in the map, so get never returns null here; for
        // example, in "hi [star]" the match covers indexes 3 to 9.
        Matcher matcher = Pattern.compile("\\[star\\]|\\[moon\\]").matcher(text);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String key = text.subSequence(start, end).toString();
            Drawable drawable = ContextCompat.getDrawable(context, EMOJI_MAP.get(key));
            if (drawable != null) {
                // An image span draws with the drawable's bounds, so they are set to its intrinsic
                // size before it is attached.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                spannableString.setSpan(new CenteredImageSpan(drawable), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

}
