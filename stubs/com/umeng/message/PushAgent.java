/*
 * Stand-in for Umeng push's agent (com.umeng.message.PushAgent). No push server can be had here:
 * register hands back a token made on this device, and the handlers are kept for the messages
 * that a caller hands on.
 */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private String registrationId;
    private UHandler messageHandler;
    private UHandler notificationClickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(registrationId);
            }
        });
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setMessageHandler(UHandler handler) {
        messageHandler = handler;
    }

    public UHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UHandler handler) {
        notificationClickHandler = handler;
    }

    public UHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public String getNotificationChannelName() {
        return null;
    }

    public void onAppStart() {
    }
}
