/*
 * Checks screens that lead to web pages: the tools screen's banner and a calculator entry, the
 * person centre's help link, and the default text size of article pages. Clicks go through
 * WebViewActivityTest.click. The page each click opens is read back from the webinfo extra of the
 * started intent.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.view.View;

import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.ui.view.BrowserLayout;
import com.milalin.android.steelpad.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tools screen's calculators, the person centre's help page, and the default text size of article pages. */
public class SchoolActivityTest extends ServerTestBase {

    @Test
    public void toolsShowTheirBannerAndOpenTheCalculatorPages() throws Exception {
        SchoolActivity activity = Robolectric.buildActivity(SchoolActivity.class).setup().get();
        // The banner stays hidden until its data has loaded from the server.
        runUntil(() -> activity.mFmBanner.getVisibility() == View.VISIBLE);

        WebViewActivityTest.click(activity.rl3);
        Intent page = shadowOf(app).getNextStartedActivity();
        WebInfoEntity calculator = (WebInfoEntity) page.getSerializableExtra("webinfo");
        assertEquals("汇率换算", calculator.getTitle());
        // A calculator page is marked with type "-1", and its URL ends in its compute path.
        assertEquals("-1", calculator.getType());
        assertTrue(calculator.getUrl().endsWith("/v4/app/exchange/compute.ms"));
    }

    @Test
    public void thePersonCentresHelpPageIsServedWhereTheAppAsksForIt() throws Exception {
        // The test first waits for the main screen to store the domainurl preference, and only
        // then opens the person centre.
        mainScreen();
        runUntil(() -> !PreferenceUtils.getString(app, "com.milalin.android.steelpad.domainurl", "").isEmpty());
        PersonCenterActivity centre = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
        WebViewActivityTest.click(centre.shiyong);
        WebInfoEntity page = (WebInfoEntity) shadowOf(app).getNextStartedActivity().getSerializableExtra("webinfo");
        // The help URL is really fetched from the test server; the "\\A" delimiter reads the whole
        // body, which must carry the same title the app shows for the page.
        try (Scanner served = new Scanner(new URL(page.getUrl()).openStream(), "UTF-8")) {
            assertTrue(served.useDelimiter("\\A").next().contains("<title>" + page.getTitle() + "</title>"));
        }
    }

    @Test
    public void theChosenDefaultTextSizeIsTickedAndSaved() throws Exception {
        TypeSizeActivity activity = Robolectric.buildActivity(TypeSizeActivity.class).setup().get();
        // With no size saved, the standard size is the one ticked.
        assertEquals(View.VISIBLE, activity.imStandard.getVisibility());

        WebViewActivityTest.click(activity.rlBig);
        assertEquals(View.VISIBLE, activity.imBig.getVisibility());
        assertEquals(View.GONE, activity.imStandard.getVisibility());
        // Choosing the large size moves the tick and stores BrowserLayout.TEXT_ZOOM_LARGE under
        // the typesize preference.
        assertEquals(BrowserLayout.TEXT_ZOOM_LARGE, PreferenceUtils.getInt(app, "com.milalin.android.steelpad.typesize", 0));
    }
}
