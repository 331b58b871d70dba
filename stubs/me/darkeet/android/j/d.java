// Stand-in for the me.darkeet.android utility library's string helper (kept under the short name
// the app imports, j.d; not served by any registry): only the members the app calls.
package me.darkeet.android.j;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class d {

    /**
     * URL-encodes value with charset (UTF-8 when charset is null), so it can go into an HTTP
     * header. A null value is returned as is.
     */
    public static String a(String value, String charset) {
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
