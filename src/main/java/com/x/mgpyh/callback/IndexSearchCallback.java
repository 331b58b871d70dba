package com.x.mgpyh.callback;

import com.x.mgpyh.model.IndexData;

public interface IndexSearchCallback extends BaseCallback {
    void onSearchIndexLoaded(IndexData data);

    void onSearchError(String message);
}
