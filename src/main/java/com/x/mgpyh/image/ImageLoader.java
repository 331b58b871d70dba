package com.x.mgpyh.image;

import android.content.Context;

import com.bumptech.glide.f.b.j;
import com.bumptech.glide.i;
import com.bumptech.glide.load.b.b_2;

import me.darkeet.android.j.c;

public class ImageLoader {
    public static void loadImage(Context context, String url, int defaultResId, ImageSize size, j target) {
        i.b(context).a(url)
                .a(defaultResId)
                .a()
                .a(size.width, size.height)
                .a(b_2.ALL)
                .a(target);
    }

    public static class ImageSize {
        public int width;
        public int height;

        public ImageSize() {
            this(Integer.MIN_VALUE, Integer.MIN_VALUE);
        }

        public ImageSize(int width, int height) {
            // Stores the numbers as given; no context is needed.
            this(null, width, height, false);
        }

        public ImageSize(Context context, int width, int height) {
            // Always converts both numbers through c.a, so a non-null context is required.
            this(context, width, height, true);
        }

        /**
         * isSize selects raw values (false) or values passed through c.a with the context (true).
         */
        public ImageSize(Context context, int width, int height, boolean isSize) {
            if (!isSize) {
                this.width = width;
                this.height = height;
            } else {
                this.width = (int) c.a(context, width);
                this.height = (int) c.a(context, height);
            }
        }
    }
}
