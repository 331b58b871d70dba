/*
 * Stand-in for Umeng push's message handler type (com.umeng.message): what the agent hands a
 * message that arrives, or a notification that is tapped.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public interface UHandler {

    void handleMessage(Context context, UMessage message);
}
