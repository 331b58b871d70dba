/*
 * Sends this device's push settings to the server and keeps the setting the server returns in the
 * session, so the session holds the last saved setting.
 */
package com.x.mgpyh.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.x.mgpyh.app.SessionManager;
import com.x.mgpyh.callback.SettingCallback;
import com.x.mgpyh.model.HttpResult;
import com.x.mgpyh.model.SettingData;
import com.x.mgpyh.tools.DeviceInfo;

import me.darkeet.android.util.ToastUtils;

public class PushSettingTask extends ApiPresenter<SettingCallback> {

    public PushSettingTask(Context context, SettingCallback view) {
        super(context, view);
    }

    /**
     * Sends the setting already stored in the session again; when none is stored, nothing is sent.
     */
    public void resendPushSetting() {
        SettingData setting = appSession.getSetting();
        if (setting != null) {
            updatePushSetting(setting.getPush_time_period(), setting.isPush_enable());
        }
    }

    public void updatePushSetting(String time, boolean enable) {
        // Besides the time period and enable flag, the request carries the session's device token,
        // two DeviceInfo values and the fixed string "21".
        execute(apiService.updatePushSetting(appSession.getDeviceToken(),
                time, enable, DeviceInfo.getInfo("vOs"),
                DeviceInfo.getInfo("vName"),
                "21"),
                "HANDLE_PUSH_SETTING_TASK");
    }

    @Override
    public void onSuccess(String taskId, HttpResult result) {
        if (result.isSuccess()) {
            if (taskId.equals("HANDLE_PUSH_SETTING_TASK")) {
                SettingData data = JSON
                        .parseObject(result.getData().toString(),
                                SettingData.class);
                // The returned setting replaces the one in the session before the view is told, so
                // a later resendPushSetting sends what the server returned.
                SessionManager.getInstance().setSetting(data);
                view.onPushSettingSaved(data);
            } else if (taskId.equals("GET_PUSH_SETTING_TASK")) {
                SettingData data = JSON
                        .parseObject(result.getData().toString(),
                                SettingData.class);
                // This branch stores the setting without notifying the view.
                SessionManager.getInstance().setSetting(data);
            }
        } else {
            ToastUtils.show(context, result.getMessage());
        }
    }

}
