/*
 * Lets the user change their nickname: the typed name goes to UserProfileTask, and when it reports
 * back through either callback the screen closes.
 */
package com.x.mgpyh.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.x.mgpyh.R;
import com.x.mgpyh.base.BaseToolBarActivity;
import com.x.mgpyh.callback.UserActionCallback;
import com.x.mgpyh.model.UserData;
import com.x.mgpyh.request.UserProfileTask;

import me.darkeet.android.util.KeyboardUtils;

public class FixNickNameActivity extends BaseToolBarActivity implements UserActionCallback {

    @Bind(R.id.id_nickname_editText)
    EditText mNickNameEditText;

    private UserProfileTask presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname);
        ButterKnife.bind(this);

        presenter = new UserProfileTask(this, this);
    }

    @OnClick(R.id.id_clear_imageView)
    public void onClearEditEvent() {
        mNickNameEditText.clearFocus();
        mNickNameEditText.setText("");
        KeyboardUtils.hideSoftInput(mNickNameEditText);
    }

    @OnClick(R.id.id_register_complete_button)
    public void onRegisterEvent() {
        String nickName = mNickNameEditText.getText().toString();
        // Only a zero-length name is skipped, and then the keyboard stays open; a name made only
        // of spaces, such as "  ", passes and is sent.
        if (!TextUtils.isEmpty(nickName)) {
            presenter.editNickName(nickName);
            KeyboardUtils.hideSoftInput(mNickNameEditText);
        }
    }

    @Override
    public void onNickNameEdited(UserData user) {
        onBackPressed();
    }

    /**
     * Closes the screen just as a nickname edit does, since both results arrive through the same
     * presenter callback interface.
     */
    @Override
    public void onAvatarUploaded(UserData user) {
        onBackPressed();
    }

}
