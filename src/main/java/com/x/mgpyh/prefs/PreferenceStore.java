/*
 * Persists app state as preferences. The user record goes as JSON into a private user_preference
 * file, while push settings, the push-trouble flag and the last-time string are stored under their
 * own keys through PreferenceUtils. Objects are written with fastjson on save and parsed back on
 * load, and a load returns null when nothing is stored.
 */
package com.x.mgpyh.prefs;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.x.mgpyh.app.GlobalContext;
import com.x.mgpyh.model.SettingData;
import com.x.mgpyh.model.UserData;

import me.darkeet.android.util.PreferenceUtils;

public class PreferenceStore {

    // region login
    public static UserData getUserData() {
        String json = getPreferences().getString("userData", null);
        // A missing or empty string yields null, so callers must check for null before reading any
        // fields.
        return !TextUtils.isEmpty(json) ? JSON.parseObject(json, UserData.class) : null;
    }
    // endregion

    // region last time
    public static String getLastTime(Context context) {
        return PreferenceUtils.get(context, "lastTime", null);
    }

    public static void setLastTime(Context context, String lastTime) {
        PreferenceUtils.put(context, "lastTime", lastTime);
    }
    // endregion

    // region push setting
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private static void commitEditor(SharedPreferences.Editor editor) {
        // commit writes synchronously; apply writes in the background but only exists from
        // Gingerbread on, so below that level commit is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static void saveSettingData(SettingData settingData) {
        // A null argument is ignored and leaves the stored settings unchanged.
        if (settingData != null) {
            String json = JSON.toJSONString(settingData);
            PreferenceUtils.put(GlobalContext.getInstance(), "push_setting", json);
        }
    }

    public static void saveUserData(UserData userData) {
        if (userData != null) {
            String json = JSON.toJSONString(userData);
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.putString("userData", json);
            commitEditor(editor);
        }
    }

    public static void setPushTrouble(boolean istrouble) {
        PreferenceUtils.put(GlobalContext.getInstance(), "push_trouble", istrouble);
    }

    public static boolean isPushTrouble() {
        // Defaults to true when the flag has never been set.
        return PreferenceUtils.get(GlobalContext.getInstance(), "push_trouble", true);
    }

    public static SettingData loadSettingData() {
        String json = PreferenceUtils.get(GlobalContext.getInstance(), "push_setting", null);
        return !TextUtils.isEmpty(json) ? JSON.parseObject(json, SettingData.class) : null;
    }
    // endregion

    // region clear preferences
    public static void clearPreferences() {
        // Removes every key in the user_preference file, including userData.
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.clear();
        commitEditor(editor);
    }
    // endregion

    // region preferences
    private static SharedPreferences getPreferences() {
        return GlobalContext.getInstance().getSharedPreferences("user_preference", Context.MODE_PRIVATE);
    }
    // endregion
}
