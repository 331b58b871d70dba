/*
 * Holds one banner's cover and url and can travel in a Parcel. The Parcel constructor reads the
 * two strings in the order writeToParcel writes them.
 */
package com.x.mgpyh.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One home banner: its image and the link it opens.
 */
public class BannerData implements Parcelable {

    private String cover;
    private String url;

    /**
     * Parcel reading looks up this CREATOR to rebuild the object through the protected
     * constructor.
     */
    public static final Creator<BannerData> CREATOR = new Creator<BannerData>() {
        @Override
        public BannerData createFromParcel(Parcel in) {
            return new BannerData(in);
        }

        @Override
        public BannerData[] newArray(int size) {
            return new BannerData[size];
        }
    };

    public BannerData() {
    }

    /**
     * The order must stay cover then url, because Parcel values carry no names.
     */
    protected BannerData(Parcel in) {
        cover = in.readString();
        url = in.readString();
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cover);
        dest.writeString(url);
    }
}
