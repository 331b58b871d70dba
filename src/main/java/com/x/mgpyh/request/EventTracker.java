/*
 * Every track call sends one event through apiService.trackEvent, using ApiPresenter.execute under
 * the task id TRACK_EVENT_TASK.
 */
package com.x.mgpyh.request;

import android.content.Context;

import com.x.mgpyh.callback.BaseCallback;

/**
 * Sends user actions (open, click, share, comment, like, search...) to the event API. The host's
 * callback is not told anything; a failed event is dropped.
 */
public class EventTracker extends ApiPresenter<BaseCallback> {

    public EventTracker(Context context, BaseCallback view) {
        super(context, view);
    }

    /**
     * Records an app start.
     */
    public void start() {
        // An app start concerns no item, so every other field is empty or zero.
        track("", 0, "open", 0.0, "", "");
    }

    public void track(String id, int categoryId, String action, double price, String content, String target) {
        execute(apiService.trackEvent(id, categoryId, action, price, content, target), "TRACK_EVENT_TASK");
    }
}
