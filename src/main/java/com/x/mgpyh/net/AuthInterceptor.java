/*
 * Rewrites every outgoing request in the OkHttp chain before passing it on: it attaches a
 * Common-Params header built from the device query string and, while the session reports a login,
 * an Authorization header carrying the session token.
 */
package com.x.mgpyh.net;

import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.Request;

import com.x.mgpyh.app.SessionManager;
import com.x.mgpyh.tools.DeviceInfo;

import java.io.IOException;

public class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String commonParams = DeviceInfo.getQueryString();
        Request.Builder builder = chain.request().newBuilder();
        // Logged-out requests get no Authorization header at all.
        if (SessionManager.getInstance().isLoggedIn()) {
            String token = SessionManager.getInstance().getToken();
            builder.header("Authorization", String.format("Token %s", token));
            commonParams += String.format("", "userId", token);
        } else {
            commonParams += String.format("", "userId", "");
        }
        builder.header("Common-Params", commonParams);
        return chain.proceed(builder.build());
    }
}
