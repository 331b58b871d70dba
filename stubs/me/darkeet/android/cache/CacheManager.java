// Stand-in for the me.darkeet.android utility library's CacheManager (not served by any
// registry): only the members the app calls. The app never reads the cache back.
package me.darkeet.android.cache;

import android.content.Context;

import java.io.File;

public class CacheManager {
    private final int mMaxCount;
    private final long mMaxSize;
    private final int mVersion;
    private File mCacheDir;

    public CacheManager(int maxCount, long maxSize, int version) {
        this.mMaxCount = maxCount;
        this.mMaxSize = maxSize;
        this.mVersion = version;
    }

    /** Makes the cache folder under the app's cache directory. */
    public void init(Context context) {
        mCacheDir = new File(context.getCacheDir(), "cache_" + mVersion);
        mCacheDir.mkdirs();
    }
}
