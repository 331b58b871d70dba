package com.x.mgpyh.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.x.mgpyh.R;
import com.x.mgpyh.base.BaseToolBarActivity;

/**
 * The clear button empties the email field and drops its focus.
 */
public class ForgetPwdActivity extends BaseToolBarActivity {

    @Bind(R.id.id_email_editText)
    EditText mEmailEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.id_clear_imageView)
    public void onClearEditEvent() {
        mEmailEditText.clearFocus();
        mEmailEditText.setText("");
    }

    @OnClick(R.id.id_send_email_button)
    public void onSendEmailEvent() {

    }
}
