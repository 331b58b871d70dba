package com.x.mgpyh.callback;

import com.x.mgpyh.model.SettingData;

public interface SettingCallback extends BaseCallback {
    void onSettingsLoaded(SettingData setting);

    void onSettingSaved(String start, String end);
}
