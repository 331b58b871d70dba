/*
 * Receives the outcome of a check-in as one CheckinData.
 */
package com.x.mgpyh.callback;

import com.x.mgpyh.model.CheckinData;

public interface CheckinCallback extends BaseCallback {
    void onCheckin(CheckinData checkinData);
}
