/*
 * Loads a page of favorites between two timestamps and passes it to the view as IndexData. A
 * response with isSuccess false only shows its message as a toast.
 */
package com.x.mgpyh.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.x.mgpyh.callback.IndexLoadCallback;
import com.x.mgpyh.model.HttpResult;
import com.x.mgpyh.model.IndexData;

import me.darkeet.android.util.ToastUtils;

public class FavoriteTask extends ApiPresenter<IndexLoadCallback> {
    public FavoriteTask(Context context, IndexLoadCallback view) {
        super(context, view);
    }

    /**
     * maxTime and minTime go to the api unchanged. This class keeps no paging state, so the caller
     * tracks which page comes next.
     */
    public void loadFavorites(long maxTime, long minTime) {
        execute(apiService.getFavorites(maxTime, minTime), "GET_FAVORITE_TASK");
    }

    @Override
    public void onSuccess(String taskId, HttpResult result) {
        if (result.isSuccess()) {
            if (taskId.equals("GET_FAVORITE_TASK")) {
                IndexData data = JSON.parseObject(result.getData().toString(),
                        IndexData.class);
                view.onFavoritesLoaded(data);
            }
        } else {
            ToastUtils.show(context, result.getMessage());
        }
    }
}
