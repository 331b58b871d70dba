/*
 * Wraps another RecyclerView adapter and appends one footer row holding a caller-supplied view.
 * Counts, view types, holder creation and binding pass to the wrapped adapter, except at the last
 * position when the footer is shown. That position uses the reserved type Integer.MAX_VALUE and a
 * FrameLayout holder, and the footer view is moved into that frame on each bind.
 */
package com.x.mgpyh.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.darkeet.android.view.recycler.wrapper.WrapperAdapter;

public class FooterWrapperAdapter extends WrapperAdapter {
    private boolean mShowFooter;
    private View mFooterView;

    public FooterWrapperAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    public void setFooterView(View footerView) {
        this.mFooterView = footerView;
    }

    public void setShowFooter(boolean show) {
        this.mShowFooter = show;
    }

    @Override
    public int getItemCount() {
        int orgCount = mAdapter.getItemCount();
        // The footer is added only when the wrapped adapter has rows, so an empty list stays
        // empty. For example, 5 rows with the footer shown gives 6, and position 5 is the footer.
        return (orgCount > 0 && this.mShowFooter) ? orgCount + 1 : orgCount;
    }

    // Integer.MAX_VALUE marks the footer row
    @Override
    public int getItemViewType(int position) {
        return (mShowFooter && position == getItemCount() - 1) ? (Integer.MAX_VALUE)
                : mAdapter.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == Integer.MAX_VALUE) {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            // Clearing the frame first keeps at most one child in it, whatever it held from an
            // earlier bind.
            viewHolder.layout.removeAllViews();
            if (mFooterView != null) {
                // The footer may still sit in another footer holder's frame.
                if (mFooterView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mFooterView.getParent()).removeView(mFooterView);
                }
                viewHolder.layout.addView(mFooterView);
            }
        } else {
            mAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == Integer.MAX_VALUE) {
            FrameLayout layout = new FrameLayout(parent.getContext());
            // The frame spans the full width and wraps the footer's height.
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(layout);
        } else {
            return mAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout layout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            this.layout = (FrameLayout) itemView;
        }
    }
}
