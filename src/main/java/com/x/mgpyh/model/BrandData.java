/*
 * An empty Parcelable: writeToParcel writes nothing and the Parcel constructor reads nothing, so a
 * round trip always gives an object with no state.
 */
package com.x.mgpyh.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only carried inside PostData; no member of it is read.
 */
public class BrandData implements Parcelable {

    public static final Creator<BrandData> CREATOR = new Creator<BrandData>() {
        @Override
        public BrandData createFromParcel(Parcel in) {
            return new BrandData(in);
        }

        @Override
        public BrandData[] newArray(int size) {
            return new BrandData[size];
        }
    };

    public BrandData() {
    }

    /**
     * Must stay in step with writeToParcel. Any field added has to be read here in the same order
     * it is written there.
     */
    protected BrandData(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
