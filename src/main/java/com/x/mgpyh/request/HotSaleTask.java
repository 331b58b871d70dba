/*
 * Loads pages of hot-sale items for one category. The category is set with setCategoryId, and each
 * loadSaleData call sends it together with the page and sort order. The view gets the list plus
 * the response's update time and end flag.
 */
package com.x.mgpyh.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.x.mgpyh.callback.HotSaleCallback;
import com.x.mgpyh.model.HotSaleData;
import com.x.mgpyh.model.HttpResult;
import com.x.mgpyh.model.RequestParams;

import java.util.List;

import me.darkeet.android.util.ToastUtils;

public class HotSaleTask extends ApiPresenter<HotSaleCallback> {

    /**
     * Stays 0 until setCategoryId is called, so a load before that sends cid "0".
     */
    private int categoryId;

    public HotSaleTask(Context context, HotSaleCallback view) {
        super(context, view);

    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void loadSaleData(int page, String sort) {
        RequestParams params = new RequestParams();
        // All values travel as strings: category 3, page 2 and sort "price" give cid "3", page "2"
        // and sort_by "price".
        params.addParam("cid", String.valueOf(categoryId));
        params.addParam("page", String.valueOf(page));
        params.addParam("sort_by", sort);
        execute(apiService.getHotSaleData(params.mallParams()),
                "GET_SALE_DATA_TASK");
    }

    @Override
    public void onSuccess(String taskId, HttpResult result) {
        if (result.isHttpOk()) {
            if (taskId.equals("GET_SALE_DATA_TASK")) {
                List<HotSaleData> list = JSON.parseArray(result.getData()
                        .toString(), HotSaleData.class);
                view.onHotSaleList(list, result.getUpdate_time(),
                        result.is_end());
            }
        } else {
            ToastUtils.show(context, result.getMsg());
        }
    }
}
