// Stand-in for the me.darkeet.android utility library's PermissionHelper (not served by any
// registry): only the members the app calls.
package me.darkeet.android.permission;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

/**
 * Asks for runtime permissions: with(activity).permissions(...).requestCode(n).request(). The
 * answer reaches the activity's onRequestPermissionsResult, which passes it on to
 * onRequestPermissionsResult here; the app acts on no answer.
 */
public class PermissionHelper {
    private final Activity mActivity;
    private String[] mPermissions = new String[0];
    private int mRequestCode;

    private PermissionHelper(Activity activity) {
        this.mActivity = activity;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public PermissionHelper permissions(String... permissions) {
        this.mPermissions = permissions;
        return this;
    }

    public PermissionHelper requestCode(int requestCode) {
        this.mRequestCode = requestCode;
        return this;
    }

    public void request() {
        ActivityCompat.requestPermissions(mActivity, mPermissions, mRequestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode,
                                                  String[] permissions, int[] grantResults) {
    }
}
