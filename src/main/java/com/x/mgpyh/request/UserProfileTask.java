/*
 * Edits the user's nickname and uploads a new avatar. Each successful reply carries the updated
 * user, which replaces the session user before the view is told.
 */
package com.x.mgpyh.request;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.x.mgpyh.app.SessionManager;
import com.x.mgpyh.callback.UserActionCallback;
import com.x.mgpyh.model.HttpResult;
import com.x.mgpyh.model.UserData;

import java.io.File;

import me.darkeet.android.util.ToastUtils;

public class UserProfileTask extends ApiPresenter<UserActionCallback> {
    public UserProfileTask(Context context, UserActionCallback view) {
        super(context, view);
    }

    public void editNickName(String nickName) {
        execute(apiService.editNickName(nickName), "EDIT_NICK_NAME_TASK");
    }

    public void uploadAvatar(String avatar) {
        // The avatar argument is a local file path; the file is not opened here but is read when
        // the request body is written.
        File file = new File(avatar);
        // The whole file is sent as the body with the multipart/form-data media type.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        execute(apiService.uploadAvatar(body), "EDIT_USER_AVATAR_TASK");
    }

    @Override
    public void onSuccess(String taskId, HttpResult result) {
        if (result.isSuccess()) {
            if (taskId.equals("EDIT_NICK_NAME_TASK")) {
                UserData user = JSON.parseObject(result.getData().toString(), UserData.class);
                // Storing the user first means anything that reads the session when the view
                // reacts already sees the new nickname.
                SessionManager.getInstance().setUser(user);
                view.onNickNameEdited(user);
            } else if (taskId.equals("EDIT_USER_AVATAR_TASK")) {
                UserData user = JSON.parseObject(result.getData().toString(), UserData.class);
                SessionManager.getInstance().setUser(user);
                view.onAvatarUploaded(user);
            }
        } else {
            ToastUtils.show(context, result.getMessage());
        }
    }

}
