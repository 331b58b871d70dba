/*
 * Receives a feed page as IndexData, or an error message in its place.
 */
package com.x.mgpyh.callback;

import com.x.mgpyh.model.IndexData;

public interface IndexSearchCallback extends BaseCallback {
    void onFeedLoaded(IndexData data);

    void onFeedError(String message);
}
