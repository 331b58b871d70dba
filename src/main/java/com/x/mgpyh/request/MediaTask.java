/*
 * Loads media posts paged by a pair of timestamps and passes them to the view as IndexData. On
 * failure, the view's onMediaError gets the message and a toast shows it too.
 */
package com.x.mgpyh.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.x.mgpyh.callback.IndexTagCallback;
import com.x.mgpyh.model.HttpResult;
import com.x.mgpyh.model.IndexData;

import me.darkeet.android.util.ToastUtils;

public class MediaTask extends ApiPresenter<IndexTagCallback> {
    public MediaTask(Context context, IndexTagCallback view) {
        super(context, view);
    }

    public void loadMedia(long maxTime, long minTime) {
        // maxTime and minTime are passed through unchanged; the caller decides which one moves for
        // the next page.
        execute(apiService.getMedia(maxTime, minTime), "GET_MEDIA_DATA_TASK");
    }

    @Override
    public void onSuccess(String taskId, HttpResult result) {
        if (result.isSuccess()) {
            if (taskId.equals("GET_MEDIA_DATA_TASK")) {
                IndexData data = JSON.parseObject(result.getData().toString(),
                        IndexData.class);
                view.onMediaLoaded(data);
            }
        } else {
            view.onMediaError(result.getMessage());
            ToastUtils.show(context, result.getMessage());
        }
    }
}
