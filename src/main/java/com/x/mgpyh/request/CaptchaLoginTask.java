/*
 * Runs the phone-code login flow. loadCaptcha fetches a challenge whose fields go to the view,
 * requestPhoneCode sends the phone number with a params map passed through unchanged, and
 * loginWithPhoneCode logs in with the received code. Whatever the task id, a response with
 * isSuccess false is shown as a toast.
 */
package com.x.mgpyh.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.x.mgpyh.app.SessionManager;
import com.x.mgpyh.callback.UserProfileCallback;
import com.x.mgpyh.model.HttpResult;
import com.x.mgpyh.model.UserData;

import java.util.Map;

import de.greenrobot.event.EventBus;
import me.darkeet.android.util.ToastUtils;

/**
 * Handles the captcha fetch, the captcha-backed phone-code request and the phone-code login.
 * All three share one callback, told apart by task id.
 */
public class CaptchaLoginTask extends ApiPresenter<UserProfileCallback> {

    public CaptchaLoginTask(Context context, UserProfileCallback view) {
        super(context, view);
    }

    public void loadCaptcha() {
        execute(apiService.getCaptcha(), "GET_CAPTCHA_DATA_TASK");
    }

    public void loginWithPhoneCode(String phone, String code) {
        execute(apiService.phoneLogin(phone, code), "START_USER_LOGIN_TASK");
    }

    public void requestPhoneCode(String phone, Map<String, String> geetestParams) {
        execute(apiService.requestPhoneCode(phone, geetestParams), "GET_PHONE_CODE_TASK");
    }

    @Override
    public void onSuccess(String taskId, HttpResult result) {
        if (result.isSuccess()) {
            if (taskId.equals("GET_CAPTCHA_DATA_TASK")) {
                // Missing fields come back as null from getString and as 0 from getIntValue.
                JSONObject object = JSON.parseObject(result.getData().toString());
                view.onCaptchaLoaded(object.getString("gt"), object.getString("challenge"), object.getIntValue("success"));
            } else if (taskId.equals("GET_PHONE_CODE_TASK")) {
                // A successful phone-code request is reported through onPhoneCodeSent, and the
                // response data is not read.
                view.onPhoneCodeSent();
            } else if (taskId.equals("START_USER_LOGIN_TASK")) {
                UserData data = JSON.parseObject(result.getData().toString(), UserData.class);
                // The user is stored before the "user_login" event is posted, so code that reacts
                // to the event already finds the new user in the session.
                SessionManager.getInstance().setUser(data);
                EventBus.getDefault().post("user_login");
                view.onLoggedIn(data);
            }
        } else {
            ToastUtils.show(context, result.getMessage());
        }
    }
}
