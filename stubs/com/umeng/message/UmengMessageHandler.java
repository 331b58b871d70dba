/*
 * Stand-in for Umeng push's message handler (com.umeng.message): a message that arrives is shown
 * as the notification that getNotification builds.
 */
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler implements UHandler {

    @Override
    public void handleMessage(Context context, UMessage message) {
        Notification notification = getNotification(context, message);
        if (notification != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(message.msg_id == null ? 0 : message.msg_id.hashCode(), notification);
        }
    }

    public Notification getNotification(Context context, UMessage message) {
        return null;
    }

    /** The app's own icon, as the notification's small icon. */
    public int getSmallIconId(Context context, UMessage message) {
        return context.getApplicationInfo().icon;
    }
}
