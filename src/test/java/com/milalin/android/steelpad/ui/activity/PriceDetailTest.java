/*
 * Tests the screens reached from a price table: a row's day detail, the merchants sheet for a
 * dealer row, and the trend chart. Tables are opened with openPrices for a breed and city id and
 * waited on until rows appear. Clicking a row's rl cell or the chart icon then starts the next
 * activity, which next hands back already set up. The chart tests touch the LineChart's right edge
 * to read the highlighted day, and one test edits the server's stored market data through
 * Kept.list before opening the chart.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.ui.fragment.dialog.HightQualityMerchantsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import host.Kept;

import static com.milalin.android.steelpad.PriceViews.click;
import static com.milalin.android.steelpad.PriceViews.fragment;
import static com.milalin.android.steelpad.PriceViews.next;
import static com.milalin.android.steelpad.PriceViews.openPrices;
import static com.milalin.android.steelpad.PriceViews.row;
import static com.milalin.android.steelpad.PriceViews.rows;
import static com.milalin.android.steelpad.PriceViews.shows;
import static com.milalin.android.steelpad.PriceViews.text;
import static com.milalin.android.steelpad.PriceViews.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A row's day detail with its price index, a row's merchants, and the table's trend chart. */
public class PriceDetailTest extends ServerTestBase {

    private PriceActivity openTable(String breedId, String cityId) throws Exception {
        PriceActivity prices = openPrices(breedId, cityId);
        runUntil(() -> rows((RecyclerView) prices.findViewById(R.id.rv)) > 0);
        return prices;
    }

    /**
     * Logs in, opens breed 3 in city 11 and clicks the second row, whose day detail the first two
     * tests inspect.
     */
    private PriceDetailActivity openDayDetail() throws Exception {
        logIn("10001");
        PriceActivity prices = openTable("3", "11");
        click(row((RecyclerView) prices.findViewById(R.id.rv), 1).findViewById(R.id.rl));
        return next(PriceDetailActivity.class);
    }

    @Test
    public void aRowOpensItsDayDetailWithTheIndexOfItsDays() throws Exception {
        PriceDetailActivity detail = openDayDetail();
        assertEquals("上海-线材", text(detail, R.id.tv_breed));
        assertEquals("4030", text(detail, R.id.tv_price));
        assertEquals("+20", text(detail, R.id.tv_raise));
        // The chart becomes visible once the index data arrives; the prompt view must then stay
        // hidden.
        runUntil(() -> visible(detail, R.id.chart));
        assertFalse(visible(detail, R.id.tv_prompt));
        assertTrue(text(detail, R.id.tv_content).startsWith("上海线材价格行情："));
    }

    @Test
    public void theDayDetailDoesNotCloseOnADragFromTheLeftEdge() throws Exception {
        PriceDetailActivity detail = openDayDetail();
        View window = detail.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // A drag from x = 2 at the left edge to 80% of the width, with down, move and up 50 ms
        // apart, resembles a swipe-back; the detail screen must not start finishing.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, window.getHeight() / 2, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, window.getWidth() * 0.8f, window.getHeight() / 2, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, window.getWidth() * 0.8f, window.getHeight() / 2, 0));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aDealersRowOpensItsMerchantsEvenWithoutARight() throws Exception {
        logIn("10001");
        PriceActivity prices = openTable("1", "11");
        click(row((RecyclerView) prices.findViewById(R.id.rv), 0).findViewById(R.id.rl));

        // Breed 1 is priced and this user holds no right, yet a dealer row still opens the
        // merchants dialog fragment on the price screen itself.
        HightQualityMerchantsFragment merchants = fragment(prices, HightQualityMerchantsFragment.class);
        ListView list = (ListView) merchants.getView().findViewById(R.id.lv);
        // The merchant list's adapter is only set once the server answers, so its presence signals
        // the rows are ready.
        runUntil(() -> list.getAdapter() != null);
        assertEquals("优质商户", ((TextView) merchants.getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, list.getAdapter().getCount());
        // getView with a null convertView inflates the first row so its name can be read.
        assertEquals("上海沙钢物资有限公司", text(list.getAdapter().getView(0, null, list), R.id.tv_name));
    }

    @Test
    public void loggedOutARowAsksToLogIn() throws Exception {
        PriceActivity prices = openTable("3", "11");
        click(row((RecyclerView) prices.findViewById(R.id.rv), 0).findViewById(R.id.rl));
        next(LoginActivity.class);
    }

    /** The trend chart of the 线材 上海 table, once drawn, touched at its right edge. */
    private PriceChartActivity chartTouchedAtItsRightEdge() throws Exception {
        logIn("10001");
        PriceActivity prices = openTable("3", "11");
        click(prices.findViewById(R.id.iv_chart));

        PriceChartActivity chart = next(PriceChartActivity.class);
        LineChart line = (LineChart) chart.findViewById(R.id.chart);
        // The logo appearing marks the chart as drawn, and it is awaited so the touch lands on
        // data.
        runUntil(() -> visible(chart, R.id.iv_logo));
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN is sent, at x = width − 1, the last pixel inside the chart, so the
        // highlight falls on the rightmost entry.
        line.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, line.getWidth() - 1, line.getHeight() / 2, 0));
        return chart;
    }

    @Test
    public void theTrendChartDrawsTheDaysAndShowsTheTouchedOne() throws Exception {
        PriceChartActivity chart = chartTouchedAtItsRightEdge();
        // The title joins 价格走势图 with the charted spec, and the label shows the touched day and its
        // price formatted as a float, hence the trailing .0.
        assertEquals("价格走势图 Φ8", text(chart, R.id.tv_title));
        assertTrue(visible(chart, R.id.ln_label));
        assertEquals("2026-12-14", text(chart, R.id.tv_time));
        assertEquals("4050.0", text(chart, R.id.tv_price));
    }

    @Test
    public void aTableWithoutAChartSaysSo() throws Exception {
        logIn("10001");
        PriceActivity prices = openTable("3", "13");
        click(prices.findViewById(R.id.iv_chart));
        // Breed 3 in city 13 has no chart data, so the chart icon only toasts this message.
        assertEquals("暂无走势图数据！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theChartOfAPricedTableWithoutARightShowsTheServersError() throws Exception {
        logIn("10001");
        Intent intent = new Intent(app, PriceChartActivity.class).putExtra("tableId", "1001").putExtra("tableName", "上海螺纹钢价格行情");
        // Opened directly with tableId 1001, the chart must show the server's permission error and
        // keep its touch label hidden.
        PriceChartActivity chart = Robolectric.buildActivity(PriceChartActivity.class, intent).setup().get();
        runUntil(() -> shows(chart, "对不起，您没有权限查看该行情"));
        assertTrue(shows(chart, "对不起，您没有权限查看该行情"));
        assertFalse(chart.findViewById(R.id.ln_label).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aDayWithoutAPriceIsLeftOutOfTheTrendChart() throws Exception {
        // Before anything opens, the server's stored markets are edited in place: for table 1003
        // on the day before the newest, every Φ8 row's price is set to an empty string.
        for (JsonElement market : Kept.list(server, "pricesMarkets")) {
            JsonObject day = market.getAsJsonObject();
            if (!"1003".equals(day.get("tableId").getAsString()) || !"2026-12-13".equals(day.get("marketTime").getAsString())) continue;
            for (JsonElement row : day.getAsJsonArray("rows")) {
                if ("Φ8".equals(row.getAsJsonObject().get("spec").getAsString())) row.getAsJsonObject().addProperty("price", "");
            }
        }
        // The rightmost point must still be the newest day, so an empty price is left out rather
        // than drawn as a point.
        assertEquals("2026-12-14", text(chartTouchedAtItsRightEdge(), R.id.tv_time));
    }
}
