/*
 * Holds a device's client and push settings as mutable fields with getters and setters, and
 * nothing more. Unlike the other models here, it is not Parcelable, so it cannot be put into a
 * Parcel as it stands.
 */
package com.x.mgpyh.model;

public class SettingData {

    private String client_version;
    /**
     * Stored as an int, not a String like the neighbouring version fields.
     */
    private int device_info;
    private String os_version;
    /**
     * Defaults to false until setPush_enable is called.
     */
    private boolean push_enable;
    private String token;
    private String udid;
    /**
     * Kept as free text; nothing here checks its format.
     */
    private String push_time_period;

    public String getPush_time_period() {
        return push_time_period;
    }

    public void setPush_time_period(String push_time_period) {
        this.push_time_period = push_time_period;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getClient_version() {
        return client_version;
    }

    public void setClient_version(String client_version) {
        this.client_version = client_version;
    }

    public int getDevice_info() {
        return device_info;
    }

    public void setDevice_info(int device_info) {
        this.device_info = device_info;
    }

    public String getOs_version() {
        return os_version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public boolean isPush_enable() {
        return push_enable;
    }

    public void setPush_enable(boolean push_enable) {
        this.push_enable = push_enable;
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }
}
