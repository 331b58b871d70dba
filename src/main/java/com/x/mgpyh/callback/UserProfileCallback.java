package com.x.mgpyh.callback;

import com.x.mgpyh.model.UserData;

public interface UserProfileCallback extends BaseCallback {
    void onProfileUpdated(String gt, String challenge, int success);

    void onLogout();

    void onProfileLoaded(UserData userData);

    void onProfileStarted();

    void onProfileSaved();

    void onProfileCancelled();

    void onAvatarChanged();

    void onPasswordChanged();
}
