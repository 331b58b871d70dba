/*
 * Runs a login dialog pinned to the bottom of the screen, offering phone-code, email, QQ, Weibo
 * and WeChat sign-in. For a phone code, the send button starts a 60-second countdown and asks
 * CaptchaLoginTask for a captcha. onCaptchaLoaded then runs the Geetest dialog, and a passing
 * result requests the code for the phone number saved earlier. Social clicks, login results and
 * progress come back through overridden callback methods, which track events, show or hide a
 * progress dialog and close the dialog on success. Activity results are passed on to
 * UMShareHelper.
 */
package com.x.mgpyh.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.geetest.android.sdk.GtDialog;
import com.umeng.sharekit.UMShareHelper;
import com.x.mgpyh.R;
import com.x.mgpyh.base.BaseDialogFragment;
import com.x.mgpyh.callback.UserProfileCallback;
import com.x.mgpyh.model.UserData;
import com.x.mgpyh.request.CaptchaLoginTask;
import com.x.mgpyh.request.EventTracker;
import com.x.mgpyh.request.SocialLoginPresenter;
import com.x.mgpyh.ui.Navigator;
import com.x.mgpyh.widget.UISocialView;

import java.util.HashMap;
import java.util.Map;

import me.darkeet.android.util.KeyboardUtils;
import me.darkeet.android.util.ToastUtils;

public class LoginFragment extends BaseDialogFragment implements UserProfileCallback {

    /**
     * Saved when the send button is pressed and read again once the captcha passes, so the code
     * goes to the number typed at that moment, not to later edits.
     */
    private String phoneNumber;
    /**
     * Created in onActivityCreated and cancelled in onDestroy.
     */
    private SendCodeTimer sendCodeTimer;

    private CaptchaLoginTask loginPresenter;
    private SocialLoginPresenter socialLoginPresenter;
    private EventTracker loginTracker;

    /**
     * Made on the first social login start and reused after that.
     */
    private ProgressDialog progressDialog;

    @Bind(R.id.id_phone_editText)
    EditText mPhoneEditText;
    @Bind(R.id.id_phone_code_editText)
    EditText mPhoneCodeEditText;
    @Bind(R.id.id_socail_login_view)
    UISocialView mSocialView;
    @Bind(R.id.id_send_code_button)
    TextView mGetCodeTextView;

    /**
     * Runs the Geetest captcha dialog; only a true result with its validate JSON leads to a
     * phone-code request.
     */
    private void startGeetestVerify(String gt, String challenge, boolean success) {
        new GtDialog(getActivity(), gt, challenge, success).setGtListener(
                new GtDialog.GtListener() {
                    @Override
                    public void gtCallClose() {
                    }

                    @Override
                    public void gtCallReady(Boolean ready) {
                    }

                    @Override
                    public void gtResult(boolean result, String validate) {
                        if (result) {
                            // validate holds JSON whose three geetest_ fields are forwarded under
                            // the same names; fastjson's getString gives null for a field that is
                            // absent.
                            JSONObject object = JSON.parseObject(validate);
                            Map<String, String> params = new HashMap<>();
                            params.put("geetest_challenge", object.getString("geetest_challenge"));
                            params.put("geetest_validate", object.getString("geetest_validate"));
                            params.put("geetest_seccode", object.getString("geetest_seccode"));
                            loginPresenter.requestPhoneCode(phoneNumber, params);
                        }
                    }

                    @Override
                    public void gtError() {
                    }
                });

    }

    /**
     * Checks the phone number first, then the code, showing a toast only for the first empty
     * field, and returns true only when both are filled. For example, if both are empty, only the
     * phone message appears.
     */
    private boolean validateInput() {
        boolean status = false;
        if (TextUtils.isEmpty(mPhoneEditText.getText())) {
            ToastUtils.show(getActivity(), R.string.string_login_dialog_phone_no_message_text);
        } else if (TextUtils.isEmpty(mPhoneCodeEditText.getText())) {
            ToastUtils.show(getActivity(), R.string.string_login_dialog_phone_code_message_text);
        } else {
            status = true;
        }
        return status;
    }


    @Override
    public void onQQLoginClick() {
        socialLoginPresenter.loginWithQQ();
        // Records an "attemptlog" event tagged "qq"; the other login paths pass their own tag in
        // the same position.
        loginTracker.track("", 0, "attemptlog", 0.0, "qq", "");
    }

    public void showDialog(FragmentManager fragmentManager) {
        // Shows this dialog in the given manager under the tag "LoginFragment".
        show(fragmentManager, "LoginFragment");
    }

    @Override
    public void onLoggedIn(UserData userData) {
        loginTracker.track("", 0, "logsuccess", 0.0, "", "");
        // A user flagged by isFix_username is sent to the nickname screen before this dialog
        // closes.
        if (userData.isFix_username()) {
            Navigator.openFixNickName(getActivity());
        }
        dismiss();
    }

    @Override
    public void onCaptchaLoaded(String gt, String challenge, int success) {
        // The int flag becomes a boolean: 1 gives true, and any other value gives false.
        startGeetestVerify(gt, challenge, success == 1);
    }

    @Override
    public void onWeiboLoginClick() {
        socialLoginPresenter.loginWithWeibo();
        loginTracker.track("", 0, "attemptlog", 0.0, "weibo", "");
    }

    @Override
    public void onWechatLoginClick() {
        socialLoginPresenter.loginWithWechat();
        loginTracker.track("", 0, "attemptlog", 0.0, "wechat", "");
    }

    @Override
    public void onSocialLoginStarted() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getText(R.string.string_login_social_loading_text));
            // The back key or a touch outside closes the progress dialog, but nothing here stops
            // the login itself.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        }
        progressDialog.show();
    }

    @Override
    public void onSocialLoginEnded() {
        // Does nothing if no progress dialog was ever made or if it is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onPhoneCodeSent() {
        // The code is on its way; the countdown started by the send button goes on.
        ToastUtils.show(getActivity(), R.string.string_login_send_code_success_text);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point the dialog exists. Its window gets a transparent background, is pinned to
        // the bottom, spans the full width and is only as tall as its content.
        Window window = this.getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // 60 * 1000 ms in total with a 1000 ms tick. The button shows whole seconds left, starting
        // near 59, and resets when the timer finishes.
        sendCodeTimer = new SendCodeTimer(60 * 1000, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to UMShareHelper without checking the request code.
        UMShareHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three helpers take this fragment as their callback.
        loginPresenter = new CaptchaLoginTask(getActivity(), this);
        socialLoginPresenter = new SocialLoginPresenter(getActivity(), this);
        loginTracker = new EventTracker(getActivity(), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        // The social view reports its button clicks back to this fragment.
        mSocialView.setLoginListener(this);
        return view;
    }

    @Override
    public void onDestroy() {
        sendCodeTimer.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.id_email_button)
    public void onEmailLoginEvent() {
        Navigator.openLogin(getActivity());
        dismiss();
    }

    @OnClick(R.id.id_send_code_button)
    public void onGetPhoneCodeEvent() {
        // Stored in the field for the captcha callback to use later.
        phoneNumber = mPhoneEditText.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(getActivity(), R.string.string_login_dialog_phone_no_message_text);
            return;
        }
        // The countdown starts at once, before any captcha or code request has finished, and each
        // tick keeps the button disabled.
        sendCodeTimer.start();
        loginPresenter.loadCaptcha();
        // 输入键盘
        KeyboardUtils.hideSoftInput(mPhoneEditText);
    }

    @OnClick(R.id.id_login_button)
    public void onLoginEvent() {
        if (validateInput()) {
            // Both fields are read again rather than using the saved phoneNumber, so whatever is
            // typed now is what gets sent.
            String phoneNo = mPhoneEditText.getText().toString();
            String phoneCode = mPhoneCodeEditText.getText().toString();

            loginPresenter.loginWithPhoneCode(phoneNo, phoneCode);
            loginTracker.track("", 0, "attemptlog", 0.0, "mobile", "");
            // 输入键盘
            KeyboardUtils.hideSoftInput(mPhoneCodeEditText);
        }
    }

    @OnClick(R.id.id_quit_button)
    public void onQuitEvent() {
        // Hides the keyboard for whichever view has focus, then closes the dialog.
        KeyboardUtils.hideSoftInput(getDialog().getCurrentFocus());
        dismiss();
    }

    /**
     * An inner class, so its callbacks reach the fragment's mGetCodeTextView: each tick keeps the
     * button disabled with a number on it, and the finish re-enables it with the send text.
     */
    class SendCodeTimer extends CountDownTimer {

        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mGetCodeTextView.setEnabled(true);
            mGetCodeTextView.setText(R.string.string_login_dialog_send_code_text);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mGetCodeTextView.setEnabled(false);
            // Whole seconds left, rounded down: 42500 ms shows 42.
            mGetCodeTextView.setText(String.valueOf(millisUntilFinished / 1000));
        }
    }

}
