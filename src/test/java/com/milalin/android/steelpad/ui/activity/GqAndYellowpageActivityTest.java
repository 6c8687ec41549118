/*
 * Checks the way into the listings and yellow-pages screen. It taps the home menu, follows the
 * intent that tap starts and checks the tabs and the buy list shown first. It also checks that the
 * back key first closes an open filter and only then leaves. Screens are tracked by
 * ActivityCollector and closed through ListingScreens, so each test starts and ends with none
 * open. listOf and the two ids helpers are static because the other listing tests reuse them to
 * compare lists by listing id in order.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.bean.QueryGqListEntity;
import com.milalin.android.steelpad.ui.fragment.GqPublicFragment;
import com.milalin.android.steelpad.ui.fragment.GqRightFragment;
import com.milalin.android.steelpad.ui.fragment.bottomtab.MainFragment;
import com.milalin.android.steelpad.utils.ActivityCollector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static com.milalin.android.steelpad.ui.activity.ListingScreens.open;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.click;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.rows;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.settle;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.started;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.text;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GqAndYellowpageActivityTest extends ServerTestBase {

    @After
    public void closeScreens() {
        // Closes the screens this test opened so they do not linger into the next test.
        ListingScreens.closeAll();
    }

    @Before
    public void noScreenLeftOpen() {
        // Clears screens left by any earlier test before this one opens its own.
        ActivityCollector.getInstance().finishAllActivities();
    }

    @Test
    public void theHomeMenuOpensListingsAndYellowPagesWithTheBuyListFirst() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        MainFragment home = waitFor(main.getSupportFragmentManager(), MainFragment.class);
        runUntil(() -> home.getView().findViewById(R.id.gv_menu) != null);
        RecyclerView menu = (RecyclerView) home.getView().findViewById(R.id.gv_menu);
        // Menu cells are laid out after the adapter binds, so the holder at position 4, the
        // listings entry, may be null at first.
        runUntil(() -> menu.findViewHolderForAdapterPosition(4) != null);
        click(menu.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ll_menu));
        Intent entry = started(GqAndYellowpageActivity.class);
        // The supply-page URL is built from the test server's base URL.
        assertEquals(server.baseUrl() + "page/homePages/gy.htm", entry.getStringExtra("gySupplyUrl"));

        // Opening the started intent, rather than a hand-made one, checks the real path from the
        // home menu.
        GqAndYellowpageActivity listings = open(GqAndYellowpageActivity.class, entry);
        TabLayout tabs = (TabLayout) listings.findViewById(R.id.tablayout);
        assertEquals("供求", text(tabs.getTabAt(0).getCustomView(), R.id.tv_gqandyellowtab));
        assertEquals("黄页", text(tabs.getTabAt(1).getCustomView(), R.id.tv_gqandyellowtab));

        // the listings tab: 求购 first, then 供应, and the sample mall of the home's address
        GqPublicFragment gq = waitFor(listings.getSupportFragmentManager(), GqPublicFragment.class);
        TabLayout gqTabs = (TabLayout) gq.getView().findViewById(R.id.tablayout);
        assertEquals(3, gqTabs.getTabCount());
        assertEquals("求购", text(gqTabs.getTabAt(0).getCustomView(), R.id.tv_tab));
        assertEquals("示例商城", text(gqTabs.getTabAt(2).getCustomView(), R.id.tv_tab));
        // The default inner tab's list is GqRightFragment, and its rows are compared by id in
        // order.
        assertEquals(ids("G1002", "G1004", "G1008"), ids(listOf(waitFor(gq.getChildFragmentManager(), GqRightFragment.class))));
    }

    @Test
    public void backFirstClosesAnOpenFilterThenLeaves() throws Exception {
        GqAndYellowpageActivity listings = open(GqAndYellowpageActivity.class,
                new Intent(app, GqAndYellowpageActivity.class).putExtra("gySupplyUrl", ""));
        GqPublicFragment gq = waitFor(listings.getSupportFragmentManager(), GqPublicFragment.class);
        click(gq.getView().findViewById(R.id.ln_filter));
        // The filter opens through a fragment transaction, which must run before back is pressed.
        settle();

        // With the filter open, the first back only closes it.
        listings.onBackPressed();
        settle();
        assertFalse(listings.isFinishing());

        listings.onBackPressed();
        assertTrue(listings.isFinishing());
    }

    /** The list of a listing tab, once it holds rows. */
    static ListView listOf(Fragment tab) throws Exception {
        ListView list = (ListView) tab.getView().findViewById(R.id.lv);
        runUntil(() -> !rows(list).isEmpty());
        return list;
    }

    static List<String> ids(ListView list) {
        List<String> ids = new ArrayList<>();
        // Every row rows() returns is cast to GqsBean, so a list holding any other row type throws
        // here.
        for (Object row : rows(list)) ids.add(((QueryGqListEntity.GqsBean) row).getId());
        return ids;
    }

    /**
     * Builds the expected ids for an order-sensitive List.equals; with no arguments it gives an
     * empty list, as used to expect no rows.
     */
    static List<String> ids(String... ids) {
        List<String> list = new ArrayList<>();
        for (String id : ids) list.add(id);
        return list;
    }
}
