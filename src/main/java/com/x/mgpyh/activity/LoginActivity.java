/*
 * Signs the user in by email and password through LoginTask and reports both the attempt and a
 * success to EventTracker. On success the presenter calls onLoggedIn, which closes the screen. The
 * toolbar menu offers a forgotten-password screen instead.
 */
package com.x.mgpyh.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.x.mgpyh.R;
import com.x.mgpyh.base.BaseToolBarActivity;
import com.x.mgpyh.callback.UserCallback;
import com.x.mgpyh.model.UserData;
import com.x.mgpyh.request.EventTracker;
import com.x.mgpyh.request.LoginTask;
import com.x.mgpyh.ui.Navigator;

import me.darkeet.android.util.KeyboardUtils;

public class LoginActivity extends BaseToolBarActivity implements UserCallback {

    @Bind(R.id.id_email_editText)
    EditText mEmailEditText;
    @Bind(R.id.id_password_editText)
    EditText mPasswordEditText;

    private LoginTask loginPresenter;
    private EventTracker trackPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        loginPresenter = new LoginTask(this, this);
        trackPresenter = new EventTracker(this, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @OnClick(R.id.id_login_button)
    public void onLoginEvent() {
        KeyboardUtils.hideSoftInput(mPasswordEditText);
        String email = mEmailEditText.getText().toString();
        String pwd = mPasswordEditText.getText().toString();

        loginPresenter.login(email, pwd);

        trackPresenter.track("", 0, "attemptlog", 0.0, "email", "");
    }

    @OnClick(R.id.id_clear_imageView)
    public void onClearEditEvent() {
        mEmailEditText.clearFocus();
        mEmailEditText.setText("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.id_menu_forget) {
            // Opens the password reset screen and then leaves this screen too.
            Navigator.openForgetPwd(this);
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoggedIn(UserData data) {
        trackPresenter.track("", 0, "logsuccess", 0.0, "", "");
        onBackPressed();
    }

}
