/*
 * Base for the app's fragments: onAttach stores the host Activity in context for subclasses, and
 * visibleToUser mirrors the last setUserVisibleHint value; context is null until attach.
 */
package com.x.mgpyh.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    protected Activity context;
    protected boolean visibleToUser;
    protected String tag = getClass().getSimpleName();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = getActivity();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
    }
}
