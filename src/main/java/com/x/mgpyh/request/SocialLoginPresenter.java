package com.x.mgpyh.request;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.x.mgpyh.app.SessionManager;
import com.x.mgpyh.callback.UserProfileCallback;
import com.x.mgpyh.model.HttpResult;
import com.x.mgpyh.model.UserData;

import java.util.Map;

import de.greenrobot.event.EventBus;
import me.darkeet.android.util.ToastUtils;

/**
 * Signs in through QQ, Weibo or WeChat, then logs in on the server with the platform's user id
 * and token. Progress shows through onAvatarChanged and hides through onPasswordChanged.
 */
public class SocialLoginPresenter extends ApiPresenter<UserProfileCallback> {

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
        view.onAvatarChanged();
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, authListener);
    }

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

    private final UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            execute(apiService.socialLogin(platformName(platform), data.get("uid"), data.get("accessToken")),
                    "SOCIAL_LOGIN_TASK");
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            view.onPasswordChanged();
            if (t != null && t.getMessage() != null) {
                ToastUtils.show(context, t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            view.onPasswordChanged();
        }
    };

    @Override
    public void onSuccess(String taskId, HttpResult result) {
        view.onPasswordChanged();
        if (result.isSuccess()) {
            if (taskId.equals("SOCIAL_LOGIN_TASK")) {
                UserData data = JSON.parseObject(result.getData().toString(), UserData.class);
                // As in CaptchaLoginTask: the session user is set before the login event is posted.
                SessionManager.getInstance().setUser(data);
                EventBus.getDefault().post("user_login");
                view.onProfileLoaded(data);
            }
        } else {
            ToastUtils.show(context, result.getMessage());
        }
    }
}
