package com.x.mgpyh.callback;

public interface AuthCallback extends BaseCallback {
    void onAuthStarted();

    void onAuthFailed(String error);

    void onAuthSucceeded(String result);

    void onAuthTokenSaved(String result);
}
