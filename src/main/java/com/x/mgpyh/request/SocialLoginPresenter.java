/*
 * Each loginWith method hands a platform to authorize. authorize shows progress and asks the Umeng
 * share API for the user's platform info through authListener. When that completes, the listener
 * sends the uid and accessToken to apiService.socialLogin under START_USER_LOGIN_TASK; on error or
 * cancel it hides progress itself. The server reply reaches onSuccess, which hides progress and
 * then passes the reply to CaptchaLoginTask's handling.
 */
package com.x.mgpyh.request;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.x.mgpyh.callback.UserProfileCallback;
import com.x.mgpyh.model.HttpResult;

import java.util.Map;

import me.darkeet.android.util.ToastUtils;

/**
 * Signs in through QQ, Weibo or WeChat, then logs in on the server with the platform's user id
 * and token. Progress shows through onSocialLoginStarted and hides through onSocialLoginEnded. The
 * server's answer is a login like CaptchaLoginTask's, so it goes through the same task.
 */
public class SocialLoginPresenter extends CaptchaLoginTask {

    /**
     * Kept because the share API calls take an Activity, not just a Context.
     */
    private Activity activity;

    public SocialLoginPresenter(Activity activity, UserProfileCallback view) {
        super(activity, view);
        this.activity = activity;
    }

    public void loginWithQQ() {
        authorize(SHARE_MEDIA.QQ);
    }

    public void loginWithWeibo() {
        authorize(SHARE_MEDIA.SINA);
    }

    public void loginWithWechat() {
        authorize(SHARE_MEDIA.WEIXIN);
    }

    private void authorize(SHARE_MEDIA platform) {
        view.onSocialLoginStarted();
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, authListener);
    }

    /**
     * Maps the platform to the name the server call takes. Every platform other than QQ and SINA,
     * WEIXIN included, becomes wechat.
     */
    private static String platformName(SHARE_MEDIA platform) {
        switch (platform) {
            case QQ:
                return "qq";
            case SINA:
                return "weibo";
            default:
                return "wechat";
        }
    }

    /**
     * Created once per presenter, so every authorize call passes the same listener.
     */
    private final UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Map.get gives null for a missing key, and that null is passed on to socialLogin
            // unchanged.
            execute(apiService.socialLogin(platformName(platform), data.get("uid"), data.get("accessToken")),
                    "START_USER_LOGIN_TASK");
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            view.onSocialLoginEnded();
            // A null throwable or message hides progress without showing a toast.
            if (t != null && t.getMessage() != null) {
                ToastUtils.show(context, t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            view.onSocialLoginEnded();
        }
    };

    @Override
    public void onSuccess(String taskId, HttpResult result) {
        // Runs before super, so progress is hidden whatever the reply says.
        view.onSocialLoginEnded();
        super.onSuccess(taskId, result);
    }
}
