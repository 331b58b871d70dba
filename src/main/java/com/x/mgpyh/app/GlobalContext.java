/*
 * Sets up the application process and exposes it as a static instance. onCreate stores the
 * instance first, then, only in the main process, reads the channel, sets up analytics and device
 * info, starts the trade SDK and caches the version code and name. Push registration runs in every
 * process, and a successful registration hands the device token to SessionManager.
 */
package com.x.mgpyh.app;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.v4.util.Pair;
import android.util.Log;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.channel.reader.helper.ChannelReader;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.pushkit.PushManager;
import com.x.mgpyh.tools.DeviceInfo;
import com.x.mgpyh.tools.UmengManager;

import me.darkeet.android.log.Logger;
import me.darkeet.android.util.AppUtils;

public class GlobalContext extends Application {

    /**
     * Set in onCreate; getInstance returns null before the application has been created.
     */
    private static GlobalContext instance;

    /**
     * Stays null in processes other than the main one.
     */
    private Pair<Integer, String> versionInfo;

    /**
     * Singleton Instance
     *
     * @return the global context instance
     */
    public static GlobalContext getInstance() {
        return instance;
    }

    private void initChannel() {
        // The channel read here is passed to both the analytics setup and the device-info
        // collection.
        String channel = ChannelReader.getChannel(getApplicationContext());
        Log.d("mgpyh-Android", "market：" + channel);
        UmengManager.getInstance().init(this, channel);
        DeviceInfo.collectDeviceInfo(this, channel);
    }

    private void initAlibc(){
        /***
         * SDK 初始化
         */
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onFailure(int code, String msg) {
                Logger.info("mgpyh-Android",
                        "初始化失败，错误码=" + code + " / 错误消息=" + msg);
            }

            @Override
            public void onSuccess() {
                Logger.info("mgpyh-Android", "初始化成功");
            }
        });
    }

    /**
     * 获取版本号与版本名
     *
     * @return 版本号与版本名
     */
    public Pair<Integer, String> getVersionInfo() {
        return versionInfo;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run before any class in a secondary dex is loaded, which is why it happens here and
        // not in onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else because SessionManager's constructor reads getInstance
        // when the push callback first touches it.
        instance = this;
        if (AppUtils.isMainProcess(this)) {
            Logger.setEnabled(false);

            initChannel();

            initAlibc();

            int version = AppUtils.getVersionCode(this);
            String versionName = AppUtils.getVersionName(this);
            versionInfo = Pair.create(version, versionName);
        }

        PushManager.registerPushKit(this, new IUmengRegisterCallback() {

            @Override
            public void onFailure(String s, String s1) {
                Logger.error("PushManager", "deviceToken error：-------->  s:" + s + ",s1:" + s1);
            }

            @Override
            public void onSuccess(String s) {
                // The first SessionManager access creates that singleton, which loads stored user
                // data and builds the API client.
                SessionManager.getInstance().setDeviceToken(s);
                Logger.info("PushManager", "deviceToken：-------->  " + s);
            }
        });
    }

}
