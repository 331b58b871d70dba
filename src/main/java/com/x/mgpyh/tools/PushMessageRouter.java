/*
 * Opens the screen named by a push message. The payload's extras give a page_type and a params
 * string, and the id or system value from params is passed to the matching Navigator method.
 */
package com.x.mgpyh.tools;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.message.entity.UMessage;
import com.x.mgpyh.ui.Navigator;

import java.util.Map;

import org.json.JSONObject;

public class PushMessageRouter {

    public static void routePushMessage(Context context, String msg) {
        try {
            UMessage message = new UMessage(new JSONObject(msg));
            Map<String, String> extra = message.extra;
            if (extra != null) {
                String type = extra.get("page_type");
                // Prefixing '?' lets Uri read params as a query, so params of id=42 makes
                // getQueryParameter("id") return "42".
                Uri uri = Uri.parse("?" + extra.get("params"));
                if (TextUtils.equals("post", type)) {
                    Navigator.openPostDetail(context, uri.getQueryParameter("id"));
                } else if (TextUtils.equals("news", type)) {
                    Navigator.openNewsDetail(context, uri.getQueryParameter("id"));
                } else if (TextUtils.equals("media", type)) {
                    Navigator.openMediaDetail(context, uri.getQueryParameter("id"));
                } else if (TextUtils.equals("notice", type)) {
                    Navigator.openMessage(context, Integer.valueOf(uri.getQueryParameter("system")).intValue());
                }
            }
        } catch (Exception e) {
            // Any failure, such as bad JSON or a missing or non-numeric system value, is printed
            // and the message is dropped.
            e.printStackTrace();
        }
    }
}
