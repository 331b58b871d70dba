/*
 * Gives subclasses a shared toolbar frame. onCreate installs a base layout holding a toolbar, a
 * title text view and a content container, and the overridden setContentView inflates each
 * subclass layout into that container instead of replacing the frame. Subclasses must call
 * super.onCreate before their own setContentView, because the container is looked up there.
 */
package com.x.mgpyh.base;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.x.mgpyh.R;

public class BaseToolBarActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private LinearLayout contentLayout;

    protected boolean showHomeAsUp() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass version directly, because this class's setContentView would inflate
        // into a container that is not found until after this line.
        super.setContentView(R.layout.activity_base);

        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbarTitle = (TextView) findViewById(R.id.id_toolbar_text);
        contentLayout = (LinearLayout) findViewById(R.id.id_content_base);
        if (toolbar != null) {
            // Blanks the built-in title so the title appears only in the separate text view, which
            // onTitleChanged keeps updated.
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && showHomeAsUp()) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        toolbarTitle.setText(title);
        super.onTitleChanged(title, color);
    }

    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater.from(this).inflate(layoutResID, contentLayout, true);
    }
}
