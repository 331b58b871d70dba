/*
 * Receives search results as IndexData, or an error message in their place.
 */
package com.x.mgpyh.callback;

import com.x.mgpyh.model.IndexData;

public interface IndexRefreshCallback extends BaseCallback {
    void onSearchResultsLoaded(IndexData data);

    void onSearchResultsError(String message);
}
