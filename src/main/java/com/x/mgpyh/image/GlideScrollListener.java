/*
 * Pauses Glide image requests while a RecyclerView scrolls or settles, and resumes them once it
 * goes idle.
 */
package com.x.mgpyh.image;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Glide scroll listener, scroll to pause load image
 *
 */
public class GlideScrollListener extends RecyclerView.OnScrollListener {

    private Activity activity;
    private Context context;

    public GlideScrollListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Switches to the application context once the activity is finishing, so the requests are
        // not tied to an activity that is going away.
        context = activity.isFinishing() ? activity.getApplicationContext() : activity;
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Glide.with(context).resumeRequests();
        } else {
            Glide.with(context).pauseRequests();
        }
    }
}
