package com.x.mgpyh.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.x.mgpyh.R;
import com.x.mgpyh.base.BaseToolBarActivity;
import com.x.mgpyh.request.LoginTask;

/**
 * The clear button empties the email field and drops its focus; the send button asks the server
 * to mail a password reset to the address.
 */
public class ForgetPwdActivity extends BaseToolBarActivity {

    @Bind(R.id.id_email_editText)
    EditText mEmailEditText;

    private LoginTask loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        ButterKnife.bind(this);

        loginPresenter = new LoginTask(this, null);
    }

    @OnClick(R.id.id_clear_imageView)
    public void onClearEditEvent() {
        mEmailEditText.clearFocus();
        mEmailEditText.setText("");
    }

    @OnClick(R.id.id_send_email_button)
    public void onSendEmailEvent() {
        loginPresenter.sendResetEmail(mEmailEditText.getText().toString());
    }
}
