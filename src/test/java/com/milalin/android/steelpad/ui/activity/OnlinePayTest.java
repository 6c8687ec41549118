/*
 * Robolectric tests of buying a breed's price access. They cover the purchase screen opened for
 * breed 1 by user 10001 with a stored login phone, its breed chooser, the phone number rows and
 * the payment result screen. validRights asks the test server directly, through the app's Retrofit
 * API, for the user's valid rights, so a test can compare them before and after a payment. settle
 * runs queued main-looper tasks one by one and fails if any layout pass was put off to a later
 * frame. The other tests wait on toasts, titles and list counts through runUntil.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.UserRightsEntity;
import com.milalin.android.steelpad.presenter.RetrofitClient;
import com.milalin.android.steelpad.utils.PreferenceUtils;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static com.milalin.android.steelpad.PointsViews.buy;
import static com.milalin.android.steelpad.PointsViews.count;
import static com.milalin.android.steelpad.PointsViews.purchase;
import static com.milalin.android.steelpad.PointsViews.row;
import static com.milalin.android.steelpad.PointsViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying a breed's prices online: the period, the payment dialog, Alipay and the result. */
public class OnlinePayTest extends ServerTestBase {

    /** The purchase screen as the price table's "在线开通" opens it, for breed 1, with the first period picked. */
    private OnlinePayActivity openForBreed() throws Exception {
        // The rights and order checks below all refer to this user id, 10001.
        logIn("10001");
        PreferenceUtils.putString(app, "com.milalin.android.steelpad.loginphone", "13800138000");
        return purchase(new Intent(app, OnlinePayActivity.class).putExtra("breedId", "1"));
    }

    /** The breed chooser as the purchase screen's title opens it, once its first group of breeds is laid out. */
    private SelectbuybreedActivity openChooser(OnlinePayActivity pay) throws Exception {
        click(pay.tvTitle);
        // The chooser is built from the intent that the title tap started, so it gets the same
        // extras the app put in.
        SelectbuybreedActivity chooser = Robolectric.buildActivity(SelectbuybreedActivity.class,
                started(SelectbuybreedActivity.class)).setup().get();
        // A child in the recycler means the first group of breeds has been loaded and laid out.
        runUntil(() -> chooser.ryc.getChildCount() > 0);
        return chooser;
    }

    /** The user's valid rights, as businessTypeId:expireTime */
    private String validRights() throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", "10001");
        StringBuilder rights = new StringBuilder();
        // execute runs the call synchronously on the test thread, so the answer is read at once
        // without running the looper.
        for (UserRightsEntity.ValidRights right : RetrofitClient.create(SteelPadApi.class).queryUserRights(params).execute().body().getValidRights()) {
            // Each right becomes "id:expireTime " with a trailing space, so a whole right can be
            // looked for with contains.
            rights.append(right.getBusinessTypeId()).append(':').append(right.getExpireTime()).append(' ');
        }
        return rights.toString();
    }

    @Test
    public void thePickedPeriodSetsTheTotal() throws Exception {
        OnlinePayActivity pay = openForBreed();
        assertEquals("总价：20元", pay.tvTotalprice.getText().toString());
    }

    @Test
    public void anUnpaidOrderShowsTheFailureAndGrantsNoRight() throws Exception {
        OnlinePayActivity pay = openForBreed();
        // The rights are taken before paying, so the check at the end can show that the failed
        // order changed nothing.
        String before = validRights();
        pay.tvConfirm.performClick();
        runUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The failed payment started no screen, the result screen included.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(before, validRights());
    }

    @Test
    public void aPaidOrderShowsItsResultAndGrantsTheRight() throws Exception {
        logIn("10001");
        // buy returns the intent the purchase ends with, and that intent builds the result screen
        // here.
        Intent next = buy(new Intent(app, OnlinePayActivity.class).putExtra("breedId", "1"));
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, next).setup().get();
        runUntil(() -> "支付成功".equals(result.mTvStatus.getText().toString()));
        assertEquals("螺纹钢价格", result.mTvPaytype.getText().toString());
        assertEquals("20.00", result.mTvCash.getText().toString());
        // The result screen shows the order number it was started with.
        assertEquals(next.getStringExtra("outTradeNO"), result.mTvOutTradeNO.getText().toString());

        // the period picked, one month, from today (the data's right to 101 has run out)
        Calendar expire = Calendar.getInstance();
        // The new expiry is one calendar month from today; Calendar.add keeps the day of the month
        // and moves it back to the month's last day when the next month is shorter.
        expire.add(Calendar.MONTH, 1);
        assertTrue(validRights().contains("101:" + new SimpleDateFormat("yyyy-MM-dd").format(expire.getTime())));
    }

    @Test
    public void theBreedChooserShowsItsNamesWhole() throws Exception {
        SelectbuybreedActivity chooser = openChooser(openForBreed());
        GridView grid = (GridView) chooser.ryc.getChildAt(0).findViewById(R.id.gv);
        assertEquals(2, grid.getChildCount());
        // the three columns share the list's width, and each name lies whole inside its cell
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            // With four or more equal columns no cell could be wider than a quarter of the list,
            // so this rules them out.
            assertTrue(cell.getWidth() > chooser.ryc.getWidth() / 4);
            // The name's right edge must lie inside the cell's right padding, so no part of the
            // name is cut off.
            assertTrue(cell.findViewById(R.id.tv_name).getRight() <= cell.getWidth() - cell.getPaddingRight());
        }
    }

    @Test
    public void theLastPhoneNumberCannotBeRemoved() throws Exception {
        OnlinePayActivity pay = openForBreed();
        ListView numbers = (ListView) pay.findViewById(R.id.lv_number);
        // Removing the only number row is refused with a toast, and the row stays.
        row(numbers, 0).findViewById(R.id.rl_del).performClick();
        assertEquals("至少需要一个手机号码才能开通账号！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(numbers));
    }

    @Test
    public void breedsThatSumPastVipInTheChooserShowVipAtItsOwnPrice() throws Exception {
        OnlinePayActivity pay = openForBreed();
        SelectbuybreedActivity chooser = openChooser(pay);
        GridView grid = (GridView) chooser.ryc.getChildAt(0).findViewById(R.id.gv);
        // The adapter's view for the second breed is clicked to tick it; rl_f then confirms the
        // choice.
        click(grid.getAdapter().getView(1, null, grid));
        click(chooser.findViewById(R.id.rl_f));

        // Both the title and the two period rows are waited for before the price is read.
        runUntil(() -> "VIP会员".equals(pay.tvTitle.getText().toString()) && count(pay.mLv) == 2);
        // Row 1 is the second period, priced at 360 in the server's data.
        assertEquals("360元", ((TextView) row(pay.mLv, 1).findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void aBreedTickedBeforeTheChooserReloadsIsNotBought() throws Exception {
        OnlinePayActivity pay = openForBreed();
        SelectbuybreedActivity chooser = openChooser(pay);
        GridView grid = (GridView) chooser.ryc.getChildAt(0).findViewById(R.id.gv);
        // The ticked item object is kept so that the reload can be detected by identity.
        Object ticked = grid.getAdapter().getItem(1);
        click(grid.getAdapter().getView(1, null, grid));

        // the reloaded list shows the breed unticked again
        chooser.onRefresh();
        // A different object at index 1 means onRefresh has replaced the list's data.
        runUntil(() -> ((GridView) chooser.ryc.getChildAt(0).findViewById(R.id.gv)).getAdapter().getItem(1) != ticked);
        click(chooser.findViewById(R.id.rl_f));
        // The title stays on the original breed, showing that the tick made before the reload was
        // not carried into the purchase.
        assertEquals("螺纹钢价格", pay.tvTitle.getText().toString());
    }

    /** Runs the main looper a task at a time, a hundred at most; no layout pass may put off another to the next frame. */
    private static void settle() {
        // Stops when no task is scheduled or after 100 tasks, so a looper that keeps posting
        // cannot hang the test.
        for (int task = 0; task < 100 && shadowOf(getMainLooper()).getNextScheduledTaskTime().toMillis() > 0; task++) {
            shadowOf(getMainLooper()).runOneTask();
        }
        // The framework logs this text when a layout request made during a layout pass is put off,
        // so any such log fails the check.
        assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> String.valueOf(log.msg).contains("posting in next frame")));
    }

    @Test
    public void twoNumbersTypedInTheirRowsStayThereAndTheScreenSettles() throws Exception {
        // Touch mode lets requestFocusFromTouch focus the field as a finger tap would.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        OnlinePayActivity pay = openForBreed();
        ListView numbers = (ListView) pay.findViewById(R.id.lv_number);
        String[] typed = {"13900139000", "13700137000"};
        for (int i = 0; i < typed.length; i++) {
            // The screen starts with one number row; each later number first adds a row and lets
            // the screen settle.
            if (i > 0) {
                pay.findViewById(R.id.tv_addnumber).performClick();
                settle();
            }
            EditText number = (EditText) numbers.getChildAt(i).findViewById(R.id.et_number);
            number.requestFocusFromTouch();
            number.setText(typed[i]);
            settle();
        }
        // Each number must stay in the adapter row it was typed into, in order.
        assertEquals(Arrays.asList(typed), Arrays.asList(adapter(numbers).getItem(0), adapter(numbers).getItem(1)));
    }

    @Test
    public void theResultOfAnUnknownOrderShowsTheServersError() throws Exception {
        logIn("10001");
        // P0 names no order in the server's data.
        Intent intent = new Intent(app, PayResultActivity.class).putExtra("outTradeNO", "P0");
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
        runUntil(() -> shows(result.getWindow().getDecorView(), "订单不存在"));
        assertTrue(shows(result.getWindow().getDecorView(), "订单不存在"));
    }

    @Test
    public void anAddedNumberLeftBlankIsRefused() throws Exception {
        OnlinePayActivity pay = openForBreed();
        // A new row is added and left blank; confirming must then refuse with a toast before any
        // fragment is added under the screen's TAG.
        pay.findViewById(R.id.tv_addnumber).performClick();
        pay.tvConfirm.performClick();
        assertEquals("请填写要开通的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(pay.getSupportFragmentManager().findFragmentByTag(pay.TAG));
    }
}
