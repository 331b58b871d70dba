package com.x.mgpyh.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.f.b.g;
import com.bumptech.glide.f.b.j;
import com.bumptech.glide.i;
import com.bumptech.glide.l;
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

import me.darkeet.android.j.c;

public class ViewUtils {

    public static int scale(int l, int min, int max) {
        return (int) ((l / (double) min) * max);
    }

    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }


    public static e_2 buildRequest(l requestManager, String url) {
        d_2<String> requestBuilder = requestManager.a(url);
        return (url.contains(".gif") ?
                requestBuilder.k().j() :
                requestBuilder.j().i());
    }

    public static String formatComment(CommentData commentData) {
        return String.format("", commentData.getUsername(), commentData.getComment());
    }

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
        if (!TextUtils.equals("post", shareData.getType())) {
            price = "";
        }
        UMWeb web = new UMWeb(shareData.getShare_url());
        web.setTitle(shareData.getTitle() + " " + price);//标题
        web.setDescription(shareData.getTitle() + " " + price + " " + shareData.getShare_url());
        if (TextUtils.isEmpty(shareData.getCover())) {
            web.setThumb(new UMImage(activity, R.mipmap.ic_launcher));
        } else {
            web.setThumb(new UMImage(activity, shareData.getCover()));
        }
        UMSocialHelper.getInstance().shareContentTask(activity, platform, web, listener);
    }


    public static void loadResized(Context context, String url, int width, int height,
                                   final ImageView imageView) {
        int resizeWidth = (int) c.a(context, width);
        int resizeHeight = (int) c.a(context, height);
        i.b(context)
                .a(url)
                .d()
                .a(R.drawable.ic_default_avatar)
                .a(resizeWidth, resizeHeight)
                .a(false)
                .a(com.bumptech.glide.load.b.b_2.SOURCE)
                .a(new g<com.bumptech.glide.load.resource.b.b_2>(resizeWidth, resizeHeight) {
                    @Override
                    public void a(final com.bumptech.glide.load.resource.b.b_2 drawable,
                                  final com.bumptech.glide.f.a.c<? super com.bumptech.glide.load.resource.b.b_2> glideAnimation) {
                        imageView.setImageDrawable(drawable);
                    }
                });

    }

    public static void loadAvatar(Context context, String url, final ImageView imageView) {
        loadImage(i.b(context), url, R.drawable.ic_default_avatar, false, imageView);
    }


    public static void loadBytes(@NonNull Context context, @NonNull String url, boolean crossFade,
                                 j<byte[]> target) {
        e_2 request = buildRequest(i.b(context), url);
        request.b(crossFade)
                .b(com.bumptech.glide.load.b.b_2.SOURCE)
                .e(R.drawable.color_placeholder_drawable)
                .a(target);
    }

    public static void loadImage(l requestManager, String url, int placeholder, boolean crossFade,
                                 final ImageView view) {
        requestManager.a(url)
                .a(placeholder)
                .a(crossFade)
                .a(com.bumptech.glide.load.b.b_2.SOURCE)
                .a(new g<com.bumptech.glide.load.resource.b.b_2>() {
                    @Override
                    public void a(com.bumptech.glide.load.resource.b.b_2 resource,
                                  com.bumptech.glide.f.a.c<? super com.bumptech.glide.load.resource.b.b_2> animation) {
                        view.setImageDrawable(resource);
                    }
                });
    }

    public static void loadPlaceholder(Context context, String url, final ImageView imageView) {
        loadImage(i.b(context), url, R.drawable.color_placeholder_drawable, false, imageView);
    }


}
