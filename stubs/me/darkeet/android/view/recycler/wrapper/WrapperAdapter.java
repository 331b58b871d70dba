// Stand-in for the me.darkeet.android utility library's WrapperAdapter (not served by any
// registry): only the members the app calls.
package me.darkeet.android.view.recycler.wrapper;

import android.support.v7.widget.RecyclerView;

/**
 * Holds another adapter for a subclass to show with rows of its own (the app's one subclass
 * overrides every row method). Changes of the wrapped adapter refresh this one.
 */
public abstract class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected RecyclerView.Adapter mAdapter;

    public WrapperAdapter(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }
}
