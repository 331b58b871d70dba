// Stand-in for the Xiaomi push client (com.xiaomi.mipush.sdk.MiPushClient).
// Xiaomi push is not rebuilt here: the calls only keep what they were given.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    private static String appId;
    private static String appKey;
    private static String alias;
    private static String userAccount;

    public static void registerPush(Context context, String id, String key) {
        appId = id;
        appKey = key;
    }

    public static void setAlias(Context context, String value, String category) {
        alias = value;
    }

    public static void setUserAccount(Context context, String value, String category) {
        userAccount = value;
    }
}
