/*
 * Holds a shop name and can travel in a Parcel as a single string.
 */
package com.x.mgpyh.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopData implements Parcelable {

    private String name;

    public static final Creator<ShopData> CREATOR = new Creator<ShopData>() {
        @Override
        public ShopData createFromParcel(Parcel in) {
            return new ShopData(in);
        }

        @Override
        public ShopData[] newArray(int size) {
            return new ShopData[size];
        }
    };

    public ShopData() {
    }

    /**
     * Reads back the one string that writeToParcel writes. A field added later must be written and
     * read in the same order.
     */
    protected ShopData(Parcel in) {
        name = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
