package com.x.mgpyh.net;

import a.ab;
import a.t;
import a.z;

import com.x.mgpyh.app.SessionManager;
import com.x.mgpyh.tools.DeviceInfo;

import java.io.IOException;

public class AuthInterceptor implements t {

    @Override
    public ab a(t.a_2 chain) throws IOException {
        String commonParams = DeviceInfo.getQueryString();
        z.a_2 builder = chain.a().e();
        if (SessionManager.getInstance().isLoggedIn()) {
            String token = SessionManager.getInstance().getToken();
            builder.b("Authorization", String.format("Token %s", token));
            commonParams += String.format("", "userId", token);
        } else {
            commonParams += String.format("", "userId", "");
        }
        builder.b("Common-Params", commonParams);
        return chain.a(builder.a());
    }
}
