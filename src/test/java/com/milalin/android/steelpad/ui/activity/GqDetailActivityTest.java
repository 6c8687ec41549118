/*
 * Checks a listing's detail screen as user 10001 against the test server's kept data. Tests open
 * the detail by listing id, wait for the name to load, then drive its bar: favourite, call, text,
 * report, the poster's page and sharing. Results are read both from the screen and from the
 * server's stored collections through Kept.list. The listing and favourite helpers scan those
 * collections so that counted views, favourites and saved contacts can be asserted on the server
 * side.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.ui.fragment.dialog.CompanyProfileDialogFragment;
import com.milalin.android.steelpad.ui.fragment.dialog.ShareDialogFragment;
import com.milalin.android.steelpad.utils.ActivityCollector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import host.Kept;

import static com.milalin.android.steelpad.ui.activity.GqAndYellowpageActivityTest.ids;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.open;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.click;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.settle;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.started;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.tap;
import static com.milalin.android.steelpad.ui.activity.ListingScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GqDetailActivityTest extends ServerTestBase {

    @After
    public void closeScreens() {
        ListingScreens.closeAll();
    }

    @Before
    public void loggedIn() {
        // Every test starts with no screens open and logged in as 10001, so the contact bar and
        // favourite actions act for that user.
        ActivityCollector.getInstance().finishAllActivities();
        logIn("10001");
    }

    /** The detail of a listing, opened as the lists open it, once it has loaded. */
    private GqDetailActivity detail(String id) throws Exception {
        GqDetailActivity detail = open(GqDetailActivity.class,
                new Intent(app, GqDetailActivity.class).putExtra("id", id));
        runUntil(() -> detail.tvName.getText().length() > 0);
        return detail;
    }

    @Test
    public void theDetailShowsTheListingAndCountsTheView() throws Exception {
        GqDetailActivity detail = detail("G1001");
        assertEquals("供应HRB400螺纹钢 Φ20 HRB400 沙钢", detail.tvTitle.getText().toString());
        assertEquals("上海 浦东新区", detail.tvAdress.getText().toString());
        // The view counter and the server's pageViews both read 1, so opening the detail once
        // counts exactly one view.
        assertEquals("1人浏览", detail.tvTimes.getText().toString());
        assertEquals(5, detail.gv.getAdapter().getCount());
        assertEquals("现货充足，可送货到厂。", detail.miaoshu.getText().toString().trim());
        assertEquals("李四", detail.tvLinkmanname.getText().toString());
        assertEquals(View.VISIBLE, detail.rlBanner.getVisibility());
        // The contact bar shows for another user's listing; compare G1005 below, 10001's own,
        // where it is hidden.
        assertEquals(View.VISIBLE, detail.llBottom.getVisibility());
        assertEquals("1", listing("G1001").get("pageViews").getAsString());
    }

    @Test
    public void favouritingOffersToKeepThePosterAndATapAgainRemovesTheFavourite() throws Exception {
        GqDetailActivity detail = detail("G1004");
        click(detail.llFavoris);
        // For G1004 the favourite is followed by a question; the positive answer also saves the
        // poster as a contact, confirmed by the toast.
        tap("收藏供求成功，是否收藏联系人？", DialogAction.POSITIVE);
        runUntil(() -> "收藏联系人成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(favourite("G1004"));
        JsonObject contact = null;
        // The saved contact is found by its phone; if none matches, contact stays null and the
        // next line throws.
        for (JsonElement e : Kept.list(server, "accountLinkmen")) {
            if ("13600136000".equals(e.getAsJsonObject().get("userPhone").getAsString())) contact = e.getAsJsonObject();
        }
        assertEquals("赵六", contact.get("name").getAsString());
        assertEquals("30002", contact.get("phoneUserId").getAsString());

        // A second tap on the same button removes the favourite rather than adding another.
        click(detail.llFavoris);
        runUntil(() -> "已删除收藏！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(favourite("G1004"));
    }

    @Test
    public void aPosterAlreadyKeptGetsNoQuestion() throws Exception {
        GqDetailActivity detail = detail("G1001");
        click(detail.llFavoris);
        // G1001's poster is already kept, so no question is asked and only the plain toast
        // appears.
        runUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(favourite("G1001"));
    }

    @Test
    public void theBarCallsTextsReportsAndOpensThePostersPage() throws Exception {
        GqDetailActivity detail = detail("G1001");
        click(detail.llPhone);
        // getNextStartedActivity takes intents in start order, so each click's intent is read
        // before the next click.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13900139000", call.getData().toString());

        click(detail.llMessage);
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13900139000", sms.getData().toString());

        click(detail.findViewById(R.id.ll_feedback));
        Intent report = started(AddFeedbackActivity.class);
        // The report screen gets type "02" and objectType "4" for a listing.
        assertEquals("02", report.getStringExtra("type"));
        assertEquals("4", report.getStringExtra("objectType"));

        click(detail.tvMatch);
        Intent page = started(GqMainPageActivity.class);
        GqMainPageActivity poster = open(GqMainPageActivity.class, page);
        // The poster's page loads its list after opening, so both the adapter and its rows are
        // awaited.
        runUntil(() -> poster.lv.getAdapter() != null && !ListingScreens.rows(poster.lv).isEmpty());
        assertEquals("个人主页", poster.tvTitle.getText().toString());
        assertEquals("李四", poster.tvLinkaman.getText().toString());
        // The poster's page lists all of that poster's listings, G1001 included.
        assertEquals(ids("G1001", "G1002", "G1008"), ids(poster.lv));
    }

    @Test
    public void sharingAsksForACompanyNameOfTwoToTwentyCharacters() throws Exception {
        GqDetailActivity detail = detail("G1001");
        click(detail.rlF);
        // The company-name dialog is added by a transaction, which must run before its fragment
        // can be found by tag.
        settle();
        CompanyProfileDialogFragment name = (CompanyProfileDialogFragment)
                detail.getSupportFragmentManager().findFragmentByTag("CompanyProfileDialogFragment");
        View dialog = name.getView();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("钢");
        click(dialog.findViewById(R.id.tv_positive));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_error_warn).getVisibility());

        ((EditText) dialog.findViewById(R.id.et_content)).setText("示例公司");
        click(dialog.findViewById(R.id.tv_positive));
        settle();
        ShareDialogFragment share = null;
        // The share dialog is found by its type; the last ShareDialogFragment wins, and share
        // stays null if none was added.
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShareDialogFragment) share = (ShareDialogFragment) fragment;
        }
        // The typed company name is appended as the name query parameter in percent-encoded UTF-8.
        assertEquals(server.baseUrl() + "page/listingsItems/G1001.htm?name=%E7%A4%BA%E4%BE%8B%E5%85%AC%E5%8F%B8",
                share.getArguments().getString("url"));
        assertEquals("12", share.getArguments().getString("type"));
    }

    @Test
    public void thePostersOwnListingShowsItsMatchesInsteadOfTheContactBar() throws Exception {
        GqDetailActivity detail = detail("G1005");
        assertEquals(View.GONE, detail.llBottom.getVisibility());
        // On the poster's own listing the match panel replaces the contact bar.
        assertEquals(View.VISIBLE, detail.rlMatch.getVisibility());
        ListView matches = detail.noslist;
        assertEquals(ids("G1002", "G1008"), ids(matches));

        // Position 1 opens G1008, the second of the matches listed above.
        matches.performItemClick(null, 1, 0);
        assertEquals("G1008", started(GqDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void anUnknownListingShowsTheServersError() throws Exception {
        GqDetailActivity detail = open(GqDetailActivity.class,
                new Intent(app, GqDetailActivity.class).putExtra("id", "G9"));
        // "G9" is unknown, and the server's error text appears somewhere in the window rather than
        // in a fixed view.
        runUntil(() -> texts(detail.getWindow().getDecorView()).contains("该供求信息不存在"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("该供求信息不存在"));
    }

    /**
     * Linear scan of the server's kept listings by id; returns null when none matches.
     */
    private JsonObject listing(String id) {
        for (JsonElement e : Kept.list(server, "listingsItems")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject favourite(String id) {
        for (JsonElement e : Kept.list(server, "favorites")) {
            JsonObject favourite = e.getAsJsonObject();
            // Both the object id and objectType "5" must match, so a favourite of another type
            // with the same id is not returned.
            if (id.equals(favourite.get("objectId").getAsString()) && "5".equals(favourite.get("objectType").getAsString())) {
                return favourite;
            }
        }
        return null;
    }
}
