package com.x.mgpyh.callback;

import com.x.mgpyh.model.IndexData;

public interface IndexTagCallback extends BaseCallback {
    void onTagIndexLoaded(IndexData data);

    void onTagError(String message);
}
