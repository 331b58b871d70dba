package com.x.mgpyh.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.x.mgpyh.app.SessionManager;
import com.x.mgpyh.callback.UserCallback;
import com.x.mgpyh.model.HttpResult;
import com.x.mgpyh.model.UserData;

import de.greenrobot.event.EventBus;
import me.darkeet.android.util.ToastUtils;

/**
 * Logs in with account and password and makes the returned user the session user; also asks for
 * the password reset e-mail, whose answer is shown as it comes.
 */
public class LoginTask extends ApiPresenter<UserCallback> {

    public LoginTask(Context context, UserCallback view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String taskId, HttpResult result) {
        if (taskId.equals("SEND_RESET_EMAIL_TASK")) {
            ToastUtils.show(context, result.getMessage());
        } else if (result.isSuccess()) {
            UserData data = JSON.parseObject(result.getData().toString(),
                    UserData.class);
            // The session is updated before the event and the view callback, so "user_login"
            // listeners already see the new user.
            SessionManager.getInstance().setUser(data);
            EventBus.getDefault().post("user_login");
            view.onLoggedIn(data);
        } else {
            ToastUtils.show(context, result.getMessage());
        }
    }

    public void login(String account, String password) {
        execute(apiService.login(account, password), "USER_LOGIN_TASK");
    }

    public void sendResetEmail(String email) {
        execute(apiService.sendResetEmail(email), "SEND_RESET_EMAIL_TASK");
    }
}
