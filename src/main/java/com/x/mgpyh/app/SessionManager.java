/*
 * Holds the current user session in memory as a lazily created singleton. On creation it loads the
 * stored user and settings and builds the API service. It also sets up a cache on the application
 * context, so GlobalContext must already be created. User and settings changes are written through
 * to PreferenceStore, while the device token and last sync time live only in memory.
 */
package com.x.mgpyh.app;

import com.x.mgpyh.api.ApiService;
import com.x.mgpyh.model.SettingData;
import com.x.mgpyh.model.UserData;
import com.x.mgpyh.prefs.PreferenceStore;

import java.util.Date;

import me.darkeet.android.cache.CacheManager;

/**
 * Function: 交给 SessionManager 管理用户会话，出了事找 SessionManager.
 */
public class SessionManager {

    private UserData user;
    private ApiService api;
    private CacheManager cache;
    private String deviceToken;
    // 客户端最后一次同步时间
    private Date lastSync;
    // 设置集
    private SettingData setting;

    private static class SingletonHolder {
        /**
         * The holder class defers construction until the first getInstance call, and class loading
         * makes that creation happen once.
         */
        private static SessionManager INSTANCE = new SessionManager();
    }

    private SessionManager() {
        user = PreferenceStore.getUserData();
        setting = PreferenceStore.loadSettingData();
        api = new ApiFactory().createRetrofit().create(ApiService.class);
        // Needs the Application instance, so the first getInstance call must come after
        // GlobalContext.onCreate.
        cache = new CacheManager(30, 2L, 2);
        cache.init(GlobalContext.getInstance());
    }

    public static SessionManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Date getLastSync() {
        return lastSync;
    }

    /**
     * Updates memory and saves to preferences in one step, so the stored copy matches.
     */
    public void setSetting(SettingData setting) {
        this.setting = setting;
        PreferenceStore.saveSettingData(setting);
    }

    /**
     * Passing null clears the user in memory; what is saved then depends on PreferenceStore.
     */
    public void setUser(UserData user) {
        this.user = user;
        PreferenceStore.saveUserData(user);
    }

    /**
     * Not persisted, so it is lost on process restart until push registration reports it again.
     */
    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setLastSync(Date lastSync) {
        this.lastSync = lastSync;
    }

    public ApiService getApi() {
        return api;
    }

    public boolean isLoggedIn() {
        // A stored user without a token counts as logged out.
        return user != null && user.getToken() != null;
    }

    public String getToken() {
        return isLoggedIn() ? user.getToken() : null;
    }

    public UserData getUser() {
        return user;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public SettingData getSetting() {
        return setting;
    }

    public void logout() {
        // Clears the stored user; the push setting, the in-memory setting and the device token
        // are kept.
        this.user = null;
        PreferenceStore.clearPreferences();
    }

}
