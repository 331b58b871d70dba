/*
 * Hosts HotSaleFragment and SalePriceFragment, each in a bare FragmentActivity, and checks them.
 * The hot-sale page must build three category tabs, and its first child list must fill with that
 * category's two deals and show the expected title. The sale-price page's authorise button must
 * report failure in a toast.
 */
package com.x.mgpyh;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.x.mgpyh.fragment.BaiCaiFragment;
import com.x.mgpyh.fragment.HotSaleFragment;
import com.x.mgpyh.fragment.SalePriceFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/** The two pages no screen shows, each hosted as a pager would host it. */
public class MineHotSaleTest extends AppTest {

    /**
     * commitNow attaches the page synchronously into the activity's content frame, so its view
     * exists when this returns.
     */
    static FragmentActivity host(Fragment page) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return activity;
    }

    @Test
    public void hotSaleTabsListEachCategorysDeals() {
        final HotSaleFragment hotSale = new HotSaleFragment();
        host(hotSale);
        final TabLayout tabs = (TabLayout) hotSale.getView().findViewById(R.id.id_tabLayout);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return tabs.getTabCount() == 3;
            }
        });
        assertEquals("数码", tabs.getTabAt(0).getText().toString());
        final BaiCaiFragment first = (BaiCaiFragment) hotSale.getChildFragmentManager().getFragments().get(0);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The child page's view may not exist yet, so it is null-checked inside the poll.
                return first.getView() != null && ((RecyclerView) first.getView().findViewById(R.id.id_recyclerView))
                        .getAdapter().getItemCount() == 2; // the two seeded deals of category 1
            }
        });
        RecyclerView list = (RecyclerView) first.getView().findViewById(R.id.id_recyclerView);
        // Without a measure and layout the list has bound no rows, and the holder lookup below
        // would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertEquals("数据线 三合一", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.id_title_textView)).getText().toString());
    }

    @Test
    public void salePriceReportsFailedAuthorisation() {
        SalePriceFragment sale = new SalePriceFragment();
        host(sale);
        click(sale.getView().findViewById(R.id.id_authorize_textView));
        // The toast text is compared exactly, including its trailing space.
        assertEquals("登录失败 ", ShadowToast.getTextOfLatestToast());
    }
}
