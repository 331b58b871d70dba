/*
 * Reports whether the hot-update check found an update to apply.
 */
package com.x.mgpyh.callback;

public interface ToggleCallback extends BaseCallback {
    void onHotUpdateChecked(boolean hasUpdate);
}
