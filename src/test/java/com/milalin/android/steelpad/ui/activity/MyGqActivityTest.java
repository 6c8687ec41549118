/*
 * Robolectric tests of the my-listings screen against the stub server. Each test starts with no
 * tracked activities and user 10001 logged in, and closes its screens afterwards. tab pages the
 * ViewPager and polls the fragments until the one whose status argument matches that position has
 * a loaded list. ids and text read rows back, while listing looks a listing up in the server's
 * listingsItems store, so tests can check what each button changed there.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.bean.GetMyGqListEntity;
import com.milalin.android.steelpad.ui.fragment.MyGqListFragment;
import com.milalin.android.steelpad.utils.ActivityCollector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import host.Kept;

import static com.milalin.android.steelpad.ui.activity.ListingScreens.open;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.click;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.rows;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyGqActivityTest extends ServerTestBase {

    /**
     * Set by each test once it opens the screen; tab reads it.
     */
    private MyGqActivity mine;

    @After
    public void closeScreens() {
        ListingScreens.closeAll();
    }

    @Before
    public void loggedIn() {
        // Activities left in the collector by earlier tests are finished, so each test starts with
        // none.
        ActivityCollector.getInstance().finishAllActivities();
        logIn("10001");
    }

    /** The list of the tab at this position (0 passed, 1 pending, 2 refused, 3 favourites), once it loaded. */
    private ListView tab(int position) throws Exception {
        mine.mVp.setCurrentItem(position);
        // This maps a position to its status argument: for example, tab 2 (refused) expects status
        // "2" and tab 3 (favourites) expects "-1".
        String status = new String[]{"1", "0", "2", "-1"}[position];
        ListView[] found = new ListView[1];
        runUntil(() -> {
            for (Fragment fragment : mine.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MyGqListFragment && fragment.getView() != null
                        && status.equals(fragment.getArguments().getString("status"))) {
                    ListView list = (ListView) fragment.getView().findViewById(R.id.lv);
                    // A count above 2 is taken as loaded; the tests here always read the first
                    // listing at adapter position 1.
                    if (list.getAdapter() != null && list.getAdapter().getCount() > 2) found[0] = list;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static List<String> ids(ListView list) {
        List<String> ids = new ArrayList<>();
        // Every row is cast to the listing bean, so this suits only the listing tabs.
        for (Object row : rows(list)) ids.add(((GetMyGqListEntity.GqsBean) row).getId());
        return ids;
    }

    @Test
    public void theTabsListMyListingsByStatus() throws Exception {
        mine = open(MyGqActivity.class, null);
        assertEquals("我的供求", mine.mTvTitle.getText().toString());
        assertEquals(4, mine.mTablayout.getTabCount());
        assertEquals(singletonOf("G1005"), ids(tab(0)));
        assertEquals(singletonOf("G1006"), ids(tab(1)));
        ListView refused = tab(2);
        assertEquals(singletonOf("G1007"), ids(refused));
        assertEquals("未通过：联系方式不完整，请补充后重新提交", text(refused.getAdapter().getView(1, null, refused), R.id.tv_state));
    }

    @Test
    public void refreshingDealingAndDeletingReachTheServer() throws Exception {
        mine = open(MyGqActivity.class, null);
        ListView passed = tab(0);
        // Each click uses a row view freshly built from the adapter, so it reflects the adapter's
        // current data rather than a stale view.
        click(passed.getAdapter().getView(1, null, passed).findViewById(R.id.tv_fresh));
        runUntil(() -> "供应普中板 20mm Q235B已刷新！".equals(ShadowToast.getTextOfLatestToast()));
        // The server's store, read through listing, must show the change, not just the toast.
        assertEquals("true", listing("G1005").get("isRefreshed").getAsString());

        click(passed.getAdapter().getView(1, null, passed).findViewById(R.id.tv_deal));
        runUntil(() -> "供应普中板 20mm Q235B已成交！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", listing("G1005").get("dealFlag").getAsString());
        assertEquals("已成交", text(passed.getAdapter().getView(1, null, passed), R.id.tv_state));

        click(passed.getAdapter().getView(1, null, passed).findViewById(R.id.tv_delete));
        runUntil(() -> "供应普中板 20mm Q235B已删除！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rows(passed).isEmpty());
        // listing returns null once the server no longer holds G1005.
        assertEquals(null, listing("G1005"));
    }

    @Test
    public void aFavouritedListingShowsUnderFavouritesAndCanBeRemoved() throws Exception {
        GqDetailActivity detail = open(GqDetailActivity.class,
                new Intent(app, GqDetailActivity.class).putExtra("id", "G1003"));
        // The test waits for the detail to load so that the favourite click acts on G1003's data.
        runUntil(() -> detail.tvName.getText().length() > 0);
        click(detail.llFavoris);
        // read under the server's lock: its handler may be writing to the list meanwhile
        runUntil(() -> {
            synchronized (server) {
                return Kept.list(server, "favorites").toString().contains("G1003");
            }
        });

        mine = open(MyGqActivity.class, null);
        // Tab 3 maps to status "-1", the favourites list.
        ListView favourites = tab(3);
        assertEquals(singletonOf("G1003"), ids(favourites));
        click(favourites.getAdapter().getView(1, null, favourites).findViewById(R.id.tv_remove));
        runUntil(() -> "供应高线 Φ12 Q235B 永钢已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        // Removal updates the list asynchronously, so the list is polled before the assertions.
        runUntil(() -> rows(favourites).isEmpty());
        assertTrue(rows(favourites).isEmpty());
        assertTrue(!Kept.list(server, "favorites").toString().contains("G1003"));
    }

    /**
     * A plain ArrayList, compared with ids through List.equals, which checks elements in order.
     */
    private static List<String> singletonOf(String id) {
        List<String> ids = new ArrayList<>();
        ids.add(id);
        return ids;
    }

    private com.google.gson.JsonObject listing(String id) {
        // Scans the server's listing store by id and returns null when none matches.
        for (JsonElement e : Kept.list(server, "listingsItems")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }
}
