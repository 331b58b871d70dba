// Stand-in for the me.darkeet.android utility library's LoadMoreCallback (not served by any
// registry): only the members the app calls.
package me.darkeet.android.view;

/**
 * Asked by LoadMoreScrollListener when the list is scrolled to its end.
 */
public interface LoadMoreCallback {
    /** Loads the next page. */
    void loadMore();

    /**
     * @param position adapter position of the last visible row
     * @return whether there is another page to load
     */
    boolean canLoadMore(int position);
}
