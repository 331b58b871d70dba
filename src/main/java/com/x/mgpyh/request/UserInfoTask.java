/*
 * Refreshes the session user from the server and checks whether a hot update exists for a given
 * time, reporting the Boolean answer to the view.
 */
package com.x.mgpyh.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.x.mgpyh.app.SessionManager;
import com.x.mgpyh.callback.ToggleCallback;
import com.x.mgpyh.model.HttpResult;
import com.x.mgpyh.model.RequestParams;
import com.x.mgpyh.model.UserData;

public class UserInfoTask extends ApiPresenter<ToggleCallback> {

    public UserInfoTask(Context context, ToggleCallback view) {
        super(context, view);
    }

    public void loadUser() {
        // Skipped entirely when no one is logged in.
        if (SessionManager.getInstance().isLoggedIn()) {
            execute(apiService.getUserInfo(), "GET_USER_DATA_TASK");
        }
    }

    public void checkHotUpdate(String time) {
        RequestParams params = new RequestParams();
        // The time goes as a field, and the common mall parameters are passed to the api
        // separately.
        params.addField("time", time);
        execute(apiService.checkHotUpdate(params.fields(), params.mallParams()), "CHECK_HOT_UPDATE_TASK");
    }

    @Override
    public void onSuccess(String taskId, HttpResult result) {
        // Either isSuccess or isHttpOk counts as success; a failed response is ignored, with no
        // toast or view call.
        if (result.isSuccess() || result.isHttpOk()) {
            if (taskId.equals("GET_USER_DATA_TASK")) {
                UserData data = JSON.parseObject(result.getData().toString(),
                        UserData.class);
                SessionManager.getInstance().setUser(data);
            } else if (taskId.equals("CHECK_HOT_UPDATE_TASK")) {
                // The data is cast straight to Boolean, so the response data must hold a JSON
                // boolean.
                view.onHotUpdateChecked((Boolean) result.getData());
            }
        }
    }

}
