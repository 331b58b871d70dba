// Stand-in for the Huawei push channel of Umeng push (org.android.agoo.huawei.HuaWeiRegister).
// Huawei push is not rebuilt here: register does nothing.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {

    public static void register(Application app) {
    }
}
