/*
 * Checks the listing tabs of the listings screen against the test server: the buy and supply
 * lists, opening a row's detail, keyword search, and the breed and city filter. Each test opens
 * the screen fresh in @Before and keeps the activity and its GqPublicFragment in fields. Lists
 * reload asynchronously, so every change is followed by a wait on the row ids. Filters reach the
 * lists either through the filter screens or by posting an EBGqSearchEntity directly on the
 * EventBus. The search tests show that a keyword and a city filter combine rather than replace
 * each other.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.bean.EBE.EBGqSearchEntity;
import com.milalin.android.steelpad.ui.fragment.GqLeftFragment;
import com.milalin.android.steelpad.ui.fragment.GqPublicFragment;
import com.milalin.android.steelpad.ui.fragment.GqRightFragment;
import com.milalin.android.steelpad.ui.fragment.filter.GqFilterSelectBreedFragment;
import com.milalin.android.steelpad.ui.fragment.filter.GqFilterSelectProvinceAndCityFragment;
import com.milalin.android.steelpad.ui.fragment.filter.GqMainFilterFragment;
import com.milalin.android.steelpad.utils.ActivityCollector;
import com.milalin.android.steelpad.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static com.milalin.android.steelpad.ui.activity.GqAndYellowpageActivityTest.ids;
import static com.milalin.android.steelpad.ui.activity.GqAndYellowpageActivityTest.listOf;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.open;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.click;
import static com.milalin.android.steelpad.PointsViews.count;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.fragment;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.rows;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.settle;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.started;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.text;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.touch;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GqListTest extends ServerTestBase {

    private GqAndYellowpageActivity listings;
    private GqPublicFragment gq;

    @After
    public void closeScreens() {
        ListingScreens.closeAll();
    }

    @Before
    public void openListings() throws Exception {
        ActivityCollector.getInstance().finishAllActivities();
        listings = open(GqAndYellowpageActivity.class,
                new Intent(app, GqAndYellowpageActivity.class).putExtra("gySupplyUrl", ""));
        // The public fragment is attached asynchronously, so later lookups go through this
        // waited-for reference.
        gq = waitFor(listings.getSupportFragmentManager(), GqPublicFragment.class);
    }

    @Test
    public void theTabsListBuyAndSupplyAndARowOpensItsDetailAfterLogin() throws Exception {
        ListView buy = listOf(waitFor(gq.getChildFragmentManager(), GqRightFragment.class));
        assertEquals(ids("G1002", "G1004", "G1008"), ids(buy));

        ((ViewPager) gq.getView().findViewById(R.id.vp)).setCurrentItem(1);
        ListView supply = listOf(waitFor(gq.getChildFragmentManager(), GqLeftFragment.class));
        assertEquals(ids("G1001", "G1003", "G1005"), ids(supply));

        // two rows sit above the listings: the pull header and the banner
        supply.performItemClick(null, 2, 0);
        started(LoginActivity.class);

        logIn("10001");
        // Position 3 is the second listing, G1003.
        supply.performItemClick(null, 3, 0);
        assertEquals("G1003", started(GqDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void aTouchOnARowsTitleOpensItsDetail() throws Exception {
        logIn("10001");
        ListView buy = listOf(waitFor(gq.getChildFragmentManager(), GqRightFragment.class));
        // Row 2 must be laid out before its child view can be touched.
        runUntil(() -> buy.getLastVisiblePosition() >= 2);
        // the first listing's row, below the pull header and the banner
        touch(buy.getChildAt(2 - buy.getFirstVisiblePosition()).findViewById(R.id.tv_title));
        assertEquals("G1002", started(GqDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void aKeywordSearchNarrowsTheListAndClearingItBringsAllBack() throws Exception {
        ((ViewPager) gq.getView().findViewById(R.id.vp)).setCurrentItem(1);
        ListView supply = listOf(waitFor(gq.getChildFragmentManager(), GqLeftFragment.class));

        EditText search = (EditText) gq.getView().findViewById(R.id.et_search);
        search.setText("高线");
        // Setting the text alone does not search; the search key on the keyboard starts it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        runUntil(() -> ids(supply).equals(ids("G1003")));
        assertEquals(ids("G1003"), ids(supply));

        // rl_del clears the field and reloads the full list, which the row count of 3 below waits
        // for.
        click(gq.getView().findViewById(R.id.rl_del));
        runUntil(() -> rows(supply).size() == 3);
        assertEquals("", search.getText().toString());
        assertEquals(ids("G1001", "G1003", "G1005"), ids(supply));
    }

    @Test
    public void filteringByBreedAndCityReloadsTheListsAndIsRemembered() throws Exception {
        ListView buy = listOf(waitFor(gq.getChildFragmentManager(), GqRightFragment.class));
        click(gq.getView().findViewById(R.id.ln_filter));
        // The filter opens as a fragment of the activity, not of the public fragment.
        GqMainFilterFragment filter = waitFor(listings.getSupportFragmentManager(), GqMainFilterFragment.class);
        assertEquals("全部品种", text(filter.getView(), R.id.tv_breed));

        // breed: 建筑钢材 > 螺纹钢 > HRB400螺纹钢 (each list has its pull header at position 0)
        click(filter.getView().findViewById(R.id.rl_breed));
        GqFilterSelectBreedFragment breeds = waitFor(listings.getSupportFragmentManager(), GqFilterSelectBreedFragment.class);
        ListView level1 = (ListView) breeds.getView().findViewById(R.id.lv1);
        // The first breed level loads from the server, so it is awaited before tapping.
        runUntil(() -> count(level1) == 3);
        level1.performItemClick(null, 1, 0);
        ListView level2 = (ListView) breeds.getView().findViewById(R.id.lv2);
        level2.performItemClick(null, 1, 0);
        ((ListView) breeds.getView().findViewById(R.id.lv3)).performItemClick(null, 1, 0);
        // The breed picker closes itself once the third level is chosen, which returns control to
        // the main filter.
        runUntil(() -> fragment(listings.getSupportFragmentManager(), GqFilterSelectBreedFragment.class) == null);
        assertEquals("HRB400螺纹钢", text(filter.getView(), R.id.tv_breed));

        // city: 天津 > 全部
        click(filter.getView().findViewById(R.id.rl_city));
        GqFilterSelectProvinceAndCityFragment cities = waitFor(listings.getSupportFragmentManager(), GqFilterSelectProvinceAndCityFragment.class);
        ListView provinces = (ListView) cities.getView().findViewById(R.id.lv1);
        runUntil(() -> count(provinces) == 4);
        // Position 3 of the province list is 天津 and position 1 of its city list is 全部.
        provinces.performItemClick(null, 3, 0);
        ((ListView) cities.getView().findViewById(R.id.lv2)).performItemClick(null, 1, 0);
        runUntil(() -> fragment(listings.getSupportFragmentManager(), GqFilterSelectProvinceAndCityFragment.class) == null);
        assertEquals("天津", text(filter.getView(), R.id.tv_city));

        // tv_sure applies both choices, and the buy list reloads to the one matching listing.
        click(filter.getView().findViewById(R.id.tv_sure));
        runUntil(() -> ids(buy).equals(ids("G1004")));
        assertEquals(ids("G1004"), ids(buy));
        // The filter label turns white while a filter is applied.
        assertEquals(listings.getResources().getColor(R.color.white),
                ((TextView) gq.getView().findViewById(R.id.tv_filter)).getCurrentTextColor());
        assertTrue(PreferenceUtils.getString(app, "com.milalin.android.steelpad.gqfilterbreedes").contains("HRB400螺纹钢"));
        // The city is stored as province and city joined by "·", so choosing 全部 in 天津 is kept as
        // "天津·天津".
        assertTrue(PreferenceUtils.getString(app, "com.milalin.android.steelpad.gqfiltercitys").contains("天津·天津"));

        // reset and confirm: every listing of the tab again
        click(filter.getView().findViewById(R.id.tv_cancel));
        assertEquals("全部品种", text(filter.getView(), R.id.tv_breed));
        click(filter.getView().findViewById(R.id.tv_sure));
        runUntil(() -> rows(buy).size() == 3);
        assertEquals(ids("G1002", "G1004", "G1008"), ids(buy));
        // Lets the pending reload settle before the screen is closed.
        settle();
    }

    @Test
    public void aKeywordSearchKeepsTheCityFilter() throws Exception {
        ListView buy = listOf(waitFor(gq.getChildFragmentManager(), GqRightFragment.class));
        // The third field carries the city; posting it directly skips the filter screens and
        // narrows the buy list to G1002.
        EventBus.getDefault().post(new EBGqSearchEntity("", "", "江苏"));
        runUntil(() -> ids(buy).equals(ids("G1002")));

        EditText search = (EditText) gq.getView().findViewById(R.id.et_search);
        search.setText("螺纹");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword keeps the 江苏 filter and no listing there matches, so the list goes empty
        // rather than back to all rows.
        runUntil(() -> !ids(buy).equals(ids("G1002")));
        assertEquals(ids(), ids(buy));
    }

    @Test
    public void aCityWithoutADistrictDropsTheDistrictPickedBefore() throws Exception {
        ListView buy = listOf(waitFor(gq.getChildFragmentManager(), GqRightFragment.class));
        // "上海·浦东新区" is a city and a district, which leave only G1008.
        EventBus.getDefault().post(new EBGqSearchEntity("", "", "上海·浦东新区"));
        runUntil(() -> ids(buy).equals(ids("G1008")));

        // A bare "天津" must clear the earlier district; with it kept, 天津 would still be filtered by
        // 浦东新区.
        EventBus.getDefault().post(new EBGqSearchEntity("", "", "天津"));
        runUntil(() -> !ids(buy).equals(ids("G1008")));
        assertEquals(ids("G1004"), ids(buy));
    }
}
