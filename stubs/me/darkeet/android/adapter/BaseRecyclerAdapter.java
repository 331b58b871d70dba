// Stand-in for the me.darkeet.android utility library's BaseRecyclerAdapter (not served by any
// registry): only the members the app calls.
package me.darkeet.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items. Subclasses create holders in
 * onCreateItemViewHolder and fill them in bindItemView. The data methods only change the list;
 * callers notify the adapter themselves.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    private final List<T> mItems = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    public abstract VH onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract void bindItemView(View view, VH holder, int position, int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindItemView(holder.itemView, holder, position, getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public T getItem(int position) {
        return mItems.get(position);
    }

    public List<T> getItems() {
        return mItems;
    }

    public boolean isEmpty() {
        return mItems.isEmpty();
    }

    public void setData(List<T> data) {
        mItems.clear();
        addData(data);
    }

    public void addData(List<T> data) {
        if (data != null) {
            mItems.addAll(data);
        }
    }

    public void insertItem(int position, T item) {
        mItems.add(position, item);
    }

    public void insertAll(int position, List<T> data) {
        if (data != null) {
            mItems.addAll(position, data);
        }
    }

    public void removeItem(int position) {
        mItems.remove(position);
    }

    public void remove(Object item) {
        mItems.remove(item);
    }

    public void clear() {
        mItems.clear();
    }
}
