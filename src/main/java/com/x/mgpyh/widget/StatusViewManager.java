/*
 * Places empty, loading and error views on top of a target view, with at most one of them visible.
 * attachTo must run once before anything shows: it moves the target into a new FrameLayout that
 * takes over the target's index and layout params, and it inflates the three state views there,
 * all gone at first. The show methods then change only their visibility, and taps on the empty and
 * error views go to the listener with their state number. For a SwipeRefreshLayout the wrapper
 * goes around the list inside it.
 */
package com.x.mgpyh.widget;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.x.mgpyh.R;

/**
 * Shows an empty, loading or error view over a target view, or the target itself. The target is
 * put into a FrameLayout that takes its place and layout params; for a SwipeRefreshLayout the
 * wrapper goes around its list, so pull-to-refresh keeps working over the state views.
 */
public class StatusViewManager {

    /**
     * These numbers are what the listener receives; the loading view uses 0, which means it gets
     * no click handler.
     */
    private static final int STATE_EMPTY = 1;
    private static final int STATE_ERROR = 3;

    private View emptyView;
    private View loadingView;
    private View errorView;
    /**
     * Read when a click happens, so it can be set before or after attachTo.
     */
    private OnStateClickListener listener;

    public void setListener(OnStateClickListener listener) {
        this.listener = listener;
    }

    public void attachTo(View target) {
        View content = target;
        if (target instanceof SwipeRefreshLayout) {
            final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) target;
            // The refresh layout's own child besides its progress circle (an ImageView).
            for (int i = 0; i < refreshLayout.getChildCount(); i++) {
                if (!(refreshLayout.getChildAt(i) instanceof ImageView)) {
                    content = refreshLayout.getChildAt(i);
                }
            }
            final View list = content;
            // The wrapper cannot scroll, so the refresh layout asks the list itself.
            refreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
                @Override
                public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                    // A negative direction asks whether the list can still scroll up, which
                    // decides if a pull starts a refresh.
                    return list.canScrollVertically(-1);
                }
            });
        }

        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        // The content must leave its parent before it can be added to the wrapper; the index and
        // params are kept so the wrapper takes its exact place.
        parent.removeViewAt(index);

        FrameLayout wrapper = new FrameLayout(content.getContext());
        wrapper.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutInflater inflater = LayoutInflater.from(content.getContext());
        // Children added later are drawn above, so the state views cover the content in the order
        // empty, loading, error.
        emptyView = addStateView(inflater, wrapper, R.layout.widget_status_empty_view, STATE_EMPTY);
        loadingView = addStateView(inflater, wrapper, R.layout.widget_status_loading_view, 0);
        errorView = addStateView(inflater, wrapper, R.layout.widget_status_error_view, STATE_ERROR);
        parent.addView(wrapper, index, params);
    }

    private View addStateView(LayoutInflater inflater, ViewGroup wrapper, int layoutId, final int state) {
        // Inflating against the wrapper without attaching gives the view FrameLayout params from
        // its layout file; the view is added only after its click handler is set.
        View view = inflater.inflate(layoutId, wrapper, false);
        view.setVisibility(View.GONE);
        if (state != 0) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onStateClick(v, state);
                    }
                }
            });
        }
        wrapper.addView(view);
        return view;
    }

    private void show(View stateView) {
        // Before attachTo there is nothing to switch.
        if (emptyView == null) {
            return;
        }
        // Passing null matches none of the three, so all are hidden and the content shows through.
        emptyView.setVisibility(stateView == emptyView ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(stateView == loadingView ? View.VISIBLE : View.GONE);
        errorView.setVisibility(stateView == errorView ? View.VISIBLE : View.GONE);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showError() {
        show(errorView);
    }

    public void showContent() {
        show(null);
    }

    public interface OnStateClickListener {
        void onStateClick(View view, int state);
    }
}
