/*
 * Stand-in for Umeng push's notification click handler (com.umeng.message): a tapped message whose
 * after_open is "go_custom" goes to dealWithCustomAction.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler implements UHandler {

    @Override
    public void handleMessage(Context context, UMessage message) {
        if (UMessage.NOTIFICATION_GO_CUSTOM.equals(message.after_open)) {
            dealWithCustomAction(context, message);
        }
    }

    public void dealWithCustomAction(Context context, UMessage message) {
    }
}
