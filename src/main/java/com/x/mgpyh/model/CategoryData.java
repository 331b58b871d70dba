/*
 * Holds a category's int id and its name, and can travel in a Parcel. It is written as an int and
 * then a string, and read back in that same order.
 */
package com.x.mgpyh.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryData implements Parcelable {

    private int id;
    private String name;

    public static final Creator<CategoryData> CREATOR = new Creator<CategoryData>() {
        @Override
        public CategoryData createFromParcel(Parcel in) {
            return new CategoryData(in);
        }

        @Override
        public CategoryData[] newArray(int size) {
            return new CategoryData[size];
        }
    };

    public CategoryData() {
    }

    /**
     * The order must match writeToParcel, id first and then name. Swapping the two would read the
     * string slot as an int.
     */
    protected CategoryData(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
        dest.writeInt(id);
        dest.writeString(name);
    }
}
