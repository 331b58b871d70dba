/*
 * Receives the saved push setting, and a picked push period as start and end strings.
 */
package com.x.mgpyh.callback;

import com.x.mgpyh.model.SettingData;

public interface SettingCallback extends BaseCallback {
    void onPushSettingSaved(SettingData setting);

    void onPushPeriodPicked(String start, String end);
}
