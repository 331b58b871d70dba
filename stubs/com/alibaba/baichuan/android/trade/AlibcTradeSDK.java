// Stand-in for the Alibaba Baichuan trade SDK entry point (com.alibaba.baichuan.android.trade.AlibcTradeSDK).
// The trade service is not rebuilt here: initialisation always reports failure.
package com.alibaba.baichuan.android.trade;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

/**
 * Nothing is ever set up here, so destory has an empty body and releases nothing.
 */
public class AlibcTradeSDK {

    public static void asyncInit(Application application, final AlibcTradeInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(-1, "Alibc trade SDK is not available");
            }
        });
    }

    public static void destory() {
    }
}
