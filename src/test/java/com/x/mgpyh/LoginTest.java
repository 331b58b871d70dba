/*
 * Exercises the app's login and logout flows under Robolectric. Each test starts logged out with a
 * freshly set-up MainActivity and reaches the login dialog through the mine tab's avatar. It then
 * fills EditTexts, clicks, and waits for a toast, for the session state or for the next started
 * activity. Screens the app opens by intent are built from that captured Intent, so they receive
 * whatever extras the app supplied. SessionManager is a singleton shared by every test, so setup
 * and teardown both log out.
 */
package com.x.mgpyh;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.x.mgpyh.activity.FixNickNameActivity;
import com.x.mgpyh.activity.ForgetPwdActivity;
import com.x.mgpyh.activity.LoginActivity;
import com.x.mgpyh.activity.MainActivity;
import com.x.mgpyh.app.SessionManager;
import com.x.mgpyh.fragment.LoginFragment;
import com.x.mgpyh.fragment.MineFragment;
import com.x.mgpyh.model.SettingData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in from the mine tab (phone code, social, e-mail and password, password reset), fixing
 * the nickname of a new user, and logging out.
 */
public class LoginTest extends AppTest {

    /**
     * Rebuilt before every test; logoutFromMineTab replaces it so that its first layout sees an
     * existing session.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void openMain() {
        // Logging out before the build makes MainActivity start from the logged-out mine tab,
        // whatever the session singleton held before.
        logOut();
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void closeMain() {
        // The lifecycle is run through to destroy before the session is cleared, so the activity
        // is gone when logOut changes the shared state.
        main.pause().stop().destroy();
        logOut();
    }

    @Test
    public void phoneLoginWithSentCode() {
        // A local setting object is installed so that, after login, reference inequality shows the
        // session's setting was replaced; its period is then checked to survive the replacement.
        final SettingData setting = new SettingData();
        setting.setPush_time_period("08:00--22:00");
        SessionManager.getInstance().setSetting(setting);
        LoginFragment dialog = openLoginDialog();
        type(dialog.getView(), R.id.id_phone_editText, "13800000001");
        TextView sendCode = (TextView) dialog.getView().findViewById(R.id.id_send_code_button);
        click(sendCode);
        waitForToast("验证码已发送");
        // After the sent-code toast the send button must report disabled.
        assertFalse(sendCode.isEnabled());

        // A wrong code must yield the error toast and no session; the same dialog and fields are
        // then reused for the accepted code.
        type(dialog.getView(), R.id.id_phone_code_editText, "000000");
        click(dialog.getView().findViewById(R.id.id_login_button));
        waitForToast("验证码错误");
        assertFalse(SessionManager.getInstance().isLoggedIn());

        type(dialog.getView(), R.id.id_phone_code_editText, "123456");
        click(dialog.getView().findViewById(R.id.id_login_button));
        // Login finishes asynchronously, so the session is polled rather than asserted right after
        // the click.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return SessionManager.getInstance().isLoggedIn();
            }
        });
        assertEquals("小明", SessionManager.getInstance().getUser().getUsername());
        // Once login succeeds the tag no longer resolves in the mine page's child fragment
        // manager, and the tab shows the logged-in label.
        assertNull(mine().getChildFragmentManager().findFragmentByTag("LoginFragment"));
        assertEquals("我的", mineTab().getText().toString());
        // The setting may arrive after the user, so the test waits for it to stop being the local
        // object before reading its period.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return SessionManager.getInstance().getSetting() != setting;
            }
        });
        assertEquals("08:00--22:00", SessionManager.getInstance().getSetting().getPush_time_period());
    }

    @Test
    public void newPhoneUserFixesNickname() {
        LoginFragment dialog = openLoginDialog();
        type(dialog.getView(), R.id.id_phone_editText, "13900000013");
        click(dialog.getView().findViewById(R.id.id_send_code_button));
        waitForToast("验证码已发送");
        type(dialog.getView(), R.id.id_phone_code_editText, "123456");
        click(dialog.getView().findViewById(R.id.id_login_button));
        // With a correct code this number leads to FixNickNameActivity instead of only closing the
        // dialog; that activity is built from the captured intent.
        Intent next = nextActivity();
        assertEquals(FixNickNameActivity.class.getName(), next.getComponent().getClassName());

        final FixNickNameActivity fix = Robolectric.buildActivity(FixNickNameActivity.class, next).setup().get();
        type(fix.getWindow().getDecorView(), R.id.id_nickname_editText, "新人十三");
        click(fix.findViewById(R.id.id_register_complete_button));
        // The nickname screen finishing marks the save as done; after it the session user carries
        // the typed name and its fix_username flag is cleared.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return fix.isFinishing();
            }
        });
        assertEquals("新人十三", SessionManager.getInstance().getUser().getUsername());
        assertFalse(SessionManager.getInstance().getUser().isFix_username());
    }

    @Test
    public void emptyPhoneOrCodeIsNotSent() {
        LoginFragment dialog = openLoginDialog();
        click(dialog.getView().findViewById(R.id.id_send_code_button));
        // Validation happens without a round trip, so the toast is read at once; the still-enabled
        // send button shows no code went out.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getView().findViewById(R.id.id_send_code_button).isEnabled());

        type(dialog.getView(), R.id.id_phone_editText, "13800000001");
        // With a phone number but no code, the login button is refused with its own toast.
        click(dialog.getView().findViewById(R.id.id_login_button));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedSocialLoginHidesProgress() {
        LoginFragment dialog = openLoginDialog();
        ViewGroup social = (ViewGroup) dialog.getView().findViewById(R.id.id_socail_login_view);
        // The first entry of the social row is tapped; the progress dialog it raises must be
        // dismissed when the attempt ends, and no session may result.
        social.getChildAt(0).performClick();
        final Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !progress.isShowing();
            }
        });
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void passwordLoginFromEmailButton() {
        LoginFragment dialog = openLoginDialog();
        // The e-mail button hands over to LoginActivity, whose wrong-password toast and then
        // successful finish are checked in turn.
        click(dialog.getView().findViewById(R.id.id_email_button));
        Intent next = nextActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        View screen = login.getWindow().getDecorView();
        type(screen, R.id.id_email_editText, "demo@example.com");
        type(screen, R.id.id_password_editText, "wrong");
        click(login.findViewById(R.id.id_login_button));
        waitForToast("账号或密码错误");
        assertFalse(SessionManager.getInstance().isLoggedIn());

        type(screen, R.id.id_password_editText, "demo123");
        click(login.findViewById(R.id.id_login_button));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        assertEquals("demo", SessionManager.getInstance().getUser().getUsername());
        // mineTab still reads the MainActivity built in setup, so a login made in another activity
        // must reach the already running tab.
        assertEquals("我的", mineTab().getText().toString());
    }

    @Test
    public void forgotPasswordSendsResetMail() {
        // LoginActivity is built without an intent here; its forget-password menu item leads to
        // ForgetPwdActivity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(login).clickMenuItem(R.id.id_menu_forget);
        Intent next = nextActivity();
        assertEquals(ForgetPwdActivity.class.getName(), next.getComponent().getClassName());

        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, next).setup().get();
        type(forget.getWindow().getDecorView(), R.id.id_email_editText, "demo@example.com");
        click(forget.findViewById(R.id.id_send_email_button));
        waitForToast("重置密码邮件已发送至 demo@example.com");
    }

    @Test
    public void logoutFromMineTab() {
        // logIn runs after setup already built MainActivity, so the activity is torn down and
        // rebuilt to start from the logged-in mine tab.
        logIn();
        main.pause().stop().destroy();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("我的", mineTab().getText().toString());
        click(mineTab());
        click(mine().getView().findViewById(R.id.id_user_logout_textView));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Logout goes through the confirmation dialog's positive button; the assertions then check
        // the session, the tab label and that the mine page swapped back to its login prompt.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertEquals("未登录", mineTab().getText().toString());
        assertEquals(View.VISIBLE, mine().getView().findViewById(R.id.id_login_textView).getVisibility());
        assertEquals(mine().getString(R.string.string_mine_recommend_login_text),
                ((TextView) mine().getView().findViewById(R.id.id_nickname_textView)).getText().toString());
        assertEquals(View.GONE, mine().getView().findViewById(R.id.id_user_logout_textView).getVisibility());
    }

    private TextView mineTab() {
        return (TextView) main.get().findViewById(R.id.id_mine_button);
    }

    private MineFragment mine() {
        return fragment(main.get(), MineFragment.class);
    }

    /** The mine tab's avatar, tapped while logged out, opens the login dialog. */
    private LoginFragment openLoginDialog() {
        // The tab is clicked first so the avatar looked up belongs to the shown mine page.
        click(mineTab());
        click(mine().getView().findViewById(R.id.id_avatar_imageView));
        // Null here means the avatar did not open the dialog, as happens while a user is logged in
        // and the avatar opens the profile instead.
        return (LoginFragment) mine().getChildFragmentManager().findFragmentByTag("LoginFragment");
    }

    /**
     * Sets the text directly, without key events; a view with this id that is not an EditText
     * fails with a ClassCastException.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The next screen the app opened, past MainActivity's permission request. */
    private static Intent nextActivity() {
        // A one-element array carries the intent out of the anonymous Callable, whose captured
        // locals must be effectively final.
        final Intent[] next = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Each poll pops one started intent; intents without a component, such as an
                // implicit request, are dropped and polling goes on.
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next[0] != null && next[0].getComponent() != null;
            }
        });
        return next[0];
    }
}
