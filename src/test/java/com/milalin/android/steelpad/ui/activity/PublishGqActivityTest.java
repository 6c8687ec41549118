/*
 * Drives the publish screen for supply and demand listings end to end under Robolectric, against
 * the test server. Before each test every tracked activity is finished and user 10001 logs in.
 * Each test then opens PublishGqActivity with a pageType and a gqId extra and fills the form
 * through the breed, attribute, city, unit and picture sub-screens. After confirming, it reads the
 * server's stored listingsItems through Kept to check what was saved. Sub-screens are built from
 * the intent the form started, and any result they set is handed back with receiveResult, so the
 * form sees the same path it would at run time.
 */
package com.milalin.android.steelpad.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonObject;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.bean.GetMyGqListEntity;
import com.milalin.android.steelpad.ui.fragment.GqLeftFragment;
import com.milalin.android.steelpad.ui.fragment.GqPublicFragment;
import com.milalin.android.steelpad.ui.fragment.MyGqListFragment;
import com.milalin.android.steelpad.ui.fragment.dialog.SelectUnitDialogFragment;
import com.milalin.android.steelpad.ui.fragment.filter.ChooseProvinceAndCityFragment;
import com.milalin.android.steelpad.ui.fragment.filter.GqFilterSelectBreedFragment;
import com.milalin.android.steelpad.ui.view.imageselect.view.ImageSelectorActivity;
import com.milalin.android.steelpad.utils.ActivityCollector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import host.Kept;

import static com.milalin.android.steelpad.ui.activity.GqAndYellowpageActivityTest.ids;
import static com.milalin.android.steelpad.ui.activity.GqAndYellowpageActivityTest.listOf;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.open;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.click;
import static com.milalin.android.steelpad.PointsViews.count;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.rows;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.settle;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.started;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.tap;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.text;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PublishGqActivityTest extends ServerTestBase {

    @After
    public void closeScreens() {
        ListingScreens.closeAll();
    }

    @Before
    public void loggedIn() {
        // ActivityCollector is reached through getInstance, so the activities it tracks outlive a
        // single test unless they are finished here, before the login.
        ActivityCollector.getInstance().finishAllActivities();
        logIn("10001");
    }

    /** The publish screen as the listings' menu opens it. */
    private PublishGqActivity publish(String pageType, String gqId) {
        // The tests use pageType "pg" for a new supply listing, and gqId "0" whenever no listing
        // exists yet; the edit path arrives with "mg"; any other value is refused with 参数异常.
        return open(PublishGqActivity.class, new Intent(app, PublishGqActivity.class)
                .putExtra("pageType", pageType).putExtra("gqId", gqId));
    }

    private static View header(PublishGqActivity publish) {
        // Position 0 of lv's adapter is the form's header, and the ids looked up in it are the
        // widgets the tests click and read.
        return publish.lv.getAdapter().getView(0, null, publish.lv);
    }

    private static View footer(PublishGqActivity publish) {
        // The cast relies on lv having a header and a footer; the footer is always the last
        // position, so with one header and three attribute rows it sits at index 4 of a count of
        // 5.
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) publish.lv.getAdapter();
        return adapter.getView(adapter.getCount() - 1, null, publish.lv);
    }

    @Test
    public void anEmptyFormNamesTheMissingBreedAndAnUnknownPageSaysSo() throws Exception {
        // An untouched new form must stop at the breed check before anything is saved.
        PublishGqActivity publish = publish("pg", "0");
        assertEquals("发布供应", publish.tvTitle.getText().toString());
        click(footer(publish).findViewById(R.id.tv_confirm));
        runUntil(() -> shownText().equals("请选择品种！"));
        assertEquals("请选择品种！", shownText());
        // The seeded server holds 8 listings, and the count staying at 8 shows that the failed
        // confirm stored nothing.
        assertEquals(8, Kept.list(server, "listingsItems").size());

        // An unknown pageType is refused as soon as the screen opens; the test only checks the
        // message that is shown.
        publish("xx", "0");
        runUntil(() -> shownText().equals("参数异常"));
        assertEquals("参数异常", shownText());
    }

    @Test
    public void aPublishedSupplyListingShowsUnderPendingInMyListings() throws Exception {
        PublishGqActivity publish = publish("pg", "0");
        View header = header(publish);
        View footer = footer(publish);

        // breed: 建筑钢材 > 螺纹钢 > HRB400螺纹钢
        click(header.findViewById(R.id.rl_breed));
        // started() returns the intent the breed row launched, and open() builds the real breed
        // screen from it, so the selection runs through that screen's own code.
        PublishGqSelectBreedActivity breedScreen = open(PublishGqSelectBreedActivity.class,
                started(PublishGqSelectBreedActivity.class));
        // The breed lists live in a fragment, so the test waits for that fragment in the screen's
        // fragment manager before it reaches into the fragment's views.
        GqFilterSelectBreedFragment breeds = waitFor(breedScreen.getSupportFragmentManager(), GqFilterSelectBreedFragment.class);
        ListView level1 = (ListView) breeds.getView().findViewById(R.id.lv1);
        // The three top-level breeds must arrive from the server before position 1 can be clicked;
        // clicking any earlier would hit an empty list.
        runUntil(() -> count(level1) == 3);
        // Position 1 at each of the three levels gives the chosen breed, and the pick at the third
        // level makes the breed screen finish itself.
        level1.performItemClick(null, 1, 0);
        ((ListView) breeds.getView().findViewById(R.id.lv2)).performItemClick(null, 1, 0);
        ((ListView) breeds.getView().findViewById(R.id.lv3)).performItemClick(null, 1, 0);
        assertTrue(breedScreen.isFinishing());
        // Once the breed reaches the form, its attributes load as rows between the header and the
        // footer, so the count becomes 1 header + 3 attributes + 1 footer = 5.
        runUntil(() -> publish.lv.getAdapter().getCount() == 1 + 3 + 1);
        assertEquals("HRB400螺纹钢", text(header, R.id.tv_breedvalue));

        // the attributes: the second option of each
        for (int attr = 0; attr < 3; attr++) {
            // Attribute rows start at adapter position 1, right after the header.
            click(publish.lv.getAdapter().getView(1 + attr, null, publish.lv).findViewById(R.id.rl_layout));
            // The row starts PublishGqAttrValueActivity for a result; the test takes that started
            // intent and returns the value screen's own result intent with receiveResult.
            ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
            PublishGqAttrValueActivity values = open(PublishGqAttrValueActivity.class, pick.intent);
            runUntil(() -> !rows(values.lv).isEmpty());
            // The click makes the value screen set its result intent, which is then delivered to
            // the form unchanged.
            values.lv.performItemClick(null, 2, 0);
            shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(values).getResultIntent());
        }

        // city: 江苏 > 无锡
        click(header.findViewById(R.id.rl_city));
        // The city screen is built from the started intent in the same way as the breed screen.
        ChooseProvinceAndCityActivity cityScreen = open(ChooseProvinceAndCityActivity.class,
                started(ChooseProvinceAndCityActivity.class));
        ChooseProvinceAndCityFragment cities = waitFor(cityScreen.getSupportFragmentManager(), ChooseProvinceAndCityFragment.class);
        ListView provinces = (ListView) cities.getView().findViewById(R.id.lv1);
        // Four provinces must load before position 2 is clicked; the city at position 3 is then
        // written straight into the header, with no result step in between.
        runUntil(() -> count(provinces) == 4);
        provinces.performItemClick(null, 2, 0);
        ((ListView) cities.getView().findViewById(R.id.lv2)).performItemClick(null, 3, 0);
        assertEquals("无锡", text(header, R.id.tv_cityvalue));

        // unit, picture, quantity, price and a note
        click(footer.findViewById(R.id.tv_unit));
        // settle lets the unit dialog be committed to the fragment manager before the test looks
        // for it.
        settle();
        SelectUnitDialogFragment units = null;
        // The dialog is found by scanning the fragments for its class; if it had not been shown,
        // units would stay null and the click below would throw.
        for (Fragment fragment : publish.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SelectUnitDialogFragment) units = (SelectUnitDialogFragment) fragment;
        }
        // A single pick sets both the price unit and the quantity unit, as the two assertions
        // show.
        click(units.getView().findViewById(R.id.tv_unit2));
        settle();
        assertEquals("元/件", text(footer, R.id.tv_unit));
        assertEquals("件", text(footer, R.id.tv_danwei));

        RecyclerView pictures = (RecyclerView) header.findViewById(R.id.ryc);
        // The picture grid must lay out its first cell before it can be clicked, and that click
        // must open ImageSelectorActivity for a result.
        runUntil(() -> pictures.getChildCount() > 0);
        click(pictures.getChildAt(0));
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture().getPath());
        // The reply mimics the selector with an outputList of file paths; one chosen file brings
        // the grid's item count to 2.
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("outputList", chosen));
        runUntil(() -> pictures.getAdapter().getItemCount() == 2);

        ((EditText) footer.findViewById(R.id.et_numbervalue)).setText("150");
        ((EditText) footer.findViewById(R.id.et_pricevalue)).setText("3600");
        ((EditText) footer.findViewById(R.id.et_note)).setText("可<议价>");
        // Confirming saves the listing and shows a review notice; tapping its negative button
        // closes the form.
        click(footer.findViewById(R.id.tv_confirm));
        tap("您发布的信息正在审核，请耐心等待!", DialogAction.NEGATIVE);
        assertTrue(publish.isFinishing());

        // The new listing is appended after the 8 seeded ones, so it sits at index 8.
        JsonObject kept = Kept.list(server, "listingsItems").get(8).getAsJsonObject();
        // The title joins the listing type and breed with the three chosen attribute values,
        // separated by spaces.
        assertEquals("供应HRB400螺纹钢 Φ16 HRB400E 永钢", kept.get("title").getAsString());
        assertEquals("无锡", kept.get("city").getAsString());
        assertEquals("150", kept.get("prodNum").getAsString());
        assertEquals("元/件", kept.get("unit").getAsString());
        // The note is stored with its angle brackets HTML-escaped.
        assertEquals("可&lt;议价&gt;", kept.get("detailInfo").getAsString());
        String picture = kept.getAsJsonArray("gqImgUrls").get(0).getAsString();
        // The picture is kept as a URL under the server's upload path, not as the local file path.
        assertTrue(picture.startsWith(server.baseUrl() + "upload/"));

        // pending review: the supply list leaves it out, my listings show it first under 待审核
        GqAndYellowpageActivity listings = open(GqAndYellowpageActivity.class,
                new Intent(app, GqAndYellowpageActivity.class).putExtra("gySupplyUrl", ""));
        GqPublicFragment gq = waitFor(listings.getSupportFragmentManager(), GqPublicFragment.class);
        ((ViewPager) gq.getView().findViewById(R.id.vp)).setCurrentItem(1);
        // Page 1 of the pager is the supply list, and it shows only the three seeded listings, so
        // the listing still under review is left out.
        assertEquals(ids("G1001", "G1003", "G1005"), ids(listOf(waitFor(gq.getChildFragmentManager(), GqLeftFragment.class))));

        MyGqActivity mine = open(MyGqActivity.class, null);
        // Tab 1 is the pending tab that the pager is switched to next.
        assertEquals("待审核", mine.mTablayout.getTabAt(1).getText().toString());
        mine.mVp.setCurrentItem(1);
        settle();
        Fragment pending = null;
        for (Fragment tab : mine.getSupportFragmentManager().getFragments()) {
            // My-listings tabs are told apart only by their status argument, and "0" marks the
            // pending one.
            if (tab instanceof MyGqListFragment && "0".equals(tab.getArguments().getString("status"))) pending = tab;
        }
        // The new listing gets id G2001 and comes first in the pending list.
        assertEquals("G2001", ((GetMyGqListEntity.GqsBean) rows(listOf(pending)).get(0)).getId());
    }

    @Test
    public void editingMyListingStartsFromItsDataAndKeepsTheChange() throws Exception {
        MyGqActivity mine = open(MyGqActivity.class, null);
        ListView passed = listOf(waitFor(mine.getSupportFragmentManager(), MyGqListFragment.class));
        // Row 1 of the first my-listings tab is a seeded listing, and its modify button starts the
        // publish screen in "mg" mode.
        click(passed.getAdapter().getView(1, null, passed).findViewById(R.id.tv_modify));
        Intent edit = started(PublishGqActivity.class);
        assertEquals("mg", edit.getStringExtra("pageType"));

        PublishGqActivity publish = open(PublishGqActivity.class, edit);
        View footer = footer(publish);
        // The form fills in the stored listing asynchronously, so the test waits until its
        // quantity of 80 shows before it checks the other fields.
        runUntil(() -> "80".equals(text(footer, R.id.et_numbervalue)));
        assertEquals("修改供应", publish.tvTitle.getText().toString());
        assertEquals("普中板", text(header(publish), R.id.tv_breedvalue));
        assertEquals("南京", text(header(publish), R.id.tv_cityvalue));
        assertEquals("库存普中板，欢迎来电。", text(footer, R.id.et_note));

        ((EditText) footer.findViewById(R.id.et_numbervalue)).setText("90");
        click(footer.findViewById(R.id.tv_confirm));
        tap("您发布的信息正在审核，请耐心等待!", DialogAction.NEGATIVE);
        // An edit replaces the stored listing in place: G1005 stays at index 4, only prodNum
        // changes, the title is rebuilt the same way, and the total stays at 8.
        JsonObject kept = Kept.list(server, "listingsItems").get(4).getAsJsonObject();
        assertEquals("G1005", kept.get("id").getAsString());
        assertEquals("90", kept.get("prodNum").getAsString());
        assertEquals("供应普中板 20mm Q235B", kept.get("title").getAsString());
        assertEquals(8, Kept.list(server, "listingsItems").size());
    }

    /**
     * Writes a small file of fixed bytes into the app cache, so the selector reply points at a
     * real path for the upload to read.
     */
    private File picture() throws Exception {
        File file = new File(app.getCacheDir(), "gq.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 1, 2, 3});
        }
        return file;
    }
}
