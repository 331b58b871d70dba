/*
 * A lazily created singleton that sets up the analytics and push SDK. init stores the context,
 * configures the SDK, then starts a HandlerThread whose handler runs the share-kit setup off the
 * calling thread.
 */
package com.x.mgpyh.tools;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.sharekit.UMShareHelper;

public class UmengManager {

    private Handler workHandler;
    private Context appContext;

    private static class InstanceHolder {
        /**
         * The holder defers creating the instance until getInstance is first called, and class
         * initialization ensures only one instance is created across threads.
         */
        static final UmengManager INSTANCE = new UmengManager();
    }

    public static UmengManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private UmengManager() {
    }

    public void init(Context context, String channel) {
        this.appContext = context;
        UMConfigure.setLogEnabled(false);
        UMConfigure.setEncryptEnabled(true);
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        HandlerThread thread = new HandlerThread("WorkHandler");
        thread.start();
        workHandler = new WorkHandler(thread.getLooper());
        // Only message 256 is acted on; 1000 reaches handleMessage and does nothing.
        workHandler.sendEmptyMessage(1000);
        workHandler.sendEmptyMessage(256);
    }

    private class WorkHandler extends Handler {

        public WorkHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            if (message.what == 256) {
                UMShareHelper.initShareKit(appContext);
            }
        }
    }
}
