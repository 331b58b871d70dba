/*
 * Reports each dialog fragment to analytics as a page named by its runtime simple class name,
 * starting the page on resume and ending it on pause.
 */
package com.x.mgpyh.base;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.umeng.analytics.MobclickAgent;

public class BaseDialogFragment extends DialogFragment {

    protected String pageName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the subclass's name, so each subclass is reported separately.
        pageName = getClass().getSimpleName();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
    }
}
