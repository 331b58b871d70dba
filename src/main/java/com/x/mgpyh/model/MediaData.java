/*
 * Holds a media url and its duration text, and can travel in a Parcel. Both strings are written
 * url first and read back in that order.
 */
package com.x.mgpyh.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * duration is display text, e.g. "03:25".
 */
public class MediaData implements Parcelable {

    private String url;
    /**
     * Kept as text, so durations cannot be summed or compared here.
     */
    private String duration;

    public static final Creator<MediaData> CREATOR = new Creator<MediaData>() {
        @Override
        public MediaData createFromParcel(Parcel in) {
            return new MediaData(in);
        }

        @Override
        public MediaData[] newArray(int size) {
            return new MediaData[size];
        }
    };

    public MediaData() {
    }

    /**
     * The order must match writeToParcel, because the two strings carry no names in the Parcel.
     */
    protected MediaData(Parcel in) {
        url = in.readString();
        duration = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(duration);
    }
}
