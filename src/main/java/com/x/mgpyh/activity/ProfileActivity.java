/*
 * Shows and edits the profile of the logged-in user. onCreate binds the views and fills them from
 * SessionManager through refreshProfile, which leaves the screen when nobody is logged in. The
 * ViewFlipper holds the display at child 0 and a nickname editor: tapping the username flips to
 * the editor, a saved nickname flips back, and back press flips back before it leaves. Nickname
 * edits and avatar uploads go through UserProfileTask. Its callbacks refresh the views and post a
 * "user_profile" ValueHolder on the default EventBus.
 */
package com.x.mgpyh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.x.mgpyh.R;
import com.x.mgpyh.app.SessionManager;
import com.x.mgpyh.base.BaseToolBarActivity;
import com.x.mgpyh.callback.UserActionCallback;
import com.x.mgpyh.tools.ValueHolder;
import com.x.mgpyh.model.UserData;
import com.x.mgpyh.request.UserProfileTask;
import com.x.mgpyh.ui.ViewUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import me.darkeet.android.permission.PermissionHelper;
import me.darkeet.android.util.KeyboardUtils;
import me.darkeet.android.util.ToastUtils;

public class ProfileActivity extends BaseToolBarActivity implements UserActionCallback {
    @Bind(R.id.id_avatar_imageView)
    ImageView mAvatarImageView;
    @Bind(R.id.id_username_textView)
    TextView mUserNameTextView;
    @Bind(R.id.id_viewflipper)
    ViewFlipper mViewFlipper;
    @Bind(R.id.id_nickname_editText)
    EditText mNickNameEditText;
    private UserProfileTask presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        presenter = new UserProfileTask(this, this);
        refreshProfile();
    }

    private void refreshProfile() {
        // Runs after ButterKnife.bind in onCreate, since both branches use bound views,
        // onBackPressed included.
        if (SessionManager.getInstance().isLoggedIn()) {
            UserData user = SessionManager.getInstance().getUser();
            mUserNameTextView.setText(user.getUsername());
            mNickNameEditText.setText(user.getUsername());
            // Places the cursor after the prefilled name so typing appends to it.
            mNickNameEditText.setSelection(mNickNameEditText.getText().length());
            // Loads the avatar URL resized to 48 by 48 into the bound image view.
            ViewUtils.loadResized(this, user.getAvatar(),
                    48, 48, mAvatarImageView);
        } else {
            // With the flipper on child 0 this closes the screen; if the editor is showing, it
            // only flips back.
            onBackPressed();
        }
    }

    private void pickAvatar() {
        // Request code 256 comes back through onRequestPermissionsResult, which hands it to
        // PermissionHelper.
        PermissionHelper.with(this).permissions(new String[]{"android.permission.CAMERA"})
                .requestCode(256)
                .request();
    }

    @OnClick({R.id.id_avatar_imageView, R.id.id_nickname_ok_button, R.id.id_username_textView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_avatar_imageView:
                pickAvatar();
                break;
            case R.id.id_nickname_ok_button:
                saveNickname();
                break;
            case R.id.id_username_textView:
                // From the display child this shows the nickname editor; onBackPressed or a saved
                // nickname returns.
                mViewFlipper.showNext();
                break;
        }
    }

    private void saveNickname() {
        String nickName = mNickNameEditText.getText().toString();
        // An empty name is ignored and the keyboard stays open; otherwise the keyboard is hidden
        // while the request runs.
        if (!TextUtils.isEmpty(nickName)) {
            presenter.editNickName(nickName);
            KeyboardUtils.hideSoftInput(mNickNameEditText);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permission, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        // Forwarding lets PermissionHelper match its request code 256 to the result.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permission,
                grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 66 with RESULT_OK is handled. The intent carries an ArrayList of paths
        // under "outputList", and only its first entry is uploaded.
        if (resultCode == RESULT_OK && requestCode == 66) {
            ArrayList<String> outputList = (ArrayList<String>) data.getSerializableExtra("outputList");
            presenter.uploadAvatar(outputList.get(0));
        }
    }

    @Override
    public void onNickNameEdited(UserData user) {
        // Reloads the name from SessionManager before flipping back from the editor to the
        // display.
        refreshProfile();
        mViewFlipper.showPrevious();
        EventBus.getDefault().post(new ValueHolder<>("user_profile"));
        ToastUtils.show(this, R.string.string_modify_nickname_success_text);
    }

    @Override
    public void onAvatarUploaded(UserData user) {
        refreshProfile();
        EventBus.getDefault().post(new ValueHolder<>("user_profile"));
    }

    @Override
    public void onBackPressed() {
        // Child 0 is the display, so back leaves only from there and otherwise returns from the
        // editor.
        if (mViewFlipper.getDisplayedChild() == 0) {
            super.onBackPressed();
        } else {
            mViewFlipper.showPrevious();
        }
    }
}
