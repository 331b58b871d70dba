/*
 * Receives the outcome of a request tagged by the caller.
 */
package com.x.mgpyh.callback2;

import com.x.mgpyh.model.HttpResult;

/**
 * Function: 回调监听类.
 */
public interface ResultListener {

    public void onSuccess(String tag, HttpResult result);

    /**
     * Gets the tag given to the observer, so one listener can tell requests apart.
     */
    public void onFailure(String tag, Throwable throwable);

}
