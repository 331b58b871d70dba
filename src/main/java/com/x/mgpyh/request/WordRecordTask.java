/*
 * Runs a keyword search paged by two timestamps under the task id "wordRecord.data". A failure
 * goes to onSearchResultsError and is also shown as a toast.
 */
package com.x.mgpyh.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.x.mgpyh.callback.IndexRefreshCallback;
import com.x.mgpyh.model.HttpResult;
import com.x.mgpyh.model.IndexData;

import me.darkeet.android.util.ToastUtils;

/**
 * Searches posts for a keyword and reports each page of results as index data.
 */
public class WordRecordTask extends ApiPresenter<IndexRefreshCallback> {
    public WordRecordTask(Context context, IndexRefreshCallback view) {
        super(context, view);
    }

    public void loadSearchResults(String keyword, long maxTime, long minTime) {
        // The keyword is sent as given; this method does not check for an empty or null keyword.
        execute(apiService.search(keyword, maxTime, minTime),
                "wordRecord.data");
    }

    @Override
    public void onSuccess(String taskId, HttpResult result) {
        if (result.isSuccess()) {
            if (taskId.equals("wordRecord.data")) {
                IndexData data = JSON.parseObject(result.getData().toString(),
                        IndexData.class);
                view.onSearchResultsLoaded(data);
            }
        } else {
            view.onSearchResultsError(result.getMessage());
            ToastUtils.show(context, result.getMessage());
        }
    }

    /**
     * Adds nothing to the inherited behavior, which prints the stack trace; the view is not told
     * of the failure.
     */
    @Override
    public void onFailure(String taskId, Throwable error) {
        super.onFailure(taskId, error);
    }
}
