/*
 * Login screen events: captcha gt, challenge and success values, phone code sent, the logged-in
 * user, QQ, Weibo and WeChat taps, and the start and end of social login.
 */
package com.x.mgpyh.callback;

import com.x.mgpyh.model.UserData;

public interface UserProfileCallback extends BaseCallback {
    void onCaptchaLoaded(String gt, String challenge, int success);

    void onPhoneCodeSent();

    void onLoggedIn(UserData userData);

    void onQQLoginClick();

    void onWeiboLoginClick();

    void onWechatLoginClick();

    void onSocialLoginStarted();

    void onSocialLoginEnded();
}
