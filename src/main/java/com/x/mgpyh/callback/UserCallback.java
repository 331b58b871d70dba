/*
 * Receives the UserData of a login that has completed successfully.
 */
package com.x.mgpyh.callback;

import com.x.mgpyh.model.UserData;

public interface UserCallback extends BaseCallback {
    void onLoggedIn(UserData data);
}
