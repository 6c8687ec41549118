/*
 * Checks meetings in three places: the list screen MeetingActivity, and tabs 4 and 5 of the main
 * screen. Fragments are found by their type in the activity's support fragment manager. The
 * calendar check reads the URL last loaded by a WebView nested in ll_web. Each test starts with
 * every activity finished, so only this test's screens are searched.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.ui.fragment.MeetingFragment;
import com.milalin.android.steelpad.ui.fragment.bottomtab.CalendarFragment;
import com.milalin.android.steelpad.utils.ActivityCollector;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static com.milalin.android.steelpad.PointsViews.count;
import static com.milalin.android.steelpad.PointsViews.row;
import static com.milalin.android.steelpad.PointsViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Meetings: the meeting list screen, and the meetings and calendar tabs of the main screen. */
public class MeetingTest extends ServerTestBase {

    @Before
    public void noScreenLeftOpen() {
        ActivityCollector.getInstance().finishAllActivities();
    }

    /**
     * Returns the first fragment of the given class, or null if there is none. Callers here use
     * the result directly, so a missing fragment fails the test with a NullPointerException.
     */
    private static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity host, Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    @Test
    public void aMeetingOfTheListOpensItsPage() throws Exception {
        MeetingActivity meetings = Robolectric.buildActivity(MeetingActivity.class).setup().get();
        ListView list = (ListView) fragment(meetings, MeetingFragment.class).getView().findViewById(R.id.lv);
        // The list is read only after its two meetings have arrived.
        runUntil(() -> count(list) == 2);

        assertEquals("会议", meetings.tvTitle.getText().toString());
        // The first meeting has no iv_over mark and the second one shows it.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_over).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.iv_over).getVisibility());
        // the list's first row is its pull-to-refresh header
        list.performItemClick(null, 1, 0);
        // The meeting page is opened with type "9" and a URL built from the test server's base
        // URL.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebInfoEntity info = (WebInfoEntity) page.getSerializableExtra("webinfo");
        assertEquals("9", info.getType());
        assertEquals(server.baseUrl() + "page/pointsMeetings/m1.htm", info.getUrl());
    }

    /**
     * Clicks the tab at that index in ll_tabs, then idles the main looper so the tab switch runs
     * before its fragment is looked up.
     */
    private MainActivity mainScreenAtTab(int tab) throws Exception {
        MainActivity main = ServerTestBase.mainScreen();
        ((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(tab).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void theMeetingsTabListsTheMeetings() throws Exception {
        MainActivity main = mainScreenAtTab(4);
        // This is the fully qualified bottom-tab MeetingFragment. The imported MeetingFragment of
        // the same simple name belongs to MeetingActivity.
        Fragment tab = fragment(main, com.milalin.android.steelpad.ui.fragment.bottomtab.MeetingFragment.class);
        ListView list = (ListView) tab.getView().findViewById(R.id.lv);
        runUntil(() -> count(list) == 2);

        assertTrue(shows(row(list, 0), "2019中国钢铁市场年会暨钢材价格走势研讨会"));
        assertTrue(shows(tab.getView(), "会议"));
    }

    /** The calendar tab whose page has been asked for, or null. */
    private static CalendarFragment loadedCalendar(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // A calendar fragment counts only once its view exists and its WebView has loaded a
            // URL. This keeps the wait from ending before the page was requested.
            if (f instanceof CalendarFragment && f.getView() != null && !pageOf(f).isEmpty()) return (CalendarFragment) f;
        }
        return null;
    }

    /**
     * Expects child 1 of ll_web to be a ViewGroup whose first child is the WebView. It returns ""
     * when that child is not there yet or when no URL has been loaded.
     */
    private static String pageOf(Fragment calendar) {
        ViewGroup web = (ViewGroup) calendar.getView().findViewById(R.id.ll_web);
        if (web.getChildCount() < 2) return "";
        String url = shadowOf((WebView) ((ViewGroup) web.getChildAt(1)).getChildAt(0)).getLastLoadedUrl();
        return url == null ? "" : url;
    }

    @Test
    public void theCalendarTabShowsTheServersPage() throws Exception {
        MainActivity main = mainScreenAtTab(5);
        runUntil(() -> loadedCalendar(main) != null);

        CalendarFragment calendar = loadedCalendar(main);
        assertEquals(server.baseUrl() + "page/homePages/calendar.htm", pageOf(calendar));
        assertTrue(shows(calendar.getView(), "产经日历"));
    }
}
