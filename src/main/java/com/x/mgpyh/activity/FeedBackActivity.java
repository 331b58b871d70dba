/*
 * Hosts the feedback fragment supplied by the feedback SDK inside this screen's content container,
 * and clears it from the SDK when the screen is destroyed.
 */
package com.x.mgpyh.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.x.mgpyh.R;
import com.x.mgpyh.base.BaseToolBarActivity;

import java.util.concurrent.Callable;

public class FeedBackActivity extends BaseToolBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        final Fragment feedbackFragment = FeedbackAPI.getFeedbackFragment();
        // Hands the SDK a callable that places the fragment. The captured transaction can be
        // committed only once, so the callable must run at most once per screen.
        FeedbackAPI.setFeedbackFragment(new Callable() {
            @Override
            public Object call() throws Exception {
                transaction.replace(R.id.id_content_main, feedbackFragment);
                transaction.commit();
                return null;
            }
        }, null);
    }

    @Override
    protected void onDestroy() {
        FeedbackAPI.cleanFeedbackFragment();
        super.onDestroy();
    }
}
