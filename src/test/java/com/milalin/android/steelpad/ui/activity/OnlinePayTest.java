package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.EBE.EBDfMessageEntity;
import com.milalin.android.steelpad.bean.UserRightsEntity;
import com.milalin.android.steelpad.presenter.RetrofitClient;
import com.milalin.android.steelpad.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.milalin.android.steelpad.PointsViews.count;
import static com.milalin.android.steelpad.PointsViews.row;
import static com.milalin.android.steelpad.PointsViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying a breed's prices online: the period, the payment dialog, Alipay and the result. */
public class OnlinePayTest extends ServerTestBase {

    /** The messages the payment dialog posts for the screen that shows them. */
    public static class Messages {
        final List<String> posted = new ArrayList<String>();

        @Subscribe
        public void onMessage(EBDfMessageEntity message) {
            posted.add(message.getMsg());
        }
    }

    private final Messages messages = new Messages();

    @Before
    public void listenToThePaymentDialog() {
        EventBus.getDefault().register(messages);
    }

    @After
    public void alipayAnswersUnpaidAgain() {
        EventBus.getDefault().unregister(messages);
        PayTask.setResultStatusForTest(null);
    }

    /** The purchase screen as the price table's "在线开通" opens it, for breed 1, with the first period picked. */
    private OnlinePayActivity openForBreed() throws Exception {
        logIn("10001");
        PreferenceUtils.putString(app, "com.milalin.android.steelpad.loginphone", "13800138000");
        Intent intent = new Intent(app, OnlinePayActivity.class).putExtra("breedId", "1");
        OnlinePayActivity pay = Robolectric.buildActivity(OnlinePayActivity.class, intent).setup().get();
        runUntil(() -> count(pay.mLv) == 3 && "螺纹钢价格".equals(pay.tvTitle.getText().toString()));
        pay.mLv.performItemClick(null, 0, 0);
        return pay;
    }

    /** Confirms and taps pay in the payment dialog; returns once the dialog has closed. */
    private void confirmAndPay(OnlinePayActivity pay) throws Exception {
        pay.tvConfirm.performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("OnlinePayActivity");
        assertEquals("总价：20.0元", ((TextView) dialog.getView().findViewById(R.id.tv_total)).getText().toString());
        dialog.getView().findViewById(R.id.tv_pay).performClick();
        runUntil(() -> !dialog.isAdded());
    }

    private UserRightsEntity rights() throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", "10001");
        return RetrofitClient.create(SteelPadApi.class).queryUserRights(params).execute().body();
    }

    @Test
    public void thePickedPeriodSetsTheTotal() throws Exception {
        OnlinePayActivity pay = openForBreed();
        assertEquals("总价：20元", pay.tvTotalprice.getText().toString());
    }

    @Test
    public void anUnpaidOrderOpensNoResultAndGrantsNoRight() throws Exception {
        OnlinePayActivity pay = openForBreed();
        confirmAndPay(pay);
        runUntil(() -> !messages.posted.isEmpty());

        assertEquals("支付失败", messages.posted.get(0));
        assertNull(shadowOf(app).getNextStartedActivity());
        for (UserRightsEntity.ValidRights right : rights().getValidRights()) {
            assertFalse("101".equals(right.getBusinessTypeId()));
        }
    }

    @Test
    public void aPaidOrderShowsItsResultAndGrantsTheRight() throws Exception {
        PayTask.setResultStatusForTest("9000");
        OnlinePayActivity pay = openForBreed();
        confirmAndPay(pay);

        runUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), next.getComponent().getClassName());
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, next).setup().get();
        runUntil(() -> "支付成功".equals(result.mTvStatus.getText().toString()));
        assertEquals("螺纹钢价格", result.mTvPaytype.getText().toString());
        assertEquals("20.00", result.mTvCash.getText().toString());
        assertEquals(next.getStringExtra("outTradeNO"), result.mTvOutTradeNO.getText().toString());

        boolean granted = false;
        for (UserRightsEntity.ValidRights right : rights().getValidRights()) {
            granted |= "101".equals(right.getBusinessTypeId());
        }
        assertTrue(granted);
    }

    @Test
    public void theLastPhoneNumberCannotBeRemoved() throws Exception {
        OnlinePayActivity pay = openForBreed();
        ListView numbers = (ListView) pay.findViewById(R.id.lv_number);
        row(numbers, 0).findViewById(R.id.rl_del).performClick();
        assertEquals("至少需要一个手机号码才能开通账号！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(numbers));
    }

    @Test
    public void theResultOfAnUnknownOrderShowsTheServersError() throws Exception {
        logIn("10001");
        Intent intent = new Intent(app, PayResultActivity.class).putExtra("outTradeNO", "P0");
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
        runUntil(() -> shows(result.getWindow().getDecorView(), "订单不存在"));
        assertTrue(shows(result.getWindow().getDecorView(), "订单不存在"));
    }
}
