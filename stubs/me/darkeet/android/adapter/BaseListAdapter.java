// Stand-in for the me.darkeet.android utility library's BaseListAdapter (not served by any
// registry): only the members the app calls.
package me.darkeet.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter over a list of items. A new row is made with newView and newViewHolder, the
 * holder is kept in the row's tag, and bindView fills it.
 */
public abstract class BaseListAdapter<T, VH> extends BaseAdapter {
    protected Context mContext;
    private final List<T> mItems = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this.mContext = context;
    }

    public abstract View newView(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract VH newViewHolder(View view, int viewType);

    public abstract void bindView(View view, VH holder, int position, int viewType);

    public void setData(List<T> data) {
        mItems.clear();
        if (data != null) {
            mItems.addAll(data);
        }
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        VH holder;
        if (convertView == null) {
            convertView = newView(LayoutInflater.from(parent.getContext()), parent, viewType);
            holder = newViewHolder(convertView, viewType);
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        bindView(convertView, holder, position, viewType);
        return convertView;
    }
}
