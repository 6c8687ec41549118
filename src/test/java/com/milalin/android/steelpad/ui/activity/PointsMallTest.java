/*
 * Drives the points screens end to end against the test server: the web mall, its JavaScript
 * bridge, the exchange store with its two list tabs, and the exchange detail screen. The mall
 * tests open CreditActivity, wait for its WebView to load a URL, then act as the page would. They
 * do this either by calling the bridge object registered as "duiba_app" or by handing a link to
 * the WebView's client. The store tests read the list rows through the PointsViews helpers and
 * build follow-on activities from the intents the screens start. Every wait on a network answer
 * goes through runUntil from ServerTestBase.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.ui.fragment.LotteryHistoryFragment;
import com.milalin.android.steelpad.ui.fragment.PointsExchangeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import static com.milalin.android.steelpad.PointsViews.count;
import static com.milalin.android.steelpad.PointsViews.row;
import static com.milalin.android.steelpad.PointsViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The points mall: the Duiba mall page with its bridge, and the store with its records. */
public class PointsMallTest extends ServerTestBase {

    /**
     * mWebView is a container, and the real WebView is its first child, so a layout change that
     * reorders its children breaks this cast.
     */
    private static WebView web(CreditActivity mall) {
        return (WebView) mall.mWebView.getChildAt(0);
    }

    /**
     * setup() takes the activity through create, start and resume. The mall URL is requested
     * asynchronously, so callers get the activity only once the shadow reports a loaded URL.
     */
    private CreditActivity openMall() throws Exception {
        CreditActivity mall = Robolectric.buildActivity(CreditActivity.class).setup().get();
        // Returns when a URL has been loaded, not when the page has finished, which is enough for
        // assertions on the URL and for bridge calls.
        runUntil(() -> shadowOf(web(mall)).getLastLoadedUrl() != null);
        return mall;
    }

    /** What the mall page does when it calls window.duiba_app.name(args). */
    private static void pageCalls(CreditActivity mall, String name, Object... args) throws Exception {
        // The bridge is looked up under the name the page uses for window.duiba_app, so renaming
        // the JavaScript interface breaks every bridge test.
        Object bridge = shadowOf(web(mall)).getJavascriptInterface("duiba_app");
        // Every public method with that name is invoked with the same arguments, so an overloaded
        // name whose parameter lists differ would make invoke throw IllegalArgumentException.
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                method.invoke(bridge, args);
            }
        }
        // Bridge methods may post their UI work, such as a toast or an activity start, to the main
        // thread. Idling the looper makes that work visible to the assertions.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theMallOpensTheServersAutoLoginPage() throws Exception {
        logIn("10001");
        CreditActivity mall = openMall();
        // The URL carries the logged-in user id and a credits value of 0 as query parameters. The
        // same builder gives guests uid=not_login instead.
        assertEquals(server.baseUrl() + "page/pointsMall/home.htm?uid=10001&credits=0", shadowOf(web(mall)).getLastLoadedUrl());
        assertEquals("积分商城", mall.tvTitle.getText().toString());
    }

    @Test
    public void aCouponCodeFromTheMallIsCopied() throws Exception {
        logIn("10001");
        CreditActivity mall = openMall();
        // Passes the coupon code as the bridge argument, as the page would pass the code the user
        // chose.
        pageCalls(mall, "copyCode", "DB-7788");

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("DB-7788", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("券码已经复制了，赶紧去使用吧", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGuestLogsInFromTheMall() throws Exception {
        CreditActivity mall = openMall();
        // With no logIn call the session is a guest's, which the mall URL marks as uid=not_login.
        assertTrue(shadowOf(web(mall)).getLastLoadedUrl().contains("uid=not_login"));
        pageCalls(mall, "login");

        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharedPageDataShowsTheShareButton() throws Exception {
        logIn("10001");
        CreditActivity mall = openMall();
        // The share button's container starts hidden and only appears once the page has supplied
        // share data.
        assertEquals(View.GONE, mall.rlS.getVisibility());
        // the mall's share link, /client/dbshare on the mall's host, with title|content|image|link
        final Uri share = Uri.parse(server.baseUrl()).buildUpon().path("/client/dbshare")
                .appendQueryParameter("content", "标题|内容|图片|链接").build();
        // Feeding the link straight to the WebViewClient stands for the page navigating to it. The
        // client reads the pipe-separated content parameter instead of loading the page.
        shadowOf(web(mall)).getWebViewClient().shouldOverrideUrlLoading(web(mall), linkTo(share));
        assertEquals(View.VISIBLE, mall.rlS.getVisibility());
    }

    /**
     * Finds the first attached fragment of the given type, or null when none exists, in which case
     * the caller's getView() throws.
     */
    private static <T extends Fragment> T tab(PointsStoreActivity store, Class<T> type) {
        for (Fragment f : store.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    @Test
    public void theStoreListsExchangesAndOpensOne() throws Exception {
        logIn("10001");
        PointsStoreActivity store = Robolectric.buildActivity(PointsStoreActivity.class).setup().get();
        runUntil(() -> shadowOf(store.webView).getLastLoadedUrl() != null);
        // The exchanges list lives in the fragment's own view, so it is reachable only after
        // setup() has attached the fragment.
        ListView exchanges = (ListView) tab(store, PointsExchangeFragment.class).getView().findViewById(R.id.lv);
        // Three is the number of exchange records the server holds for user 10001. A different
        // fixture count would make this wait time out.
        runUntil(() -> count(exchanges) == 3);

        View first = row(exchanges, 0);
        assertTrue(shows(first, "2019-06-20"));
        assertTrue(shows(first, "-300"));
        // The click target is the row's root layout, not the ListView item, so the test clicks
        // that view directly.
        first.findViewById(R.id.rl_root).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals("E1", open.getStringExtra("id"));

        // Building the detail screen from the captured intent checks that the "id" extra set by
        // the list is the one the screen reads.
        PointsExchangeDetailsActivity details = Robolectric.buildActivity(PointsExchangeDetailsActivity.class, open).setup().get();
        runUntil(() -> details.tvName.length() > 0);
        assertEquals("保温杯", details.tvName.getText().toString());
        assertEquals("DH201906200001", details.orderId.getText().toString());
        assertEquals("上海市宝山区友谊路100号", details.tvAddress.getText().toString());
        assertEquals(View.VISIBLE, details.llPostInfo.getVisibility());
    }

    @Test
    public void theHistoryTabListsThePointsSpent() throws Exception {
        logIn("10001");
        PointsStoreActivity store = Robolectric.buildActivity(PointsStoreActivity.class).setup().get();
        ((ViewPager) store.findViewById(R.id.vp_points)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        ListView history = (ListView) tab(store, LotteryHistoryFragment.class).getView().findViewById(R.id.lv);
        runUntil(() -> count(history) == 2);

        assertTrue(shows(row(history, 0), "幸运大转盘"));
        assertTrue(shows(row(history, 0), "-20"));
    }

    @Test
    public void aVirtualGiftHasNoPostalBlockAndAnUnknownOneShowsTheError() throws Exception {
        logIn("10001");
        PointsExchangeDetailsActivity gift = Robolectric.buildActivity(PointsExchangeDetailsActivity.class,
                new Intent(app, PointsExchangeDetailsActivity.class).putExtra("id", "E2")).setup().get();
        runUntil(() -> gift.tvName.length() > 0);
        // Gift E2 has no postal part, so the shipping block stays hidden, unlike E1 above.
        assertEquals(View.GONE, gift.llPostInfo.getVisibility());

        PointsExchangeDetailsActivity unknown = Robolectric.buildActivity(PointsExchangeDetailsActivity.class,
                new Intent(app, PointsExchangeDetailsActivity.class).putExtra("id", "E9")).setup().get();
        // Any view in the window may carry the error, so the search runs over the decor view
        // rather than a named field.
        runUntil(() -> shows(unknown.getWindow().getDecorView(), "兑换记录不存在"));
        assertTrue(shows(unknown.getWindow().getDecorView(), "兑换记录不存在"));
    }
}
