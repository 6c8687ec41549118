/*
 * Covers the yellow pages: the company list on the second page of the listings screen, with its
 * keyword search, breed and city filter and apply notice, and a company's detail screen with its
 * tabs, favourite toggle and error report. Every test starts with all tracked activities finished
 * and user 10001 logged in, and ends by closing whatever ListingScreens opened. yellowPages and
 * detail open a screen and wait until it shows server data. ids and listOf turn list contents into
 * member ids, so whole lists are compared in order. Server effects are read back from the Kept
 * lists "favorites" and "listingsErrorFeeds".
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.bean.MembersEntity;
import com.milalin.android.steelpad.ui.fragment.CompanyFileFragement;
import com.milalin.android.steelpad.ui.fragment.YellowdetailCompanyFragment;
import com.milalin.android.steelpad.ui.fragment.YellowpagePublicFragment;
import com.milalin.android.steelpad.ui.fragment.dialog.YellowNoticeDialogFragment;
import com.milalin.android.steelpad.ui.fragment.filter.GqFilterSelectBreedFragment;
import com.milalin.android.steelpad.ui.fragment.filter.GqFilterSelectCityFragment;
import com.milalin.android.steelpad.ui.fragment.filter.YellowMainFilterFragment;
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
import static com.milalin.android.steelpad.PointsViews.count;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.fragment;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.rows;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.settle;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.started;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.text;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class YellowPagesTest extends ServerTestBase {

    @After
    public void closeScreens() {
        ListingScreens.closeAll();
    }

    @Before
    public void loggedIn() {
        // Screens left open by an earlier test are finished before the login, so they play no part
        // in this one.
        ActivityCollector.getInstance().finishAllActivities();
        logIn("10001");
    }

    /** The yellow-pages tab of the listings screen and its list, once it shows companies. */
    private GqAndYellowpageActivity listings;
    /**
     * Both fields are set by yellowPages and stay null until it runs, so any test that touches
     * them calls it first.
     */
    private YellowpagePublicFragment yellow;

    private ListView yellowPages() throws Exception {
        listings = open(GqAndYellowpageActivity.class,
                new Intent(app, GqAndYellowpageActivity.class).putExtra("gySupplyUrl", ""));
        ((ViewPager) listings.findViewById(R.id.vp)).setCurrentItem(1);
        // Page 1 of the pager is the yellow pages tab. waitFor hands back its fragment once the
        // manager holds it, and waiting for rows makes sure the first result page has arrived.
        yellow = waitFor(listings.getSupportFragmentManager(), YellowpagePublicFragment.class);
        ListView list = (ListView) yellow.getView().findViewById(R.id.lv);
        runUntil(() -> !rows(list).isEmpty());
        return list;
    }

    private static List<String> ids(ListView list) {
        List<String> ids = new ArrayList<>();
        // Every row is cast to MembersBean, so a row of any other type would fail with
        // ClassCastException.
        for (Object row : rows(list)) ids.add(((MembersEntity.MembersBean) row).getMemberId());
        return ids;
    }

    private static List<String> listOf(String... ids) {
        // An ArrayList is built so that equals against ids() compares element by element, order
        // included.
        List<String> list = new ArrayList<>();
        for (String id : ids) list.add(id);
        return list;
    }

    private YellowDetailActivity detail(String memberId) throws Exception {
        YellowDetailActivity detail = open(YellowDetailActivity.class,
                new Intent(app, YellowDetailActivity.class).putExtra("memberId", memberId));
        // A non-empty company name marks the detail request as answered.
        runUntil(() -> detail.conpneyname.getText().length() > 0);
        return detail;
    }

    @Test
    public void theListShowsTheCompaniesAndASearchNarrowsItToOne() throws Exception {
        ListView list = yellowPages();
        assertEquals(listOf("M3001", "M3002", "M3003"), ids(list));

        EditText search = (EditText) yellow.getView().findViewById(R.id.et_search);
        search.setText("天津");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching "天津" narrows the three companies to M3003 alone.
        runUntil(() -> ids(list).equals(listOf("M3003")));

        // the pull header and the banner come first
        list.performItemClick(null, 2, 0);
        assertEquals("M3003", started(YellowDetailActivity.class).getStringExtra("memberId"));
    }

    @Test
    public void filteringByBreedAndCityKeepsTheCompaniesThatDealInIt() throws Exception {
        ListView list = yellowPages();
        click(yellow.getView().findViewById(R.id.ln_filter));
        YellowMainFilterFragment filter = waitFor(listings.getSupportFragmentManager(), YellowMainFilterFragment.class);

        // 板材 > 热轧板卷 > Q235B热轧板卷
        click(filter.getView().findViewById(R.id.rl_yellowbreed));
        GqFilterSelectBreedFragment breeds = waitFor(listings.getSupportFragmentManager(), GqFilterSelectBreedFragment.class);
        ListView level1 = (ListView) breeds.getView().findViewById(R.id.lv1);
        // The three first-level breeds must have loaded before the click, or position 2 would not
        // exist yet.
        runUntil(() -> count(level1) == 3);
        level1.performItemClick(null, 2, 0);
        ((ListView) breeds.getView().findViewById(R.id.lv2)).performItemClick(null, 1, 0);
        ((ListView) breeds.getView().findViewById(R.id.lv3)).performItemClick(null, 1, 0);
        // The breed picker closes itself once the third level is chosen, and the filter then shows
        // the leaf breed's name.
        runUntil(() -> fragment(listings.getSupportFragmentManager(), GqFilterSelectBreedFragment.class) == null);
        assertEquals("Q235B热轧板卷", text(filter.getView(), R.id.tv_yellowbreed));

        // the city list under its letters: B 北京 N 南京 S 上海 苏州 T 天津 唐山 W 无锡, below two header rows
        click(filter.getView().findViewById(R.id.rl_yellowcity));
        GqFilterSelectCityFragment cities = waitFor(listings.getSupportFragmentManager(), GqFilterSelectCityFragment.class);
        ListView cityList = (ListView) cities.getView().findViewById(R.id.lv);
        runUntil(() -> count(cityList) == 12);
        // Rendering position 13 first confirms that it is the 无锡 row before it is clicked.
        assertEquals("无锡", text(cityList.getAdapter().getView(13, null, cityList), R.id.tv_city));
        cityList.performItemClick(null, 13, 0);
        runUntil(() -> fragment(listings.getSupportFragmentManager(), GqFilterSelectCityFragment.class) == null);
        assertEquals("无锡", text(filter.getView(), R.id.tv_yellowcity));

        // Confirming applies breed and city together, which leaves only M3002.
        click(filter.getView().findViewById(R.id.tv_yellowsure));
        runUntil(() -> ids(list).equals(listOf("M3002")));
        assertEquals(listOf("M3002"), ids(list));
    }

    @Test
    public void theApplyButtonShowsTheServersNotice() throws Exception {
        yellowPages();
        click(yellow.getView().findViewById(R.id.im_applyin));
        settle();
        // settle lets the dialog be added. The loop keeps the last YellowNoticeDialogFragment it
        // finds, and if there is none, the getView call below fails with a NullPointerException.
        YellowNoticeDialogFragment notice = null;
        for (Fragment fragment : listings.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof YellowNoticeDialogFragment) notice = (YellowNoticeDialogFragment) fragment;
        }
        View dialog = notice.getView();
        // The notice text comes from the server after the dialog is shown, so the test waits for
        // it.
        runUntil(() -> text(dialog, R.id.tv_content).length() > 0);
        assertEquals("企业入驻黄页请提交营业执照，审核通过后展示。", text(dialog, R.id.tv_content));
    }

    @Test
    public void aCompanysTabsShowItsProfileArchiveAndContacts() throws Exception {
        YellowDetailActivity detail = detail("M3001");
        assertEquals("上海示例钢铁贸易有限公司", detail.conpneyname.getText().toString());
        assertEquals(3, detail.tablayout.getTabCount());
        // The imGxt icon is visible for M3001 and gone for M3002, as the favourite test checks.
        assertEquals(View.VISIBLE, detail.imGxt.getVisibility());

        // The profile tab uses YellowdetailCompanyFragment, the same class as the contacts tab
        // further on.
        YellowdetailCompanyFragment profile = waitFor(detail.getSupportFragmentManager(), YellowdetailCompanyFragment.class);
        assertEquals("公司主营建筑钢材的批发与配送，常备现货，服务华东地区。", text(profile.getView(), R.id.tv_content));

        detail.viewpager.setCurrentItem(1);
        CompanyFileFragement archive = waitFor(detail.getSupportFragmentManager(), CompanyFileFragement.class);
        runUntil(() -> text(archive.getView(), R.id.tv_companyName).length() > 0);
        assertEquals("王五", text(archive.getView(), R.id.tv_legalPerson));
        assertEquals("2008-2038", text(archive.getView(), R.id.tv_licenseEndYear));
        click(archive.getView().findViewById(R.id.im_businessLicense));
        // Tapping the business licence starts ImageselctActivity at image position 0.
        assertEquals(0, started(ImageselctActivity.class).getIntExtra("position", -1));

        detail.viewpager.setCurrentItem(2);
        // Profile and contacts share one fragment class, so the contacts page is picked out by its
        // "flag" argument "2" and awaited until its view exists.
        runUntil(() -> {
            for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof YellowdetailCompanyFragment && "2".equals(fragment.getArguments().getString("flag"))
                        && fragment.getView() != null) return true;
            }
            return false;
        });
        View contacts = null;
        // This scan repeats the match after the wait, and the last matching fragment wins.
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof YellowdetailCompanyFragment && "2".equals(fragment.getArguments().getString("flag"))) {
                contacts = fragment.getView();
            }
        }
        assertEquals("公司电话： 021-60000001", text(contacts, R.id.tv_phone));
        click(contacts.findViewById(R.id.im_phone));
        // The phone button dials the number shown in the contacts row, as a tel: URI.
        assertEquals("tel:021-60000001", shadowOf(app).getNextStartedActivity().getData().toString());
    }

    @Test
    public void aCompanyIsFavouritedAndUnfavourited() throws Exception {
        YellowDetailActivity detail = detail("M3002");
        assertEquals(View.GONE, detail.imGxt.getVisibility());
        // The same rl_f button adds and removes the favourite, and the toast text tells which one
        // happened.
        click(detail.findViewById(R.id.rl_f));
        runUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(favourited("M3002"));

        click(detail.findViewById(R.id.rl_f));
        runUntil(() -> "已删除收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(favourited("M3002"));
    }

    @Test
    public void wrongDataIsReportedWithTheTickedOptions() throws Exception {
        YellowDetailActivity detail = detail("M3001");
        click(detail.imBaocuo);
        YellowErrorActivity report = open(YellowErrorActivity.class, started(YellowErrorActivity.class));
        ListView options = (ListView) report.findViewById(R.id.lv);
        assertEquals(5, options.getAdapter().getCount());

        // nothing ticked: the server's answer, and the screen stays
        click(report.findViewById(R.id.tv_submit));
        runUntil(() -> "请选择有误的信息".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(report.isFinishing());

        // Ticks at positions 1 and 2 reach the server as the types "2,3", joined by a comma.
        options.performItemClick(null, 1, 1);
        options.performItemClick(null, 2, 2);
        click(report.findViewById(R.id.tv_submit));
        // A successful report finishes the screen, which is taken as the sign that the server
        // stored it.
        runUntil(report::isFinishing);
        // Reading entry 0 relies on the rejected empty report having left nothing in
        // listingsErrorFeeds.
        JsonObject feed = Kept.list(server, "listingsErrorFeeds").get(0).getAsJsonObject();
        assertEquals("M3001", feed.get("memberId").getAsString());
        assertEquals("2,3", feed.get("types").getAsString());
    }

    /**
     * Company favourites are matched by member id and objectType "3", for any user.
     */
    private boolean favourited(String memberId) {
        for (JsonElement e : Kept.list(server, "favorites")) {
            JsonObject favourite = e.getAsJsonObject();
            if (memberId.equals(favourite.get("objectId").getAsString()) && "3".equals(favourite.get("objectType").getAsString())) {
                return true;
            }
        }
        return false;
    }
}
