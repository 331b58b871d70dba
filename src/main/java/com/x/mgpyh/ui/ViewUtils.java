/*
 * Static view helpers: unwrapping an Activity from a context, loading images through Glide with
 * shared placeholder and cache settings, sharing a post through the UMeng share kit, and small
 * text and number formatting. loadAvatar and loadPlaceholder funnel into loadImage, and loadBytes
 * relies on buildRequest to pick GIF or bitmap decoding.
 */
package com.x.mgpyh.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.umeng.sharekit.UMSocialHelper;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.x.mgpyh.R;
import com.x.mgpyh.model.CommentData;
import com.x.mgpyh.model.PostData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.darkeet.android.util.DisplayUtils;

public class ViewUtils {

    /**
     * Scales l by max/min and truncates toward zero: scale(50, 100, 300) is 150 and scale(1, 3,
     * 10) is 3. Dividing in double keeps the fraction until the end; with min 0 a positive l gives
     * infinity, which the cast turns into Integer.MAX_VALUE.
     */
    public static int scale(int l, int min, int max) {
        return (int) ((l / (double) min) * max);
    }

    /**
     * Walks down the wrapper chain through getBaseContext until it meets an Activity; a chain that
     * ends in a plain, non-wrapper context, as an application context does, yields null.
     */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }


    public static GenericRequestBuilder buildRequest(RequestManager requestManager, String url) {
        DrawableTypeRequest<String> requestBuilder = requestManager.load(url);
        // Any url containing .gif anywhere, even in its query, is decoded as an animation; both
        // branches deliver encoded bytes rather than a drawable.
        return (url.contains(".gif") ?
                requestBuilder.asGif().toBytes() :
                requestBuilder.asBitmap().toBytes());
    }

    public static String formatComment(CommentData commentData) {
        return String.format("<b>%s</b>：%s", commentData.getUsername(), commentData.getComment());
    }

    /**
     * Returns null when the text cannot be parsed, so callers must check; a new formatter per call
     * avoids sharing SimpleDateFormat, which is not thread-safe.
     */
    public static Date parseDate(String string, String format) {
        Date date = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            date = formatter.parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    public static void share(Activity activity, PostData shareData, SHARE_MEDIA platform,
                             UMShareListener listener) {
        String price = shareData.getRmb_price();
        // Only post-type items show a price; for others the title is followed by a lone space. For
        // a post titled Shoes priced 99 the title becomes "Shoes 99".
        if (!TextUtils.equals("post", shareData.getType())) {
            price = "";
        }
        UMWeb web = new UMWeb(shareData.getShare_url());
        web.setTitle(shareData.getTitle() + " " + price);//标题
        web.setDescription(shareData.getTitle() + " " + price + " " + shareData.getShare_url());
        // Without a cover, the launcher icon serves as the thumbnail.
        if (TextUtils.isEmpty(shareData.getCover())) {
            web.setThumb(new UMImage(activity, R.mipmap.ic_launcher));
        } else {
            web.setThumb(new UMImage(activity, shareData.getCover()));
        }
        UMSocialHelper.getInstance().shareContentTask(activity, platform, web, listener);
    }


    public static void loadResized(Context context, String url, int width, int height,
                                   final ImageView imageView) {
        // width and height are given in dp and converted to pixels once, so the decode size and
        // the target size match.
        int resizeWidth = (int) DisplayUtils.dpToPx(context, width);
        int resizeHeight = (int) DisplayUtils.dpToPx(context, height);
        Glide.with(context)
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.ic_default_avatar)
                .override(resizeWidth, resizeHeight)
                .skipMemoryCache(false)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>(resizeWidth, resizeHeight) {
                    @Override
                    public void onResourceReady(final com.bumptech.glide.load.resource.drawable.GlideDrawable drawable,
                                  final com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                        imageView.setImageDrawable(drawable);
                    }
                });

    }

    public static void loadAvatar(Context context, String url, final ImageView imageView) {
        loadImage(Glide.with(context), url, R.drawable.ic_default_avatar, false, imageView);
    }


    public static void loadBytes(@NonNull Context context, @NonNull String url, boolean skipMemoryCache,
                                 Target<byte[]> target) {
        // The target receives raw bytes, GIF or bitmap as chosen by buildRequest, so it has to
        // decode them itself.
        GenericRequestBuilder request = buildRequest(Glide.with(context), url);
        request.skipMemoryCache(skipMemoryCache)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.color_placeholder_drawable)
                .into(target);
    }

    /**
     * Shared by loadAvatar and loadPlaceholder, which both keep the memory cache on; SOURCE disk
     * caching stores the downloaded original rather than resized copies.
     */
    public static void loadImage(RequestManager requestManager, String url, int placeholder, boolean skipMemoryCache,
                                 final ImageView view) {
        requestManager.load(url)
                .placeholder(placeholder)
                .skipMemoryCache(skipMemoryCache)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                    @Override
                    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                  com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> animation) {
                        view.setImageDrawable(resource);
                    }
                });
    }

    public static void loadPlaceholder(Context context, String url, final ImageView imageView) {
        loadImage(Glide.with(context), url, R.drawable.color_placeholder_drawable, false, imageView);
    }


}
