package com.umeng.pushkit;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.android.agoo.huawei.HuaWeiRegister;

public class PushManager {
    private static final String TAG = "PushManager";

    private static final String MIPUSH_APP_ID = "YOUR_MIPUSH_APP_ID";
    private static final String MIPUSH_APP_KEY = "YOUR_MIPUSH_APP_KEY";

    public static String getDeviceToken(Context context) {
        return PushAgent.getInstance(context).getRegistrationId();
    }

    /**
     * Sets up the agent, both handlers and the lifecycle hook in every process, then the vendor
     * channels only in the main process.
     */
    public static void registerPushKit(Application application, IUmengRegisterCallback callback) {
        PushAgent pushAgent = PushAgent.getInstance(application);

        pushAgent.register(callback);
        pushAgent.setDisplayNotificationNumber(0);

        setMessageHandlerTask(application);
        setPushNotificationClickTask(application);

        registerActivityLifecycleCallbacks(application);

        // Vendor channels register only when the process name equals the package name; a failed
        // process-name lookup also skips them.
        boolean inMainProcess = PushUtils.inMainProcess(application);
        if (inMainProcess) {
            //开启华为推送
            HuaWeiRegister.register(application);
            //开启小米推送
            MiPushClient.registerPush(application, MIPUSH_APP_ID, MIPUSH_APP_KEY);
        }

    }

    private static void registerActivityLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Runs on every activity creation, including recreations after a configuration
                // change.
                PushAgent.getInstance(activity).onAppStart();
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    public static void setMessageHandlerTask(Context context) {
        PushAgent.getInstance(context).setMessageHandler(new UmengMessageHandler() {
            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                Notification.Builder builder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The channel id is fixed. Creating a channel that already exists only
                    // refreshes its name, so the importance stays as first created.
                    NotificationChannel channel = new NotificationChannel("upush_default", getChannelName(context), NotificationManager.IMPORTANCE_HIGH);
                    if (manager != null) {
                        manager.createNotificationChannel(channel);
                    }
                    builder = new Notification.Builder(context, "upush_default");
                } else {
                    builder = new Notification.Builder(context);
                }

                builder.setSmallIcon(getSmallIconId(context, uMessage));
                builder.setContentTitle(uMessage.title);
                builder.setContentText(uMessage.text);
                builder.setTicker(uMessage.ticker);
                builder.setAutoCancel(true);
                builder.setPriority(4);

                return builder.build();
            }

            // Falls back to "Default" when the agent gives no name or an empty one.
            private String getChannelName(Context context) {
                String channelName = PushAgent.getInstance(context).getNotificationChannelName();
                if (TextUtils.isEmpty(channelName)) {
                    channelName = "Default";
                }
                return channelName;
            }
        });
    }

    public static void setPushNotificationClickTask(Context context) {
        PushAgent.getInstance(context).setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                // The whole raw message is passed on as the body extra for the receiving activity
                // to parse.
                String rawStr = uMessage.getRaw().toString();
                Log.d(TAG, "dealWithCustomAction -> " + uMessage);

                Intent intent = new Intent("com.umeng.message.PUSH_MESSAGE_ACTION");
                // Needed because this context may not be an Activity; without the flag
                // startActivity throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("body", rawStr);
                // Throws ActivityNotFoundException when no activity handles this action.
                context.startActivity(intent);
            }
        });
    }

}
