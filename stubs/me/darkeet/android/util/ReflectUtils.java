// Stand-in for the me.darkeet.android utility library's ReflectUtils (not served by any
// registry): only the members the app calls.
package me.darkeet.android.util;

import java.lang.reflect.Method;

public class ReflectUtils {

    /**
     * Calls the public no-argument method methodName on target and returns its result, or null
     * when target is null or the call fails.
     */
    public static Object invokeMethod(Object target, String methodName) {
        if (target == null) {
            return null;
        }
        try {
            Method method = target.getClass().getMethod(methodName);
            return method.invoke(target);
        } catch (Exception e) {
            return null;
        }
    }
}
