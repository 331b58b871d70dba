package com.x.mgpyh.callback;

import com.x.mgpyh.model.IndexData;

public interface IndexRefreshCallback extends BaseCallback {
    void onIndexRefreshed(IndexData data);

    void onIndexError(String message);
}
