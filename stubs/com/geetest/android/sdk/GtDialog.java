// Stand-in for the Geetest captcha SDK dialog (GtDialog, built from gt, challenge and success, with
// its listener GtListener).
// No captcha is shown: once the listener is set, it reports ready and then a passed result whose
// JSON carries the challenge it was given, on the main thread, so the phone login can go on.
package com.geetest.android.sdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

public class GtDialog extends Dialog {

    private final String challenge;

    public GtDialog(Context context, String gt, String challenge, boolean success) {
        super(context);
        this.challenge = challenge;
    }

    public void setGtListener(final GtListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.gtCallReady(Boolean.TRUE);
                JSONObject result = new JSONObject();
                result.put("geetest_challenge", challenge);
                result.put("geetest_validate", challenge);
                result.put("geetest_seccode", challenge + "|jordan");
                listener.gtResult(true, result.toJSONString());
            }
        });
    }

    public interface GtListener {

        void gtCallClose();

        void gtCallReady(Boolean ready);

        void gtResult(boolean success, String result);

        void gtError();
    }
}
