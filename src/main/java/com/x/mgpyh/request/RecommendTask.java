/*
 * Loads the recommend navigation items and, for the channel set with setChannel, pages of index
 * data between two timestamps. Nav items go to onNavItemsLoaded and the list goes to
 * onNavIndexLoaded. A failure from either request goes to onNavError and is shown as a toast.
 */
package com.x.mgpyh.request;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.x.mgpyh.callback.NavCallback;
import com.x.mgpyh.model.HttpResult;
import com.x.mgpyh.model.IndexData;
import com.x.mgpyh.model.NavListBean;

import java.util.List;

import me.darkeet.android.util.ToastUtils;

/**
 * Loads the recommend nav items and the index list for a chosen channel.
 */
public class RecommendTask extends ApiPresenter<NavCallback> {
    /**
     * Stays null until setChannel is called, and is sent as-is by loadRecommendList.
     */
    private String channel;

    public RecommendTask(Context context, NavCallback view) {
        super(context, view);
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void loadRecommendNav() {
        execute(apiService.getRecommendNav(), "GET_RECOMMEND_NAV_TASK");
    }

    public void loadRecommendList(long maxTime, long minTime) {
        // The channel is read at each call, so changing it between pages switches the feed being
        // paged.
        execute(apiService.getIndexData(channel, maxTime, minTime), "GET_RECOMMEND_LIST_TASK");
    }

    @Override
    public void onSuccess(String taskId, HttpResult result) {
        if (result.isSuccess()) {
            // TextUtils.equals gives false rather than throwing when taskId is null.
            if (TextUtils.equals(taskId, "GET_RECOMMEND_NAV_TASK")) {
                List<NavListBean> data = JSON.parseArray(result.getData().toString(),
                        NavListBean.class);
                view.onNavItemsLoaded(data);
            } else if (TextUtils.equals(taskId, "GET_RECOMMEND_LIST_TASK")) {
                IndexData data = JSON.parseObject(result.getData().toString(), IndexData.class);
                view.onNavIndexLoaded(data);
            }
        } else {
            // The view receives getMessage while the toast shows getMsg, two separate getters of
            // HttpResult.
            view.onNavError(result.getMessage());
            ToastUtils.show(context, result.getMsg());
        }
    }
}
