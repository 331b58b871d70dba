/*
 * Sends a check-in and, when isSuccess holds, parses the data into CheckinData for the view;
 * otherwise the server message is shown as a toast.
 */
package com.x.mgpyh.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.x.mgpyh.callback.CheckinCallback;
import com.x.mgpyh.model.CheckinData;
import com.x.mgpyh.model.HttpResult;

import me.darkeet.android.util.ToastUtils;

public class CheckinTask extends ApiPresenter<CheckinCallback> {

    public CheckinTask(Context context, CheckinCallback view) {
        super(context, view);
    }

    public void checkIn() {
        execute(apiService.checkin(), "USER_CHECKIN_TASK");
    }

    @Override
    public void onSuccess(String taskId, HttpResult result) {
        if (result.isSuccess()) {
            if (taskId.equals("USER_CHECKIN_TASK")) {
                // result.getData() is turned into text with toString and parsed again, so the data
                // must render as the JSON of CheckinData.
                CheckinData data = JSON.parseObject(result.getData().toString(),
                        CheckinData.class);
                view.onCheckin(data);
            }
        } else {
            ToastUtils.show(context, result.getMessage());
        }
    }
}
