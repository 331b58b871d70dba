// Stand-in for the Alibaba feedback SDK (com.alibaba.sdk.android.feedback.impl.FeedbackAPI).
// The feedback service is not rebuilt here: its fragment only says that it is not available.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.Callable;

public class FeedbackAPI {

    private static Fragment feedbackFragment;

    public static void init(Application app, String key) {
    }

    public static Fragment getFeedbackFragment() {
        if (feedbackFragment == null) {
            feedbackFragment = new UnavailableFragment();
        }
        return feedbackFragment;
    }

    /**
     * The fragment is ready at once, so the success callable runs now.
     */
    public static void setFeedbackFragment(Callable success, Callable fail) {
        try {
            success.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void cleanFeedbackFragment() {
        feedbackFragment = null;
    }

    public static class UnavailableFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView textView = new TextView(inflater.getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setText("Feedback is not available here.");
            return textView;
        }
    }
}
