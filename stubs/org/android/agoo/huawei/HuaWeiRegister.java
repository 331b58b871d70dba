// Stand-in for the Huawei push channel of Umeng push (org.android.agoo.huawei.HuaWeiRegister).
// Huawei push is not rebuilt here: register only keeps the application it was given.
package org.android.agoo.huawei;

import android.app.Application;

/**
 * Each register call overwrites the one stored application.
 */
public class HuaWeiRegister {

    private static Application application;

    public static void register(Application app) {
        application = app;
    }
}
