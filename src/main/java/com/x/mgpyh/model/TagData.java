/*
 * Holds a tag name and can travel in a Parcel as a single string.
 */
package com.x.mgpyh.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TagData implements Parcelable {

    private String name;

    public static final Creator<TagData> CREATOR = new Creator<TagData>() {
        @Override
        public TagData createFromParcel(Parcel in) {
            return new TagData(in);
        }

        @Override
        public TagData[] newArray(int size) {
            return new TagData[size];
        }
    };

    public TagData() {
    }

    /**
     * Must mirror writeToParcel. Any new field needs a matching write and read, in the same
     * position in both.
     */
    protected TagData(Parcel in) {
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
