/*
 * Gathers device, app and network details into a static map and flattens them into a query string
 * for later reads. collectDeviceInfo must run before getInfo or getQueryString return data; until
 * then getInfo yields empty strings and getQueryString yields null. The same device id fills the
 * devId, imei and udid entries.
 */
package com.x.mgpyh.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.ta.utdid2.device.UTDevice;

import java.util.HashMap;
import java.util.Map;

import me.darkeet.android.util.DisplayUtils;
import me.darkeet.android.util.StringUtils;

/**
 * Device information collector
 *
 */
public class DeviceInfo {

    private static final Map<String, String> INFO_MAP = new HashMap<String, String>();
    private static String queryString = null;

    public static String getQueryString() {
        return queryString;
    }

    public static String getInfo(String name) {
        // Keys that are not in the map give an empty string rather than null.
        return INFO_MAP.containsKey(name) ? INFO_MAP.get(name) : "";
    }

    public static void collectDeviceInfo(Context context, String channel) {
        String udid = UTDevice.getUtdid(context);
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo pInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            String pckName = context.getPackageName();
            String appName = packageManager.getApplicationLabel(pInfo.applicationInfo).toString();
            DisplayMetrics dm = DisplayUtils.getDisplayMetrics(context);

            INFO_MAP.put("plat", "Android");
            INFO_MAP.put("vOs", android.os.Build.VERSION.RELEASE);
            INFO_MAP.put("pcId", channel);
            INFO_MAP.put("vName", pInfo.versionName);
            INFO_MAP.put("vApp", pInfo.versionCode + "");
            // The app name and carrier are URL-encoded before they go into the query string; the
            // other values are appended as they are.
            INFO_MAP.put("appName", StringUtils.urlEncode(appName, null));
            INFO_MAP.put("pName", pckName);
            INFO_MAP.put("devId", udid);
            INFO_MAP.put("mac", NetworkUtils.getLocalMacAddress(context));
            INFO_MAP.put("ip", NetworkUtils.getLocalIpAddress());
            INFO_MAP.put("imei", udid);
            INFO_MAP.put("udid", udid);
            INFO_MAP.put("model", Build.MODEL);
            INFO_MAP.put("brand", Build.BRAND);
            INFO_MAP.put("facturer", Build.MANUFACTURER);
            INFO_MAP.put("resolution", DisplayUtils.getResolution(context));
            INFO_MAP.put("density", dm.density + "");
            INFO_MAP.put("dpi", dm.densityDpi + "");
            INFO_MAP.put("net", NetworkUtils.getNetWorkTypeName(context));
            INFO_MAP.put("carrier", StringUtils.urlEncode(NetworkUtils.getNetworkOperatorName(context), null));
            INFO_MAP.put("abId", "");
            StringBuffer query = new StringBuffer();
            // HashMap gives no fixed order, and every pair ends with '&', so two entries a=1 and
            // b=2 give a=1&b=2& in either order.
            for (Map.Entry<String, String> item : INFO_MAP.entrySet()) {
                query.append(item.getKey())
                        .append("=")
                        .append(item.getValue())
                        .append("&");
            }
            // Assigned only after the loop, so an exception above leaves queryString at its
            // previous value (null on a first failure), while the map may keep the entries put
            // before the error.
            queryString = query.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
