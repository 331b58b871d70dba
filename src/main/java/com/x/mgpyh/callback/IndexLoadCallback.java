/*
 * Receives a loaded IndexData page through onFavoritesLoaded; it has no error method.
 */
package com.x.mgpyh.callback;

import com.x.mgpyh.model.IndexData;

public interface IndexLoadCallback extends BaseCallback {
    void onFavoritesLoaded(IndexData data);
}
