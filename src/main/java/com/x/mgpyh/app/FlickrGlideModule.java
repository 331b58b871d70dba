/*
 * Configures Glide before first use: a 100 MB disk cache on external storage when it is mounted,
 * otherwise in internal cache storage. It also sets the view tag id Glide uses to remember
 * requests.
 */
package com.x.mgpyh.app;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.target.ViewTarget;
import com.x.mgpyh.R;

public class FlickrGlideModule implements GlideModule {

    @Override
    public void registerComponents(Context context, Glide glide) {

    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        DiskLruCacheFactory cacheSource;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // 100 * 1024 * 1024 = 104,857,600 bytes, the same cap used by the internal fallback.
            cacheSource = new ExternalCacheDiskCacheFactory(context, 100 * 1024 * 1024);
        } else {
            cacheSource= null;
        }
        builder.setDiskCache(cacheSource == null ? new InternalCacheDiskCacheFactory(context, 100 * 1024 * 1024) : cacheSource);
        // 添加磁盘缓存机制
        // 指定 Glide 存放请求所用的 View tag id
        ViewTarget.setTagId(R.id.image_tag);
    }
}
