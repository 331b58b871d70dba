/*
 * Shows the signed-in user's profile and a menu of account actions, switching the panel between
 * logged-in and logged-out layouts based on the user held by SessionManager. Clicks arrive through
 * onClickLoginEvent and onClickEvent, and while nobody is logged in every menu click is sent to
 * the login screen instead. Check-in results come back through onCheckin, profile changes arrive
 * as EventBus events that trigger refreshUserInfo, and logout and check-in are announced to other
 * screens as string events. Views are bound in onCreateView and first filled in onActivityCreated.
 */
package com.x.mgpyh.fragment;

import android.content.ClipData;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.bumptech.glide.Glide;
import com.umeng.sharekit.UMSocialHelper;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.x.mgpyh.R;
import com.x.mgpyh.app.GlobalContext;
import com.x.mgpyh.app.SessionManager;
import com.x.mgpyh.base.BaseFragment;
import com.x.mgpyh.callback.CheckinCallback;
import com.x.mgpyh.model.CheckinData;
import com.x.mgpyh.model.UserData;
import com.x.mgpyh.request.CheckinTask;
import com.x.mgpyh.tools.DeviceInfo;
import com.x.mgpyh.tools.ValueHolder;
import com.x.mgpyh.ui.Navigator;
import com.x.mgpyh.ui.SmileyParser;
import com.x.mgpyh.ui.ViewUtils;

import de.greenrobot.event.EventBus;

import me.darkeet.android.log.Logger;
import me.darkeet.android.rx.RxTransformers;
import me.darkeet.android.util.ClipboardUtils;
import me.darkeet.android.util.ToastUtils;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Implements CheckinCallback so the CheckinTask created in onCreate reports its result straight
 * back to this fragment.
 */
public class MineFragment extends BaseFragment implements CheckinCallback {
    // 个人中心
    @Bind(R.id.id_avatar_imageView)
    ImageView mAvatarImageView;
    @Bind(R.id.id_nickname_textView)
    TextView mNickNameTextView;
    @Bind(R.id.id_point_textView)
    TextView mPointTextView;
    @Bind(R.id.id_login_textView)
    TextView mLoginTextView;
    @Bind(R.id.id_recommend_friend_textView)
    TextView mFriendTextView;
    @Bind(R.id.id_user_logout_textView)
    TextView mUserLogoutTextView;
    @Bind(R.id.id_checkin_textView)
    TextView mCheckinTextView;
    @Bind(R.id.id_version_textView)
    TextView mVersionTextView;

    /**
     * Time in milliseconds of the version-row click that opened the current two-second window,
     * zero until the first click.
     */
    private long lastClickTime;
    private CheckinTask checkinPresenter;

    /**
     * Reads the current user from SessionManager and sets every user-dependent view, so it can be
     * called again after login, logout or profile updates. A null user gives the logged-out state:
     * placeholder avatar and login prompt shown, friend, logout and point rows hidden.
     */
    private void refreshUserInfo() {
        UserData userData = SessionManager.getInstance().getUser();
        if (userData != null) {
            mNickNameTextView.setText(userData.getUsername());
            mCheckinTextView.setText(getString(R.string.string_mine_checin_days_text, userData.getDays()));
            ViewUtils.loadAvatar(getActivity(), userData.getAvatar(), mAvatarImageView);
            mLoginTextView.setVisibility(View.GONE);
            mFriendTextView.setVisibility(View.VISIBLE);
            mUserLogoutTextView.setVisibility(View.VISIBLE);
            // The text is formatted with level, level image and total points, then run through
            // SmileyParser so it is set as a spannable rather than plain text.
            String pointText = getString(R.string.string_mine_point_and_level_text, userData.getLevel(), userData.getLevel_img(), userData.getAll_points());
            mPointTextView.setText(SmileyParser.toSmileySpannable(getActivity(), pointText));
            mPointTextView.setVisibility(View.VISIBLE);
        } else {
            mNickNameTextView.setText(R.string.string_mine_recommend_login_text);
            mCheckinTextView.setText(R.string.string_mine_checkin_text);
            mAvatarImageView.setImageResource(R.drawable.drawable_avatar_placeholder);
            mLoginTextView.setVisibility(View.VISIBLE);
            mFriendTextView.setVisibility(View.GONE);
            mUserLogoutTextView.setVisibility(View.GONE);
            mPointTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only on a second click within 2000 ms. Example: a click at t=10000 just records the
     * time, then a click at t=11500 (difference 1500, not above 2000) copies the device token to
     * the clipboard and shows version plus token. The else branch leaves lastClickTime alone, so
     * further quick clicks keep copying until a gap above 2000 ms starts a new window.
     */
    private void copyPushIdAndShowVersion() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > 2000) {
            lastClickTime = currentTime;
        } else {
            String pushId = SessionManager.getInstance().getDeviceToken();
            ClipboardUtils.copy(context, ClipData.newPlainText("PushID", pushId));
            mVersionTextView.setText(getString(R.string.string_mine_item_version_and_pushId_text, DeviceInfo.getInfo("vName"), pushId));
        }
    }

    /**
     * 清除缓存: Glide's memory cache here, its disk cache off the main thread, then the toast.
     */
    private void clearCache() {
        // Glide requires clearMemory on the main thread, which is why it runs here rather than
        // inside the map step.
        Glide.get(context).clearMemory();
        Observable.just(Glide.get(context)).map(new Func1<Glide, Glide>() {
            @Override
            public Glide call(Glide glide) {
                // Glide refuses clearDiskCache on the main thread, so this step runs on whichever
                // thread applySchedulers subscribes on.
                glide.clearDiskCache();
                return glide;
            }
        }).compose(RxTransformers.<Glide>applySchedulers()).subscribe(new Action1<Glide>() {
            @Override
            public void call(Glide glide) {
                // The toast comes after the disk step has returned, so it confirms both caches
                // were cleared.
                ToastUtils.show(context, R.string.string_mine_clear_cache_finished_text);
            }
        });
    }

    /**
     * Builds a web share card with title, description and the launcher icon as thumbnail, then
     * hands it to UMSocialHelper's share board with no callback.
     */
    private void shareApp() {
        String url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.x.mgpyh";
        UMWeb web = new UMWeb(url);
        web.setTitle("给你推荐这个APP");
        web.setDescription("买个便宜货，一个省钱省时间的APP，我的好物都是这找的。");
        web.setThumb(new UMImage(context, R.mipmap.ic_launcher));
        UMSocialHelper.getInstance().shareBoardContentTask(context, web, null);
    }

    /**
     * 退出登录提示
     */
    private void confirmLogout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.string_mine_confirm_exit_login_text);
        // The cancel button has no listener, so it only dismisses the dialog and the session is
        // kept.
        builder.setNegativeButton(R.string.string_common_cancel, null);
        // Order matters here. The session is cleared first so refreshUserInfo finds no user and
        // switches to the logged-out layout. The Alibc logout result arrives later through its
        // callback. "user_logout" is passed to EventBus.getDefault().post last.
        builder.setPositiveButton(R.string.string_common_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SessionManager.getInstance().logout();
                refreshUserInfo();
                logoutAlibc();

                EventBus.getDefault().post("user_logout");
            }
        });
        builder.show();
    }

    /**
     * Ends the Alibc session only if one exists. Success and failure are just logged and do not
     * touch this screen, which refreshUserInfo has already updated.
     */
    private void logoutAlibc() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        if (alibcLogin.isLogin()) {
            alibcLogin.logout(new AlibcLoginCallback() {

                @Override
                public void onSuccess(int code, String msg, String userId) {
                    Logger.log("退出阿里百川授权");
                }

                @Override
                public void onFailure(int code, String msg) {
                    Logger.log("退出阿里百川失败：" + msg);
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The check-in dialog is shown for every result, but only a successful check status updates
     * the day count and posts "user_update" for other screens.
     */
    @Override
    public void onCheckin(CheckinData checkinData) {
        CheckinFragment checkinFragment = new CheckinFragment();
        checkinFragment.setCheckinData(checkinData);
        checkinFragment.showDialog(getChildFragmentManager());
        if (checkinData.isCheck_status()) {
            EventBus.getDefault().post("user_update");
            mCheckinTextView.setText(getString(R.string.string_mine_checin_days_text, checkinData.getDays()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister(this) in onDestroy. Both calls follow the fragment's lifetime, not
        // the view's.
        EventBus.getDefault().register(this);
        checkinPresenter = new CheckinTask(context, this);
        FeedbackAPI.init(GlobalContext.getInstance(), "YOUR_FEEDBACK_APP_KEY");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here, after onCreateView has bound the views, so the first fill never meets null
        // fields.
        refreshUserInfo();
        mVersionTextView.setText(getString(R.string.string_mine_item_version_text, DeviceInfo.getInfo("vName")));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Also the fallback in onClickEvent for logged-out users, so the login screen opens from any
     * menu row.
     */
    @OnClick(R.id.id_avatar_imageView)
    public void onClickLoginEvent() {
        if (!SessionManager.getInstance().isLoggedIn()) {
            Navigator.showLogin(getChildFragmentManager());
        } else {
            Navigator.openProfile(context);
        }
    }

    /**
     * Every listed row passes the login check first, even ones like clear cache or check update
     * that don't use the session, and the version row must stay listed for the two-click push-id
     * copy to work.
     */
    @OnClick({R.id.id_good_price_textView, R.id.id_message_textView, R.id.id_recommend_friend_textView,
            R.id.id_disclose_textView, R.id.id_user_logout_textView, R.id.id_push_setting_textView,
            R.id.id_checkin_textView, R.id.id_collect_textView, R.id.id_feedback_textView,
            R.id.id_clear_cache_textView, R.id.id_check_update_textView, R.id.id_version_textView})
    public void onClickEvent(View v) {
        if (!SessionManager.getInstance().isLoggedIn()) {
            onClickLoginEvent();
            return;
        }
        switch (v.getId()) {
            case R.id.id_message_textView:
                Navigator.openMessage(context, 0);
                break;
            case R.id.id_good_price_textView:
                Navigator.openGoodPrice(context);
                break;
            case R.id.id_recommend_friend_textView:
                shareApp();
                break;
            case R.id.id_disclose_textView:
                Navigator.openDisClose(context);
                break;
            case R.id.id_user_logout_textView:
                confirmLogout();
                break;
            case R.id.id_checkin_textView:
                checkinPresenter.checkIn();
                break;
            case R.id.id_push_setting_textView:
                Navigator.openPushSetting(context);
                break;
            case R.id.id_collect_textView:
                Navigator.openCollect(context);
                break;
            case R.id.id_feedback_textView:
                Navigator.openFeedBack(context);
                break;
            case R.id.id_clear_cache_textView:
                clearCache();
                break;
            case R.id.id_check_update_textView:
                Navigator.openUri(context, "http://a.app.qq.com/o/simple.jsp?pkgname=com.x.mgpyh");
                break;
            case R.id.id_version_textView:
                copyPushIdAndShowVersion();
                break;
        }
    }

    /**
     * EventBus delivers ValueHolder events here on the main thread. Only the "user_profile" tag is
     * handled, and the string events this fragment posts never reach it because it has no String
     * handler.
     */
    public void onEventMainThread(ValueHolder holder) {
        String tag = holder.getValue();
        if (TextUtils.equals("user_profile", tag)) {
            refreshUserInfo();
        }
    }
}
