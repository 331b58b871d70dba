/*
 * Stand-in for Umeng push's own tap receiver (com.umeng.message): the content intent of a shown
 * notification reaches it, and it hands the message, rebuilt from its raw JSON, to the agent's
 * notification click handler.
 */
package com.umeng.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        UHandler handler = PushAgent.getInstance(context).getNotificationClickHandler();
        try {
            if (handler != null) {
                handler.handleMessage(context, new UMessage(new JSONObject(intent.getStringExtra("raw"))));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
