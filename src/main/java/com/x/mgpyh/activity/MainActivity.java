/*
 * Hosts the app's four main pages in a ViewPager and switches between them with a row of radio
 * buttons. onCreate binds views, registers with the default EventBus and fills the pager in the
 * order home, recommend, hot, mine; onButtonClickEvent maps each button to one of those indexes.
 * The activity also acts as callback for its event tracker and presenters, which report back
 * through onHotUpdateChecked and the setting methods. String events posted on the bus drive login,
 * logout and profile updates. The back key needs two presses within 2000 ms to leave, and a
 * full-screen video consumes it first.
 */
package com.x.mgpyh.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.x.mgpyh.R;
import com.x.mgpyh.adapter.CommentPagerAdapter;
import com.x.mgpyh.app.SessionManager;
import com.x.mgpyh.base.BaseActivity;
import com.x.mgpyh.tools.ValueHolder;
import com.x.mgpyh.prefs.PreferenceStore;
import com.x.mgpyh.request.EventTracker;
import com.x.mgpyh.request.PushSettingTask;
import com.x.mgpyh.request.UserInfoTask;
import com.x.mgpyh.fragment.HomepageFragment;
import com.x.mgpyh.fragment.HotFragment;
import com.x.mgpyh.fragment.MineFragment;
import com.x.mgpyh.fragment.RecommendFragment;
import com.x.mgpyh.callback.ToggleCallback;
import com.x.mgpyh.callback.SettingCallback;
import com.x.mgpyh.model.SettingData;
import com.x.mgpyh.model.UserData;
import com.x.mgpyh.widget.MsgRadioButton;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;

import me.darkeet.android.log.Logger;
import me.darkeet.android.permission.PermissionHelper;
import me.darkeet.android.util.ToastUtils;

public class MainActivity extends BaseActivity
        implements ToggleCallback, SettingCallback {

    /**
     * Time in ms of the back press that last showed the exit toast; it starts at 0, so the first
     * press always shows the toast.
     */
    private long lastBackPressTime;
    private CommentPagerAdapter pagerAdapter;
    private EventTracker tracker;
    private PushSettingTask pushSettingPresenter;
    private UserInfoTask userInfoPresenter;

    /**
     * Fields are package-private so the generated MainActivity$$ViewBinder in the same package can
     * assign them.
     */
    @Bind(R.id.id_viewPager) ViewPager mViewPager;
    @Bind(R.id.id_mine_button) RadioButton mMineButton;
    @Bind(R.id.id_maintab_view) RadioGroup mRadioGroup;
    @Bind(R.id.id_sale_button) MsgRadioButton mMsgButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Registration is paired with the unregister in onDestroy; onEvent(String) receives the
        // posted strings.
        EventBus.getDefault().register(this);
        FragmentManager fm = getSupportFragmentManager();
        pagerAdapter = new CommentPagerAdapter(this, fm);
        // The order of addPage fixes the page indexes used in onButtonClickEvent: 0 home, 1
        // recommend, 2 hot, 3 mine.
        pagerAdapter.addPage(HomepageFragment.class, null);
        pagerAdapter.addPage(RecommendFragment.class, null);
        pagerAdapter.addPage(HotFragment.class, null);
        pagerAdapter.addPage(MineFragment.class, null);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setEnabled(false);
        // With four pages, a limit of 4 keeps every page other than the current one retained
        // instead of recreated.
        mViewPager.setOffscreenPageLimit(4);
        // Checking the home button matches the pager's initial page 0.
        mRadioGroup.check(R.id.id_home_button);

        mMsgButton.setCircleColor(R.color.color_red);
        tracker = new EventTracker(this, this);
        pushSettingPresenter = new PushSettingTask(this, this);
        // The presenters must exist before refreshUserState and showMessageRemind run, since
        // showMessageRemind calls userInfoPresenter.
        userInfoPresenter = new UserInfoTask(this, this);
        userInfoPresenter.loadUser();
        tracker.start();

        refreshUserState();
        showMessageRemind();

        // Request code 256 identifies this request when the result comes back through
        // onRequestPermissionsResult.
        PermissionHelper.with(this)
                .permissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .requestCode(256)
                .request();
    }

    @Override
    protected void onDestroy() {
        AlibcTradeSDK.destory();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it handled leaving full-screen video; only
        // otherwise does the activity take the default back action.
        if (!StandardGSYVideoPlayer.backFromWindowFull(this)) {
            super.onBackPressed();
        }
    }

    /**
     * Events user_login, user_logout and user_update are handled; any other string is ignored.
     * Login also resends push settings, logout only resets the tab label.
     */
    public void onEvent(String event) {
        if (TextUtils.equals(event, "user_login")) {
            refreshUserState();
            pushSettingPresenter.resendPushSetting();
        } else if (TextUtils.equals(event, "user_logout")) {
            mMineButton.setText(R.string.string_main_tab_unlogin_text);
        } else if (TextUtils.equals(event, "user_update")) {
            userInfoPresenter.loadUser();
        }
    }

    @Override
    public void onHotUpdateChecked(boolean hasUpdate) {
        // true shows the reminder dot on the sale button; it is cleared when that button is
        // clicked.
        mMsgButton.setMsgRemind(hasUpdate);
        Logger.log(hasUpdate + "");
    }

    @Override
    public void onPushSettingSaved(SettingData data) {

    }

    @Override
    public void onPushPeriodPicked(String start, String end) {
    }

    /**
     * Each button selects its page without animation; the sale button opens page 1 and also clears
     * its reminder dot.
     */
    @OnClick({R.id.id_home_button, R.id.id_sale_button, R.id.id_hot_button, R.id.id_mine_button})
    public void onButtonClickEvent(RadioButton v) {
        switch (v.getId()) {
            case R.id.id_home_button:
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.id_sale_button:
                mMsgButton.setMsgRemind(false);
                mViewPager.setCurrentItem(1, false);
                break;
            case R.id.id_hot_button:
                mViewPager.setCurrentItem(2, false);
                break;
            case R.id.id_mine_button:
                mViewPager.setCurrentItem(3, false);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A full-screen video takes every key first, so the exit logic below never runs while it
        // is shown.
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: lastBackPressTime 0, press at 10000 ms gives 10000 > 2000, so the toast
            // shows and 10000 is stored; a press at 11500 gives 1500 and leaves; a press at 12500
            // instead gives 2500 and shows the toast again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.show(this, R.string.string_main_back_message_text);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                onBackPressed();
            }
            // The back key is consumed in both branches so super.onKeyDown never handles it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * show message red remind for recommend view
     */
    private void showMessageRemind() {
        // fetch last update time
        String updateTime = PreferenceStore.getLastTime(this);
        // With no stored time there is nothing to compare against, so the dot is shown directly;
        // otherwise the presenter checks and answers through onHotUpdateChecked.
        if (updateTime != null) {
            userInfoPresenter.checkHotUpdate(updateTime);
        } else {
            mMsgButton.setMsgRemind(true);
        }
    }

    /**
     * refresh user state
     */
    public void refreshUserState() {
        // When logged in, the push client is given the username as alias and the token as user
        // account.
        if (SessionManager.getInstance().isLoggedIn()) {
            mMineButton.setText(R.string.string_main_tab_mine_text);
            UserData data = SessionManager.getInstance().getUser();
            MiPushClient.setAlias(this, data.getUsername(), null);
            MiPushClient.setUserAccount(this, data.getToken(), null);
        } else {
            mMineButton.setText(R.string.string_main_tab_unlogin_text);
        }
        // Posted in both branches so subscribers refresh the profile after login and logout alike.
        ValueHolder<String> holder = new ValueHolder<>("user_profile");
        EventBus.getDefault().post(holder);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so PermissionHelper can handle the result of the request made in onCreate.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
