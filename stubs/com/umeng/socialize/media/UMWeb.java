// Stand-in for the Umeng web-link share content (com.umeng.socialize.media.UMWeb).
// The share stand-in sends nothing, so the content is not kept.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
