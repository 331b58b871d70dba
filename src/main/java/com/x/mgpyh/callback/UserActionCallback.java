/*
 * Returns the updated UserData after a nickname edit or avatar upload.
 */
package com.x.mgpyh.callback;

import com.x.mgpyh.model.UserData;

public interface UserActionCallback extends BaseCallback {
    void onNickNameEdited(UserData user);

    void onAvatarUploaded(UserData user);
}
