/*
 * One block of a post body that can travel in a Parcel. The two-argument constructor makes a
 * text-only block, leaving url null and width and height 0. The Parcel constructor reads all five
 * fields in the exact order writeToParcel writes them: type, text, url, width, height.
 */
package com.x.mgpyh.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One block of a post body: type "text" with text, or "image" with url, width and height.
 */
public class PostContent implements Parcelable {

    private String type;
    private String text;
    private String url;
    /**
     * width and height stay 0 for a text block unless they are set.
     */
    private int width;
    private int height;

    public static final Creator<PostContent> CREATOR = new Creator<PostContent>() {
        @Override
        public PostContent createFromParcel(Parcel in) {
            return new PostContent(in);
        }

        @Override
        public PostContent[] newArray(int size) {
            return new PostContent[size];
        }
    };

    public PostContent() {
    }

    /**
     * Meant for text blocks, as in new PostContent("text", body); an image block needs setUrl,
     * setWidth and setHeight afterwards.
     */
    public PostContent(String type, String text) {
        this.type = type;
        this.text = text;
    }

    /**
     * The order must match writeToParcel exactly, because Parcel values carry no names; reading
     * out of order would shift every later value.
     */
    protected PostContent(Parcel in) {
        type = in.readString();
        text = in.readString();
        url = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(text);
        dest.writeString(url);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
