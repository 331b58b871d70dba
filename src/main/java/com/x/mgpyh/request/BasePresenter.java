/*
 * Holds the Android context and the view callback that each subclass receives through its
 * constructor, for the subclasses to use.
 */
package com.x.mgpyh.request;

import android.content.Context;

import com.x.mgpyh.callback.BaseCallback;

public abstract class BasePresenter<T extends BaseCallback> {
    protected Context context;
    protected T view;

    public BasePresenter(Context context, T view) {
        this.context = context;
        this.view = view;
    }
}
