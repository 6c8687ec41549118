/*
 * Opens MessageDeatilActivity with packId, name and notice extras, and checks its message list,
 * the rights prompt, the server error and the feedback extras. Server-side read state is read
 * through notice, so opening an unread pack or subscribing is verified on the server's copy. The
 * last test hosts a BreedMessageFragment in a plain BaseActivity to check a breed's pack list,
 * subscribing and opening a pack.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.bean.SmsEntity;
import com.milalin.android.steelpad.ui.fragment.BreedMessageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;


import static com.milalin.android.steelpad.ui.activity.MessageScreens.notice;
import static com.milalin.android.steelpad.PointsViews.shows;
import static com.milalin.android.steelpad.ui.activity.MessageScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A pack's detail: its messages, the read mark, the rights it needs, feedback; and a breed's packs. */
public class MessageDeatilActivityTest extends ServerTestBase {

    /**
     * notice is "1" for an unread pack and "0" for a read one, as the tests pass them.
     */
    private MessageDeatilActivity open(String packId, String name, String notice) {
        Intent intent = new Intent(app, MessageDeatilActivity.class);
        intent.putExtra("packId", packId);
        intent.putExtra("name", name);
        intent.putExtra("notice", notice);
        return Robolectric.buildActivity(MessageDeatilActivity.class, intent).setup().get();
    }
    @Test
    public void anUnreadPackShowsItsMessagesAndIsMarkedRead() throws Exception {
        logIn("10001");
        MessageDeatilActivity detail = open("SP01", "上海螺纹钢日报", "1");
        // A set adapter means the pack's messages have arrived.
        runUntil(() -> adapter(detail.lv) != null);
        assertEquals("上海螺纹钢日报", detail.tvTitle.getText().toString());
        assertEquals(2, adapter(detail.lv).getCount());
        View first = adapter(detail.lv).getView(0, null, detail.lv);
        assertTrue(((TextView) first.findViewById(R.id.content)).getText().toString().startsWith("上海螺纹钢HRB400E 20mm主流价3720元/吨"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.share).getVisibility());
        assertEquals(View.GONE, detail.llOpenrights.getVisibility());
        // Opening with notice "1" leads the server to mark SP01 read. That happens after the
        // screen loads, so the test waits for it.
        runUntil(() -> "0".equals(notice("SP01")));
        assertEquals("0", notice("SP01"));
    }

    @Test
    public void aPaidPackAsksToOpenItsRights() throws Exception {
        logIn("10001");
        // For SP03 the rights prompt appears after loading. Clicking it starts OnlinePayActivity
        // with business type 21.
        MessageDeatilActivity detail = open("SP03", "热轧板卷早评", "0");
        runUntil(() -> detail.llOpenrights.getVisibility() == View.VISIBLE);
        assertEquals("您还没有开通该短信套餐的权限", detail.tvOpenrights.getText().toString());

        detail.llOpenrights.performClick();
        Intent pay = started(OnlinePayActivity.class);
        assertEquals("21", pay.getStringExtra("businessTypeId"));
    }

    @Test
    public void anUnknownPackShowsTheServersError() throws Exception {
        MessageDeatilActivity detail = open("SP99", "短信内容", "1");
        // No one is logged in here, and the server's error text is searched for anywhere in the
        // window.
        runUntil(() -> shows(detail.getWindow().getDecorView(), "短信套餐不存在"));
        assertTrue(shows(detail.getWindow().getDecorView(), "短信套餐不存在"));
    }

    @Test
    public void feedbackFromAPackNamesThePack() throws Exception {
        logIn("10001");
        MessageDeatilActivity detail = open("SP01", "上海螺纹钢日报", "0");
        detail.imFeedback.performClick();
        Intent feedback = started(AddFeedbackActivity.class);
        assertEquals("SP01", feedback.getStringExtra("objectId"));
        assertEquals("5", feedback.getStringExtra("objectType"));
    }

    @Test
    public void aBreedsPacksListAndSubscribe() throws Exception {
        logIn("10001");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // commitNow adds the fragment at once, so getFragments().get(0) finds it straight away. No
        // pager is present, so the visible hint is set by hand before the list is awaited.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, BreedMessageFragment.newInstance("8", "0102", "")).commitNow();
        BreedMessageFragment breed = (BreedMessageFragment) host.getSupportFragmentManager().getFragments().get(0);
        breed.setUserVisibleHint(true);
        ListView list = (ListView) breed.getView().findViewById(R.id.lv);
        runUntil(() -> adapter(list) != null);
        assertEquals(1, adapter(list).getCount());
        assertEquals("上海线材日报", ((SmsEntity) adapter(list).getItem(0)).getName());

        adapter(list).getView(0, null, list).findViewById(R.id.ln_dingzhi).performClick();
        // Subscribing from the breed list gives SP02 notice "0" on the server.
        runUntil(() -> "0".equals(notice("SP02")));
        assertEquals("0", notice("SP02"));

        // Clicking position 1 opens the detail of SP02, the list's only pack.
        list.performItemClick(null, 1, 1);
        assertEquals("SP02", started(MessageDeatilActivity.class).getStringExtra("packId"));
    }
}
