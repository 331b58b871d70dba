package com.x.mgpyh.callback;

import com.x.mgpyh.model.UserData;

public interface UserActionCallback extends BaseCallback {
    void onUserFollowed(UserData user);

    void onUserUnfollowed(UserData user);
}
