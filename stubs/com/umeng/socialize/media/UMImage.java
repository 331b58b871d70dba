// Stand-in for the Umeng share image (com.umeng.socialize.media.UMImage).
// The share stand-in sends nothing, so the image is not kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
