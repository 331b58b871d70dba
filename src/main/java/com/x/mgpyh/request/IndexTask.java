/*
 * Loads the index feed and the hot-post feed, both paged by a pair of timestamps and both handed
 * to the view through onFeedLoaded as IndexData. On failure, onFeedError gets the message before
 * it is shown as a toast.
 */
package com.x.mgpyh.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.x.mgpyh.callback.IndexSearchCallback;
import com.x.mgpyh.model.HttpResult;
import com.x.mgpyh.model.IndexData;

import me.darkeet.android.util.ToastUtils;

public class IndexTask extends ApiPresenter<IndexSearchCallback> {

    public IndexTask(Context context, IndexSearchCallback view) {
        super(context, view);
    }

    public void loadIndex(long maxTime, long minTime) {
        // The channel argument is fixed as "6" here, whereas RecommendTask passes its own channel
        // to the same api method.
        execute(apiService.getIndexData("6", maxTime, minTime),
                "GET_INDEX_DATA_TASK");
    }

    public void loadHotPosts(String sort, long maxTime, long minTime) {
        execute(apiService.getHotPosts(sort, maxTime, minTime),
                "GET_HOT_POST_DATA_TASK");
    }

    @Override
    public void onSuccess(String taskId, HttpResult result) {
        if (result.isSuccess()) {
            if (taskId.equals("GET_INDEX_DATA_TASK")) {
                IndexData data = JSON.parseObject(result.getData().toString(),
                        IndexData.class);
                view.onFeedLoaded(data);
            } else if (taskId.equals("GET_HOT_POST_DATA_TASK")) {
                IndexData data = JSON.parseObject(result.getData().toString(),
                        IndexData.class);
                view.onFeedLoaded(data);
            }
        } else {
            view.onFeedError(result.getMessage());
            ToastUtils.show(context, result.getMessage());
        }
    }
}
