/*
 * Tests applying for an invoice and managing the delivery addresses it is sent to, as user "10001"
 * against a test server. An application screen opens with a remaining amount of 660.00. submit()
 * fills in the amount and title and taps the submit button. The address tests drive the address
 * list, building each screen that a click starts from the intent that was recorded. They then feed
 * results back or pause and resume the list to make it reload.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.milalin.android.steelpad.PointsViews.count;
import static com.milalin.android.steelpad.PointsViews.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invoices: applying for one, and the delivery addresses it is sent to. */
public class InvoiceTest extends ServerTestBase {

    /**
     * "restcash" sets the upper limit for the amount. The wait ends once the delivery-address text
     * is filled in, which means the user's default address has loaded.
     */
    private ApplyActivity openApply() throws Exception {
        Intent intent = new Intent(app, ApplyActivity.class).putExtra("restcash", "660.00");
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class, intent).setup().get();
        runUntil(() -> apply.txSongzhi.length() > 0);
        return apply;
    }

    /**
     * Idling the main looper after the click lets any validation toast be shown before the caller
     * reads it.
     */
    private void submit(ApplyActivity apply, String amount, String title) {
        apply.edJine.setText(amount);
        apply.edFapiao.setText(title);
        apply.findViewById(R.id.tv_kaifapiao).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void applyChecksAmountAndTitle() throws Exception {
        logIn("10001");
        ApplyActivity apply = openApply();
        assertTrue(apply.txSongzhi.getText().toString().startsWith("张三"));
        // The extra "660.00" is shown as 660.0, so the amount is parsed into a number and printed
        // in the default double format.
        assertEquals("可申请开发票金额为660.0元", apply.tvJine.getText().toString());

        // The checks run in a fixed order: amount missing, then below 600, then above the limit,
        // then an empty title. Each case therefore fails on exactly one rule, and only the last
        // case reaches the title check.
        submit(apply, "", "上海某某公司");
        assertEquals("请填写发票金额", ShadowToast.getTextOfLatestToast());
        submit(apply, "500", "上海某某公司");
        assertEquals("申请开发票的金额不能小于600", ShadowToast.getTextOfLatestToast());
        submit(apply, "700", "上海某某公司");
        assertEquals("申请开发票的金额不能大于660.0", ShadowToast.getTextOfLatestToast());
        // Because 600 is accepted, the lower bound is inclusive.
        submit(apply, "600", "");
        assertEquals("发票抬头不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());
    }

    @Test
    public void anAppliedInvoiceLeavesLessToInvoice() throws Exception {
        logIn("10001");
        ApplyActivity apply = openApply();
        submit(apply, "600", "上海某某公司");
        runUntil(apply::isFinishing);

        assertEquals("申请开发票成功！请您耐心等待管理员的审核", ShadowToast.getTextOfLatestToast());
        // On success the screen finishes with RESULT_REFRESH, which tells the cash-coupon screen
        // to reload.
        assertEquals(CashCouponActivity.RESULT_REFRESH, shadowOf(apply).getResultCode());
        CashCouponActivity details = Robolectric.buildActivity(CashCouponActivity.class,
                new Intent(app, CashCouponActivity.class).putExtra("flag", "1")).setup().get();
        runUntil(() -> details.tvRestCashConsume.length() > 0);
        // The remaining amount drops from 660 to 60 after the 600 applied for (660 − 600 = 60).
        assertTrue(details.tvRestCashConsume.getText().toString().contains("60.00元"));
    }

    @Test
    public void aChosenDefaultAddressIsWhereTheInvoiceGoes() throws Exception {
        logIn("10001");
        ApplyActivity apply = openApply();
        apply.rlSongzhi.performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the address row starts the address list for a result. That recorded intent is
        // used to build the list, so it opens in the same mode the application screen asked for.
        Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
        InvoiceActivity addresses = Robolectric.buildActivity(InvoiceActivity.class, pick).setup().get();
        runUntil(() -> count(addresses.listview) == 2);

        row(addresses.listview, 1).findViewById(R.id.radiobutton).performClick();
        runUntil(addresses::isFinishing);
        // The list finishes with REQUEST_ADDRESS as its result code, the same constant that serves
        // as the request code.
        assertEquals(ApplyActivity.REQUEST_ADDRESS, shadowOf(addresses).getResultCode());

        // The result is delivered with no data, so the application screen reloads the address
        // itself; the test waits for the second address's name to appear.
        shadowOf(apply).receiveResult(pick, ApplyActivity.REQUEST_ADDRESS, null);
        runUntil(() -> apply.txSongzhi.getText().toString().startsWith("李四"));
        assertTrue(apply.txSongzhi.getText().toString().contains("214100"));
    }

    @Test
    public void deletingAnAddressReloadsTheList() throws Exception {
        logIn("10001");
        InvoiceActivity addresses = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        runUntil(() -> count(addresses.listview) == 2);

        // Deleting the first row sends the request and reloads the list, so the count falls from 2
        // to 1.
        row(addresses.listview, 0).findViewById(R.id.ll_shanchu).performClick();
        runUntil(() -> count(addresses.listview) == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewAddressPassesThePhoneAndPostcodeChecks() throws Exception {
        logIn("10001");
        ActivityController<InvoiceActivity> list = Robolectric.buildActivity(InvoiceActivity.class).setup();
        InvoiceActivity addresses = list.get();
        runUntil(() -> count(addresses.listview) == 2);
        addresses.findViewById(R.id.ll_new_address).performClick();
        ModifyActivity modify = Robolectric.buildActivity(ModifyActivity.class, shadowOf(addresses).getNextStartedActivity()).setup().get();

        modify.edName.setText("王五");
        // Seven digits fail the phone check. The postcode is checked only after the phone passes,
        // so five digits are reported only once the phone has eleven.
        modify.edPhone.setText("1380013");
        modify.edAdress.setText("上海市静安区南京西路1号");
        modify.edPost.setText("20004");
        modify.tvTijiao.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        modify.edPhone.setText("13700137000");
        modify.tvTijiao.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请填写正确的邮编", ShadowToast.getTextOfLatestToast());
        modify.edPost.setText("200040");
        modify.tvTijiao.performClick();
        ShadowLooper.idleMainLooper();
        runUntil(modify::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the list makes it load again, and the new address appears as the
        // third row, at index 2.
        list.pause().resume();
        runUntil(() -> count(addresses.listview) == 3);
        assertEquals("王五", ((TextView) row(addresses.listview, 2).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void anEditedAddressKeepsItsId() throws Exception {
        logIn("10001");
        InvoiceActivity addresses = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        runUntil(() -> count(addresses.listview) == 2);
        row(addresses.listview, 1).findViewById(R.id.ll_xiugai).performClick();
        // The edit screen opens already filled with the row's data, which is checked through the
        // name field.
        ModifyActivity modify = Robolectric.buildActivity(ModifyActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("李四", modify.edName.getText().toString());

        modify.edAdress.setText("江苏省无锡市锡山区钢材市场5号");
        modify.tvTijiao.performClick();
        ShadowLooper.idleMainLooper();
        runUntil(modify::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        InvoiceActivity again = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        // A fresh list still holds 2 rows, with the new text in row 1, so the edit replaced that
        // address rather than adding another.
        runUntil(() -> count(again.listview) == 2);
        assertEquals("江苏省无锡市锡山区钢材市场5号", ((TextView) row(again.listview, 1).findViewById(R.id.tv_adress)).getText().toString());
    }
}
