/*
 * Shows two message lists, the user's messages and system messages, as tabs over a ViewPager.
 * onCreate binds views, reads the starting tab from the "_position" extra and then builds the
 * tabs, which select that tab.
 */
package com.x.mgpyh.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.x.mgpyh.R;
import com.x.mgpyh.base.BaseToolBarActivity;
import com.x.mgpyh.fragment.MineMsgFragment;
import com.x.mgpyh.fragment.SysteMsgFragment;

import me.darkeet.android.adapter.TabPagerAdapter;

public class MessageActivity extends BaseToolBarActivity {

    private int initialTab;
    private TabPagerAdapter tabAdapter;

    @Bind(R.id.id_tabLayout) TabLayout mTabLayout;
    @Bind(R.id.id_viewPager) ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        // Defaults to 0, the first tab, when the extra is absent.
        initialTab = getIntent().getIntExtra("_position", 0);
        setupTabs();
    }

    /**
     * Tab order sets the indexes: 0 mine messages, 1 system messages.
     */
    private void setupTabs() {
        tabAdapter = new TabPagerAdapter(this, getSupportFragmentManager());
        tabAdapter.addTab(getString(R.string.string_message_mine_text), MineMsgFragment.class, null);
        tabAdapter.addTab(getString(R.string.string_message_system_text), SysteMsgFragment.class, null);
        mViewPager.setAdapter(tabAdapter);
        // The TabLayout builds its tabs from the adapter's pages, so the adapter must be set
        // first.
        mTabLayout.setupWithViewPager(mViewPager);
        // initialTab must be 0 or 1, one of the two tabs added above.
        mTabLayout.getTabAt(initialTab).select();
    }
}
