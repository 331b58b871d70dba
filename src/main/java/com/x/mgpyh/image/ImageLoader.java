/*
 * Loads a URL into a Glide target with a placeholder, no animation, a forced size and disk caching
 * of both source and transformed images. ImageSize carries that size in pixels.
 */
package com.x.mgpyh.image;

import android.content.Context;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import me.darkeet.android.util.DisplayUtils;

public class ImageLoader {
    public static void loadImage(Context context, String url, int defaultResId, ImageSize size, Target target) {
        Glide.with(context).load(url)
                .placeholder(defaultResId)
                .dontAnimate()
                .override(size.width, size.height)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(target);
    }

    public static class ImageSize {
        public int width;
        public int height;

        /**
         * Uses Target.SIZE_ORIGINAL for both sides, so Glide keeps the image's own dimensions.
         */
        public ImageSize() {
            this(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        }

        /**
         * Takes both numbers as pixels without conversion, so no context is needed.
         */
        public ImageSize(int width, int height) {
            this(null, width, height, false);
        }

        public ImageSize(Context context, int width, int height) {
            // Always converts both numbers through DisplayUtils.dpToPx, so a non-null context is
            // required.
            this(context, width, height, true);
        }

        /**
         * convertDpToPx selects raw values (false) or values passed through DisplayUtils.dpToPx
         * with the context (true).
         */
        public ImageSize(Context context, int width, int height, boolean convertDpToPx) {
            if (!convertDpToPx) {
                this.width = width;
                this.height = height;
            } else {
                // The int cast truncates the converted value, so a result of 157.5 becomes 157.
                this.width = (int) DisplayUtils.dpToPx(context, width);
                this.height = (int) DisplayUtils.dpToPx(context, height);
            }
        }
    }
}
