/*
 * Stand-in for Umeng push's message handler (com.umeng.message): a message that arrives is shown
 * as the notification that getNotification builds; tapping it sends the message on to
 * NotificationClickReceiver.
 */
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler implements UHandler {

    @Override
    public void handleMessage(Context context, UMessage message) {
        Notification notification = getNotification(context, message);
        if (notification != null) {
            int id = message.msg_id == null ? 0 : message.msg_id.hashCode();
            Intent tap = new Intent(context, NotificationClickReceiver.class).putExtra("raw", message.getRaw().toString());
            notification.contentIntent = PendingIntent.getBroadcast(context, id, tap,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(id, notification);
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
