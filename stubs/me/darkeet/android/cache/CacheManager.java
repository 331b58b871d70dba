// Stand-in for the me.darkeet.android utility library's CacheManager (not served by any
// registry): only the members the app calls. The app puts nothing in the cache and never reads
// it, so it holds nothing.
package me.darkeet.android.cache;

import android.content.Context;

public class CacheManager {

    public CacheManager(int maxCount, long maxSize, int version) {
    }

    public void init(Context context) {
    }
}
