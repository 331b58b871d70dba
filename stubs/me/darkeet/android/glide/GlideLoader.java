// Stand-in for the me.darkeet.android utility library's Glide helper (not served by any
// registry): only the members the app calls.
package me.darkeet.android.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;

public class GlideLoader {

    /**
     * Loads the image at url and hands it to target as encoded bytes.
     */
    public static void loadImage(Context context, RequestManager manager, String url, int placeholder,
                                 SimpleTarget<byte[]> target) {
        manager.load(url).asBitmap().toBytes().placeholder(placeholder).into(target);
    }

    public static void displayImage(RequestManager manager, String url, int placeholder, ImageView imageView) {
        manager.load(url).placeholder(placeholder).into(imageView);
    }
}
