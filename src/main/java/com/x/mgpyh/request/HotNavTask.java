/*
 * Loads the hot navigation categories using only the common mall parameters and hands them to the
 * view as CategoryData items.
 */
package com.x.mgpyh.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.x.mgpyh.callback.CategoryCallback;
import com.x.mgpyh.model.CategoryData;
import com.x.mgpyh.model.HttpResult;
import com.x.mgpyh.model.RequestParams;

import java.util.List;

import me.darkeet.android.util.ToastUtils;

public class HotNavTask extends ApiPresenter<CategoryCallback> {

    public HotNavTask(Context context, CategoryCallback view) {
        super(context, view);
    }

    public void loadHotNav() {
        // A fresh RequestParams with no entries added.
        RequestParams params = new RequestParams();
        execute(apiService.getHotNav(params.mallParams()), "GET_HOT_NAV_TASK");
    }

    @Override
    public void onSuccess(String taskId, HttpResult result) {
        // Unlike most tasks here, success is judged by isHttpOk, and the toast text comes from
        // getMsg instead of getMessage.
        if (result.isHttpOk()) {
            if (taskId.equals("GET_HOT_NAV_TASK")) {
                List<CategoryData> list = JSON.parseArray(result.getData().toString(),
                        CategoryData.class);
                view.onCategoriesLoaded(list);
            }
        } else {
            ToastUtils.show(context, result.getMsg());
        }
    }
}
