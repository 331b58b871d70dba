/*
 * Keeps the application context captured by initShareKit and forwards activity results to
 * UMShareAPI through it; initShareKit must run first, because appContext is null until then.
 */
package com.umeng.sharekit;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.UMShareAPI;

/**
 * Sets up the Umeng share kit once and hands activity results to UMShareAPI.
 */
public class UMShareHelper {

    private static final UMShareHelper instance = new UMShareHelper();

    private static Context appContext;

    public static UMShareHelper getInstance() {
        return instance;
    }

    public static void initShareKit(Context context) {
        // The application context is stored instead of the context passed in, so the static field
        // never holds a short-lived Activity.
        appContext = context.getApplicationContext();
        UMShareAPI.get(appContext);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(appContext).onActivityResult(requestCode, resultCode, data);
    }
}
