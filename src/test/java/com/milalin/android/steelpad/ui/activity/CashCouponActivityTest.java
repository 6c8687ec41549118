/*
 * Opens CashCouponActivity with a "flag" extra that chooses the detail shown: "1" cash spending,
 * "2" points and "3" coupons, as the titles and figures checked show. Tests wait for the list to
 * have rows and then read the activity's view fields directly. Points come 20 rows to a page, and
 * the server holds 22.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.support.v4.app.DialogFragment;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static com.milalin.android.steelpad.PointsViews.count;
import static com.milalin.android.steelpad.PointsViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account details from the person centre: cash spending, points and coupons, and their rules. */
public class CashCouponActivityTest extends ServerTestBase {

    /**
     * Not logged in unless the test called logIn first.
     */
    private CashCouponActivity open(String flag) {
        Intent intent = new Intent(app, CashCouponActivity.class).putExtra("flag", flag);
        return Robolectric.buildActivity(CashCouponActivity.class, intent).setup().get();
    }

    @Test
    public void pointsShowTheBalanceAndLoadTheNextPage() throws Exception {
        logIn("10001");
        CashCouponActivity details = open("2");
        // Rows in the list mark the server's answer as handled before the other fields are read.
        runUntil(() -> count(details.listview) > 0);

        assertEquals("积分", details.tvTitle.getText().toString());
        assertEquals("0", details.tvCash1.getText().toString());
        assertEquals(20, count(details.listview));

        details.onLoadMore();
        runUntil(() -> count(details.listview) > 20);
        // The first page of 20 plus the remaining 2 gives 22.
        assertEquals(22, count(details.listview));
    }

    @Test
    public void cashSpendingShowsWhatIsNotInvoicedAndOpensTheInvoice() throws Exception {
        logIn("10001");
        CashCouponActivity details = open("1");
        runUntil(() -> count(details.listview) > 0);

        // Of 860.00 spent, 660.00 is not yet invoiced, and that amount is passed to ApplyActivity
        // as "restcash".
        assertEquals("860.00", details.tvCash.getText().toString());
        assertTrue(details.tvRestCashConsume.getText().toString().contains("660.00"));
        details.tvKaifapiao.performClick();
        ShadowLooper.idleMainLooper();
        // The invoice screen is started for a result, so it is read from the activity's
        // started-for-result queue.
        Intent apply = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(ApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("660.00", apply.getStringExtra("restcash"));
    }

    @Test
    public void couponRulesComeFromTheServer() throws Exception {
        logIn("10001");
        CashCouponActivity details = open("3");
        runUntil(() -> count(details.listview) > 0);
        assertEquals("50", details.tvCash1.getText().toString());

        details.shuoming.performClick();
        ShadowLooper.idleMainLooper();
        // The rules dialog is found by tag "3", the same as the flag. Its text comes from the
        // server, so the check polls until the content is filled.
        DialogFragment rules = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("3");
        runUntil(() -> rules.getView() != null && shows(rules.getView(), "抵用券说明")
                && ((android.widget.TextView) rules.getView().findViewById(R.id.tv_content)).length() > 0);
        assertTrue(((android.widget.TextView) rules.getView().findViewById(R.id.tv_content)).getText().toString().startsWith("抵用券获取规则"));
    }

    @Test
    public void withoutALoginTheErrorTakesThePlaceOfTheList() throws Exception {
        CashCouponActivity details = open("2");
        // The error text is looked for anywhere in the window, since it replaces the list.
        runUntil(() -> shows(details.getWindow().getDecorView(), "请先登录"));
        assertTrue(shows(details.getWindow().getDecorView(), "请先登录"));
    }

    @Test
    public void aRefreshAfterTheInvoiceReloadsTheFirstPage() throws Exception {
        logIn("10001");
        CashCouponActivity details = open("2");
        runUntil(() -> count(details.listview) > 0);
        details.onLoadMore();
        runUntil(() -> count(details.listview) > 20);

        // Calls onActivityResult directly with RESULT_REFRESH, as a return from the invoice screen
        // would. The list drops from 22 back to 20 because the refresh replaces the rows with the
        // first page rather than appending.
        details.onActivityResult(0, CashCouponActivity.RESULT_REFRESH, null);
        runUntil(() -> count(details.listview) != 22);
        assertEquals(20, count(details.listview));
    }
}
