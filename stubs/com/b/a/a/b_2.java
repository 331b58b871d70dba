// Stand-in for the Geetest captcha SDK dialog (obfuscated as com.b.a.a.b_2; GtDialog built from
// gt, challenge and success, with its listener b_2.a_2).
// No captcha is shown: once the listener is set, it reports ready and then a passed result whose
// JSON carries the challenge it was given, on the main thread, so the phone login can go on.
package com.b.a.a;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

public class b_2 extends Dialog {

    private final String challenge;

    public b_2(Context context, String gt, String challenge, boolean success) {
        super(context);
        this.challenge = challenge;
    }

    /**
     * Sets the listener (setGtListener).
     */
    public void a(final a_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(Boolean.TRUE);
                JSONObject result = new JSONObject();
                result.put("geetest_challenge", challenge);
                result.put("geetest_validate", challenge);
                result.put("geetest_seccode", challenge + "|jordan");
                listener.a(true, result.toJSONString());
            }
        });
    }

    /**
     * The listener (GtListener).
     */
    public interface a_2 {

        /** gtCallClose */
        void a();

        /** gtCallReady */
        void a(Boolean ready);

        /** gtResult */
        void a(boolean success, String result);

        /** gtError */
        void b();
    }
}
