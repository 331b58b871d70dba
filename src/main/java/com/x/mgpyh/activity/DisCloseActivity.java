/*
 * Sets up a divided vertical list with pull-to-refresh and a toolbar menu whose disclose item
 * opens the want-disclose screen through Navigator. The presenter is built with this activity as
 * its callback. Pulling to refresh only hides the spinner again, since onRefresh starts no load.
 */
package com.x.mgpyh.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.x.mgpyh.R;
import com.x.mgpyh.adapter.DisCloseListAdapter;
import com.x.mgpyh.base.BaseToolBarActivity;
import com.x.mgpyh.callback.EmptyCallback;
import com.x.mgpyh.request.BlankTask;
import com.x.mgpyh.ui.Navigator;
import com.x.mgpyh.widget.DividerItemDecoration;

public class DisCloseActivity extends BaseToolBarActivity
        implements OnRefreshListener, EmptyCallback {

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private DisCloseListAdapter adapter;
    private BlankTask presenter;

    private void initViews() {
        mRefreshLayout.setOnRefreshListener(this);
        RecyclerView.LayoutManager lm = new LinearLayoutManager(this);
        lm.setAutoMeasureEnabled(true);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(lm);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this,
                R.drawable.inset_list_divide_drawable));

        adapter = new DisCloseListAdapter(this);
        mRecyclerView.setAdapter(adapter);

        presenter = new BlankTask(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_disclose, menu);
        // Returns the base class's result, which decides whether the inflated menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the disclose item is handled here and consumed by returning true; any other item
        // falls through to the base toolbar activity.
        if (item.getItemId() == R.id.id_menu_disclose) {
            Navigator.openWantDisClose(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Stops the spinner that the swipe gesture started; no data is requested.
        mRefreshLayout.setRefreshing(false);
    }
}
