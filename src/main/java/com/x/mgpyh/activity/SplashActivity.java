package com.x.mgpyh.activity;

import android.os.Bundle;

import com.x.mgpyh.base.BaseActivity;
import com.x.mgpyh.tools.PushMessageRouter;
import com.x.mgpyh.ui.Navigator;

/**
 * Finishes right after opening the main screen (and, for a tapped notification, the screen its
 * "body" names), so back from there does not return here.
 */
public class SplashActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.openMain(this);
        if (getIntent().hasExtra("body")) {
            PushMessageRouter.routePushMessage(this, getIntent().getStringExtra("body"));
        }
        finish();
    }
}
