package com.x.mgpyh.callback;

public interface ToggleCallback extends BaseCallback {
    void onToggled(boolean isChecked);
}
