// Stand-in for the me.darkeet.android utility library's LoadMoreScrollListener (not served by any
// registry): only the members the app calls.
package me.darkeet.android.view.recycler.loadmore;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import me.darkeet.android.view.LoadMoreCallback;

/**
 * When a scroll of a list with a LinearLayoutManager comes to rest with its last row shown, calls
 * LoadMoreCallback.loadMore if the callback says there is more. One load per scroll.
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    private final LoadMoreCallback mCallback;

    public LoadMoreScrollListener(LoadMoreCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !(manager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        if (lastVisible >= 0 && lastVisible == manager.getItemCount() - 1
                && mCallback.canLoadMore(lastVisible)) {
            mCallback.loadMore();
        }
    }
}
