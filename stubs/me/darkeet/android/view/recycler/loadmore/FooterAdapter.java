// Stand-in for the me.darkeet.android utility library's FooterAdapter (not served by any
// registry): only the members the app calls.
package me.darkeet.android.view.recycler.loadmore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows, in the order they were added, single views (one row each) and whole adapters (all their
 * rows) as one list. The inner adapters' view types are kept apart per adapter, and their
 * notify* calls are passed on at their offset in this list.
 */
public class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Each piece is a View or a RecyclerView.Adapter. */
    private final List<Object> mPieces = new ArrayList<>();
    /**
     * A view type of this adapter is an index into these two lists: the piece (View or Adapter)
     * and, for an adapter, its own view type.
     */
    private final List<Object> mTypeOwners = new ArrayList<>();
    private final List<Integer> mTypeInner = new ArrayList<>();

    public void addView(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mPieces.add(view);
        notifyDataSetChanged();
    }

    public void addAdapter(final RecyclerView.Adapter adapter) {
        mPieces.add(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(offsetOf(adapter) + positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(offsetOf(adapter) + positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(offsetOf(adapter) + positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(offsetOf(adapter) + positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                int offset = offsetOf(adapter);
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(offset + fromPosition + i, offset + toPosition + i);
                }
            }
        });
        notifyDataSetChanged();
    }

    private static int countOf(Object piece) {
        return piece instanceof View ? 1 : ((RecyclerView.Adapter) piece).getItemCount();
    }

    private int offsetOf(Object piece) {
        int offset = 0;
        for (Object p : mPieces) {
            if (p == piece) {
                break;
            }
            offset += countOf(p);
        }
        return offset;
    }

    /** Returns {piece, position inside the piece}. */
    private Object[] find(int position) {
        for (Object p : mPieces) {
            int count = countOf(p);
            if (position < count) {
                return new Object[]{p, position};
            }
            position -= count;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    private int typeFor(Object owner, int innerType) {
        for (int i = 0; i < mTypeOwners.size(); i++) {
            if (mTypeOwners.get(i) == owner && mTypeInner.get(i) == innerType) {
                return i;
            }
        }
        mTypeOwners.add(owner);
        mTypeInner.add(innerType);
        return mTypeOwners.size() - 1;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Object p : mPieces) {
            count += countOf(p);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Object[] found = find(position);
        if (found[0] instanceof View) {
            return typeFor(found[0], 0);
        }
        RecyclerView.Adapter adapter = (RecyclerView.Adapter) found[0];
        return typeFor(adapter, adapter.getItemViewType((Integer) found[1]));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object owner = mTypeOwners.get(viewType);
        if (owner instanceof View) {
            return new RecyclerView.ViewHolder((View) owner) { };
        }
        return ((RecyclerView.Adapter) owner).onCreateViewHolder(parent, mTypeInner.get(viewType));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object[] found = find(position);
        if (found[0] instanceof RecyclerView.Adapter) {
            ((RecyclerView.Adapter) found[0]).onBindViewHolder(holder, (Integer) found[1]);
        }
    }
}
