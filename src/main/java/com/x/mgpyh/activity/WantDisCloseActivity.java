/*
 * Shows the toolbar screen built from the activity_want_disclose layout; it has no fields,
 * listeners or requests of its own.
 */
package com.x.mgpyh.activity;

import android.os.Bundle;

import com.x.mgpyh.R;
import com.x.mgpyh.base.BaseToolBarActivity;

public class WantDisCloseActivity extends BaseToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_want_disclose);
    }

}
