/*
 * Drives the person-centre screen under Robolectric against the test server. After logging in as
 * user 10001, the first test waits for the profile to load, checks the displayed figures, then
 * clicks each entry and checks which screen that click starts. The second test follows the
 * points-mall entry into PointsStoreActivity. It rebuilds that activity from the intent the click
 * recorded and checks that its web view loads a page carrying the user id and credit count.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.view.View;

import com.milalin.android.steelpad.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.milalin.android.steelpad.ui.activity.AccountScreens.started;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PersonCenterActivityTest extends ServerTestBase {

    @Test
    public void thePersonCentreShowsTheProfileAndOpensItsEntries() throws Exception {
        logIn("10001");
        PersonCenterActivity centre = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
        // The profile arrives from the server after setup returns, so every field check below
        // waits until the name field has been filled; reading earlier would race the request.
        runUntil(() -> "张三".equals(centre.tvName.getText().toString()));

        assertEquals("860.00", centre.tvCashxf.getText().toString());
        assertEquals("0", centre.tvJifen.getText().toString());
        assertEquals("50", centre.tvDiyongquan.getText().toString());
        assertEquals("李经理", centre.tvAdminName.getText().toString());
        assertEquals("021-00000000", centre.number.getText().toString());
        assertEquals(View.VISIBLE, centre.ivXiaoxiNew.getVisibility());

        // Each click is followed by started for the screen it should open, so every entry is
        // paired with its target before the next click; the feedback intent must also carry
        // contentType 1 and objectType 0.
        click(centre.yijian);
        Intent feedback = started(FeedbackActivity.class);
        assertEquals("1", feedback.getStringExtra("contentType"));
        assertEquals("0", feedback.getStringExtra("objectType"));
        click(centre.person);
        started(PersonDetailsActivity.class);
        click(centre.lianxi);
        started(LinkmanActivity.class);
        click(centre.rlRight);
        started(UserRightsActivity.class);
        click(centre.setting);
        started(SettingActivity.class);
    }

    @Test
    public void thePointsMallOpensFromThePersonCentre() throws Exception {
        logIn("10001");
        PersonCenterActivity centre = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
        click(centre.llPointsMall);
        // The click only records an intent; building PointsStoreActivity from that intent runs its
        // lifecycle so its web view actually loads the page.
        PointsStoreActivity mall = Robolectric.buildActivity(PointsStoreActivity.class, started(PointsStoreActivity.class)).setup().get();
        runUntil(() -> shadowOf(mall.webView).getLastLoadedUrl() != null);
        // The uid parameter carries the logged-in id and credits=0 matches the points figure the
        // centre showed.
        assertEquals(server.baseUrl() + "page/pointsMall/home.htm?uid=10001&credits=0", shadowOf(mall.webView).getLastLoadedUrl());
    }
}
