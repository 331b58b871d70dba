/*
 * Static helpers that start the app's screens; most build an explicit Intent for one activity, add
 * the extras it needs and start it from the given context. openPost and openLink act as
 * dispatchers: a post's type picks a detail screen or an outside link, and openLink chooses
 * between the trade page opened through the Alibaba trade SDK and the in-app web view. The class
 * holds no fields, so every call is independent.
 */
package com.x.mgpyh.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.x.mgpyh.activity.CollectActivity;
import com.x.mgpyh.activity.DisCloseActivity;
import com.x.mgpyh.activity.FeedBackActivity;
import com.x.mgpyh.activity.FixNickNameActivity;
import com.x.mgpyh.activity.ForgetPwdActivity;
import com.x.mgpyh.activity.GoodPriceActivity;
import com.x.mgpyh.activity.LoginActivity;
import com.x.mgpyh.activity.MainActivity;
import com.x.mgpyh.activity.MediaDetailActivity;
import com.x.mgpyh.activity.MessageActivity;
import com.x.mgpyh.activity.NewsDetailActivity;
import com.x.mgpyh.activity.PostDetailActivity;
import com.x.mgpyh.activity.PostResultActivity;
import com.x.mgpyh.activity.ProfileActivity;
import com.x.mgpyh.activity.PushSettingActivity;
import com.x.mgpyh.activity.SearchActivity;
import com.x.mgpyh.activity.WantDisCloseActivity;
import com.x.mgpyh.activity.WebViewActivity;
import com.x.mgpyh.callback2.TradeCallback;
import com.x.mgpyh.fragment.LoginFragment;
import com.x.mgpyh.model.PostData;

import java.util.HashMap;
import java.util.Map;

public class Navigator {

    public static void openLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void openMessage(Context context, int position) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra("_position", position);
        context.startActivity(intent);
    }

    /**
     * Dispatches on the post type string: post, news and media open the matching detail screen
     * with the id turned into a string by concatenation, guess opens the buy URL as a link, and
     * any other type does nothing. Detail screens start from the Activity unwrapped from context,
     * while guess uses context directly.
     */
    public static void openPost(Context context, PostData post) {
        Activity activity = ViewUtils.getActivity(context);
        // getType() is the receiver of equals, so a post with a null type throws
        // NullPointerException here.
        if (post.getType().equals("post")) {
            openPostDetail(activity, post.get_id() + "");
        } else if (post.getType().equals("news")) {
            openNewsDetail(activity, post.get_id() + "");
        } else if (post.getType().equals("media")) {
            openMediaDetail(activity, post.get_id() + "");
        } else if (post.getType().equals("guess")) {
            openLink(context, post.getBuy_url());
        }
    }


    /**
     * Hands the URI to whichever installed app handles ACTION_VIEW; if none does, the exception is
     * only logged and the call returns quietly.
     */
    public static void openUri(Context context, String uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uri));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * title may be null, as openLink passes it.
     */
    public static void openWebView(Context context, String link, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("uri", link);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Shows login as a dialog fragment over the current screen instead of starting LoginActivity
     * as openLogin does.
     */
    public static void showLogin(FragmentManager fragmentManager) {
        new LoginFragment().showDialog(fragmentManager);
    }

    public static void openForgetPwd(Context context) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        context.startActivity(intent);
    }

    /**
     * Post, media and news detail screens all receive their id as a String extra under the same
     * key _id.
     */
    public static void openPostDetail(Context context, String id) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("_id", id);
        context.startActivity(intent);
    }

    /**
     * Opens a trade page through the Alibaba trade SDK. Only the types addCart and transaction do
     * anything, and both cast context to Activity, so any other context throws ClassCastException;
     * any other type builds the parameters and returns.
     */
    public static void openTaobao(Context context, String url, String type) {
        // 显示参数设置
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        // Auto lets the SDK choose how to open the page, and the fail mode sets what happens when
        // the native open fails.
        alibcShowParams.setOpenType(OpenType.Auto);
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        Map<String, String> trackParams = new HashMap<>();
        trackParams.put("", "appisvcode");


        // The cart branch ignores url and opens the cart page by biz code; the transaction branch
        // opens url itself.
        if ("addCart".equals(type)) {// 添加到购物车
            AlibcMyCartsPage alibcMyCartsPage = new AlibcMyCartsPage();
            AlibcTrade.openByBizCode((Activity) context, alibcMyCartsPage,
                    null, new WebViewClient(), new WebChromeClient(), "cart",
                    alibcShowParams, alibcTaokeParams, trackParams, new TradeCallback());
        } else if ("transaction".equals(type)) {// 交易
            AlibcTrade.openByUrl((Activity) context, "", url,
                    null, new WebViewClient(), new WebChromeClient(),
                    alibcShowParams, alibcTaokeParams, trackParams, new TradeCallback());
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing MainActivity in the task, so
     * going home does not stack a second main screen.
     */
    public static void openMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void openMediaDetail(Context context, String id) {
        Intent intent = new Intent(context, MediaDetailActivity.class);
        intent.putExtra("_id", id);
        context.startActivity(intent);
    }

    public static void openFixNickName(Context context) {
        Intent intent = new Intent(context, FixNickNameActivity.class);
        context.startActivity(intent);
    }

    public static void openNewsDetail(Context context, String id) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("_id", id);
        context.startActivity(intent);
    }

    public static void openWantDisClose(Context context) {
        Intent intent = new Intent(context, WantDisCloseActivity.class);
        context.startActivity(intent);
    }

    public static void openPostResult(Context context, String word) {
        Intent intent = new Intent(context, PostResultActivity.class);
        intent.putExtra("_word", word);
        context.startActivity(intent);
    }

    public static void openDisClose(Context context) {
        Intent intent = new Intent(context, DisCloseActivity.class);
        context.startActivity(intent);
    }

    /**
     * Null or empty links are ignored; any other link goes either to openTaobao as a transaction
     * or, once parsed, to the in-app web view without a title.
     */
    public static void openLink(Context context, String link) {
        if (!TextUtils.isEmpty(link)) {
            if (link.contains("") || link.contains("tmall")) {
                Navigator.openTaobao(context, link, "transaction");
            } else {
                Uri uri = Uri.parse(link);
                String authority = uri.getAuthority();
                String schemeLink = uri.toString();
                // When the parsed link has no authority, schemeLink is built from the raw link
                // string instead of the parsed Uri.
                if (TextUtils.isEmpty(authority)) {
                    schemeLink = "".concat(link);
                }
                Navigator.openWebView(context, schemeLink, null);
            }
        }
    }

    public static void openGoodPrice(Context context) {
        Intent intent = new Intent(context, GoodPriceActivity.class);
        context.startActivity(intent);
    }

    public static void openPushSetting(Context context) {
        Intent intent = new Intent(context, PushSettingActivity.class);
        context.startActivity(intent);
    }

    public static void openSearch(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    public static void openCollect(Context context) {
        Intent intent = new Intent(context, CollectActivity.class);
        context.startActivity(intent);
    }

    public static void openFeedBack(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    public static void openProfile(Context context) {
        Intent intent = new Intent(context, ProfileActivity.class);
        context.startActivity(intent);
    }
}
