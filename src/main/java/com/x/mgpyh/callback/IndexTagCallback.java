/*
 * Receives media posts as IndexData, or an error message in their place.
 */
package com.x.mgpyh.callback;

import com.x.mgpyh.model.IndexData;

public interface IndexTagCallback extends BaseCallback {
    void onMediaLoaded(IndexData data);

    void onMediaError(String message);
}
