/*
 * Builds a Umeng ShareAction around a UMWeb link and either shares it straight to one platform or
 * opens the platform picker, with results going to the caller's UMShareListener. The single
 * instance holds no state, so calls don't affect each other.
 */
package com.umeng.sharekit;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web link to one platform, or through the share board.
 */
public class UMSocialHelper {

    private static final UMSocialHelper instance = new UMSocialHelper();

    public static UMSocialHelper getInstance() {
        return instance;
    }

    public void shareContentTask(Activity activity, SHARE_MEDIA platform, UMWeb web,
                                 UMShareListener listener) {
        // share() goes straight to the platform set here without showing a board.
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(listener)
                .share();
    }

    /**
     * The context must be an Activity, because the share board is shown over it.
     */
    public void shareBoardContentTask(Context context, UMWeb web, UMShareListener listener) {
        new ShareAction((Activity) context)
                .withMedia(web)
                .setCallback(listener)
                .open();
    }
}
