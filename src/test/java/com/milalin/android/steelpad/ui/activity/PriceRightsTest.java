/*
 * Checks that the priced breed 1 in city 11 keeps its prices hidden until the user holds a right.
 * When logged out, the overlay asks the user to log in. When logged in without a right, the
 * overlay and a row click both offer a purchase. After buy drives the started payment screen, a
 * freshly opened table shows the prices.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.utils.PreferenceUtils;

import org.junit.Test;

import static com.milalin.android.steelpad.PointsViews.buy;
import static com.milalin.android.steelpad.PriceViews.click;
import static com.milalin.android.steelpad.PriceViews.dialogShows;
import static com.milalin.android.steelpad.PriceViews.openPrices;
import static com.milalin.android.steelpad.PriceViews.row;
import static com.milalin.android.steelpad.PriceViews.rows;
import static com.milalin.android.steelpad.PriceViews.text;
import static com.milalin.android.steelpad.PriceViews.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Priced content stays behind its check: the no-permission overlay, and prices only after a paid order. */
public class PriceRightsTest extends ServerTestBase {

    /** The price screen for 螺纹钢 in 上海 (a priced breed), once its table has loaded. */
    private PriceActivity openPricedTable() throws Exception {
        // The overlay and row cells are only read after the table has rows.
        PriceActivity prices = openPrices("1", "11");
        RecyclerView table = (RecyclerView) prices.findViewById(R.id.rv);
        runUntil(() -> rows(table) > 0);
        return prices;
    }

    private View firstRowPrice(PriceActivity prices) {
        // Returns the first row's price cell, whose visibility shows whether prices are revealed.
        return row((RecyclerView) prices.findViewById(R.id.rv), 0).findViewById(R.id.tv_price);
    }

    @Test
    public void loggedOutTheTableHidesItsPricesAndAsksToLogIn() throws Exception {
        PriceActivity prices = openPricedTable();
        assertTrue(visible(prices, R.id.rl_nopermission));
        assertEquals("查看行情价格，请先登录哦~", text(prices, R.id.tv_nopermission));
        assertEquals("立即登录", text(prices, R.id.btn_nopermission));
        // The price cell is GONE, not just empty, while the overlay stands.
        assertEquals(View.GONE, firstRowPrice(prices).getVisibility());

        click(prices.findViewById(R.id.btn_nopermission));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutARightTheOverlayAndARowOfferThePurchase() throws Exception {
        logIn("10001");
        PriceActivity prices = openPricedTable();
        assertEquals("对不起，您没有权限查看该行情", text(prices, R.id.tv_nopermission));
        assertEquals("获取权限", text(prices, R.id.btn_nopermission));

        click(prices.findViewById(R.id.btn_nopermission));
        Intent purchase = shadowOf(app).getNextStartedActivity();
        assertEquals(OnlinePayActivity.class.getName(), purchase.getComponent().getClassName());
        // The purchase screen is told which breed is being bought, breedId 1.
        assertEquals("1", purchase.getStringExtra("breedId"));

        click(row((RecyclerView) prices.findViewById(R.id.rv), 1).findViewById(R.id.rl));
        // On a locked table a row click opens a dialog offering online activation instead of the
        // day detail.
        runUntil(() -> dialogShows("在线开通"));
        assertTrue(dialogShows("在线开通"));
    }

    @Test
    public void aPaidOrderOpensThePrices() throws Exception {
        logIn("10001");
        PreferenceUtils.putString(app, "com.milalin.android.steelpad.loginphone", "13800138000");
        PriceActivity prices = openPricedTable();
        click(prices.findViewById(R.id.btn_nopermission));

        // buy is given the payment intent the overlay button started.
        buy(shadowOf(app).getNextStartedActivity());

        // A new screen is opened instead of reusing the first, so the prices come from a reload
        // after the payment.
        PriceActivity again = openPricedTable();
        assertFalse(visible(again, R.id.rl_nopermission));
        assertEquals("3910", ((android.widget.TextView) firstRowPrice(again)).getText().toString());
    }
}
