/*
 * Holds one user's profile as fields with getters and setters, and parcels all 11 of them so a
 * UserData can travel alone or nested inside PostData. writeToParcel and the protected constructor
 * work only by position. Their shared order (username, level, token_str, token, fix_username,
 * badge, avatar, level_img, is_official, all_points, days) differs from the order of the
 * declarations, which are scattered between methods. Any change to one method must be mirrored in
 * the other at the same position.
 */
package com.x.mgpyh.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserData implements Parcelable {
    private String username;
    private boolean is_official;

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getLevel_img() {
        return level_img;
    }

    public void setLevel_img(String level_img) {
        this.level_img = level_img;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isFix_username() {
        return fix_username;
    }

    public void setFix_username(boolean fix_username) {
        this.fix_username = fix_username;
    }

    /**
     * Declared after the accessors that use them. Java allows this, and it has no effect on the
     * order used in the Parcel.
     */
    private String badge;

    private String level_img;

    private String avatar;

    private boolean fix_username;


    private int level;
    private String token;
    private String token_str;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken_str() {
        return token_str;
    }

    public void setToken_str(String token_str) {
        this.token_str = token_str;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getAll_points() {
        return all_points;
    }

    public void setAll_points(int all_points) {
        this.all_points = all_points;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean is_official() {
        return is_official;
    }

    public void setIs_official(boolean is_official) {
        this.is_official = is_official;
    }

    private int all_points;
    private int days;

    /**
     * Android looks this up by its exact name when PostData.readParcelable rebuilds its user
     * field.
     */
    public static final Parcelable.Creator<UserData> CREATOR = new Parcelable.Creator<UserData>() {

        @Override
        public UserData createFromParcel(Parcel source) {
            return new UserData(source);
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };

    /**
     * Leaves strings null, numbers 0 and booleans false.
     */
    public UserData() {
    }

    /**
     * Reads in writeToParcel's order. A mismatch would place one field's value into another
     * without any error.
     */
    protected UserData(Parcel in) {
        this.username = in.readString();
        this.level = in.readInt();
        this.token_str = in.readString();
        this.token = in.readString();
        // Any nonzero byte reads back as true.
        this.fix_username = in.readByte() != 0;
        this.badge = in.readString();
        this.avatar = in.readString();
        this.level_img = in.readString();
        this.is_official = in.readByte() != 0;
        this.all_points = in.readInt();
        this.days = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.username);
        dest.writeInt(this.level);
        dest.writeString(this.token_str);
        dest.writeString(this.token);
        // Both boolean writes store 1 for true and 0 for false, just written in two different
        // styles.
        dest.writeByte(fix_username ? (byte) 1 : (byte) 0);
        dest.writeString(this.badge);
        dest.writeString(this.avatar);
        dest.writeString(this.level_img);
        dest.writeByte((byte) (is_official ? 1 : 0));
        dest.writeInt(this.all_points);
        dest.writeInt(this.days);
    }
}
