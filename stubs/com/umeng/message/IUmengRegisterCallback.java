/*
 * Stand-in for Umeng push's registration callback (com.umeng.message). The served Umeng push AAR
 * binds its own services and reaches its servers at start, which breaks the app's start under
 * Robolectric, so push is replaced by these stand-ins.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
