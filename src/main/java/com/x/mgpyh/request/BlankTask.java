/*
 * Presenter for an EmptyCallback view that adds no requests and keeps the inherited empty
 * onSuccess.
 */
package com.x.mgpyh.request;

import android.content.Context;

import com.x.mgpyh.callback.EmptyCallback;

public class BlankTask extends ApiPresenter<EmptyCallback> {
    public BlankTask(Context context, EmptyCallback view) {
        super(context, view);
    }
}
