// Stand-in for the me.darkeet.android utility library's string helper (not served by any
// registry): only the members the app calls.
package me.darkeet.android.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtils {

    /**
     * URL-encodes value with charset (UTF-8 when charset is null), so it can go into an HTTP
     * header. A null value is returned as is.
     */
    public static String urlEncode(String value, String charset) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, charset != null ? charset : "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
