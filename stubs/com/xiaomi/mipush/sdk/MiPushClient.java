// Stand-in for the Xiaomi push client (com.xiaomi.mipush.sdk.MiPushClient).
// Xiaomi push is not rebuilt here: the calls do nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String id, String key) {
    }

    public static void setAlias(Context context, String value, String category) {
    }

    public static void setUserAccount(Context context, String value, String category) {
    }
}
