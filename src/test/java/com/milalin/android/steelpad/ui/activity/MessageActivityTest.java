/*
 * Covers both pages of the SMS centre. Page 0, MessageLeftFragment, shows the user's packs grouped
 * in an ExpandableListView. Page 1 of vp, MessageRightFragment, lists recommended packs and has a
 * search. Effects on the server are checked through subscribed(), which asks the server for the
 * subscriptions directly instead of reading the screens. This is how marking read, subscribing and
 * unsubscribing are verified. Tests without logIn expect the guarded actions to start
 * LoginActivity.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.GetSubscriptionSmsEntity;
import com.milalin.android.steelpad.bean.SmsEntity;
import com.milalin.android.steelpad.presenter.RetrofitClient;
import com.milalin.android.steelpad.ui.adapter.MessageLeftListAdapter;
import com.milalin.android.steelpad.ui.fragment.MessageLeftFragment;
import com.milalin.android.steelpad.ui.fragment.MessageRightFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.milalin.android.steelpad.ui.activity.MessageScreens.fragment;
import static com.milalin.android.steelpad.PointsViews.shows;
import static com.milalin.android.steelpad.ui.activity.MessageScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The SMS centre: my packs, mark all read, browsing, searching and subscribing packs, and feedback. */
public class MessageActivityTest extends ServerTestBase {

    /**
     * Every call builds and sets up a new activity.
     */
    private MessageActivity open() {
        return Robolectric.buildActivity(MessageActivity.class).setup().get();
    }

    /**
     * Waits for the fragment and its list adapter together, so the casts below never meet a
     * missing fragment or adapter.
     */
    private MessageLeftListAdapter myPacks(MessageActivity messages) throws Exception {
        runUntil(() -> fragment(messages, MessageLeftFragment.class) != null
                && ((ExpandableListView) fragment(messages, MessageLeftFragment.class).getView().findViewById(R.id.lv)).getExpandableListAdapter() != null);
        return (MessageLeftListAdapter) ((ExpandableListView) fragment(messages, MessageLeftFragment.class).getView()
                .findViewById(R.id.lv)).getExpandableListAdapter();
    }

    /**
     * Switches the pager to page 1 before waiting for the right fragment and its adapter.
     */
    private ListView packList(MessageActivity messages) throws Exception {
        messages.vp.setCurrentItem(1);
        runUntil(() -> fragment(messages, MessageRightFragment.class) != null
                && adapter((ListView) fragment(messages, MessageRightFragment.class).getView().findViewById(R.id.lv)) != null);
        return (ListView) fragment(messages, MessageRightFragment.class).getView().findViewById(R.id.lv);
    }

    /** the packs of the user's subscriptions, as the server keeps them */
    private List<String> subscribed() throws Exception {
        // Uses the same user id that logIn is given. The call runs synchronously on the test
        // thread. Each pack becomes "id:isNotice"; for example, "SP01:1" is unread and "SP01:0"
        // after marking read.
        Map<String, String> params = new HashMap<>();
        params.put("userId", "10001");
        List<String> packs = new ArrayList<>();
        GetSubscriptionSmsEntity entity = RetrofitClient.create(SteelPadApi.class).getSubscriptionSms(params).execute().body();
        for (GetSubscriptionSmsEntity.SmsBean group : entity.getSms()) {
            for (GetSubscriptionSmsEntity.SmsBean.PacksBean pack : group.getPacks()) packs.add(pack.getId() + ":" + pack.getIsNotice());
        }
        return packs;
    }

    @Test
    public void loggedOutMySmsAsksToLogIn() throws Exception {
        MessageActivity messages = open();
        runUntil(() -> fragment(messages, MessageLeftFragment.class) != null);
        View left = fragment(messages, MessageLeftFragment.class).getView();
        assertTrue(shows(left, "要登录才能看到您定制的短信哦~"));

        // With nobody logged in, the prompt's button must start LoginActivity.
        left.findViewById(R.id.btn_nopermission).performClick();
        started(LoginActivity.class);
    }

    @Test
    public void mySubscriptionsShowByGroupWithTheUnreadDot() throws Exception {
        logIn("10001");
        MessageActivity messages = open();
        assertEquals("短信", messages.tvTitle.getText().toString());
        MessageLeftListAdapter packs = myPacks(messages);

        assertEquals(2, packs.getGroupCount());
        // getChildView with a null convertView inflates a new row. Child 0 of group 0 is expected
        // to show the unread dot, while group 1's first child does not.
        View rebar = packs.getChildView(0, 0, false, null, null);
        assertEquals("上海螺纹钢日报", ((TextView) rebar.findViewById(R.id.tv_subtitle)).getText().toString());
        assertEquals(View.VISIBLE, rebar.findViewById(R.id.iv_ball).getVisibility());
        assertEquals(View.INVISIBLE, packs.getChildView(1, 0, false, null, null).findViewById(R.id.iv_ball).getVisibility());

        // Opening the row passes the pack id and its unread flag "1" to the detail screen.
        rebar.findViewById(R.id.ln_root).performClick();
        Intent detail = started(MessageDeatilActivity.class);
        assertEquals("SP01", detail.getStringExtra("packId"));
        assertEquals("1", detail.getStringExtra("notice"));
    }

    @Test
    public void markAllReadAsksFirstThenTheServerKeepsThePacksRead() throws Exception {
        logIn("10001");
        MessageActivity messages = open();
        myPacks(messages);

        // Declining leaves SP01 unread on the server. Confirming gives the toast and the server
        // then holds SP01:0.
        messages.tvInte.performClick();
        tap("是否将所有未读消息标为已读？", DialogAction.NEGATIVE);
        assertTrue(subscribed().contains("SP01:1"));

        messages.tvInte.performClick();
        tap("是否将所有未读消息标为已读？", DialogAction.POSITIVE);
        runUntil(() -> "所有未读消息被已读".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("所有未读消息被已读", ShadowToast.getTextOfLatestToast());
        assertTrue(subscribed().contains("SP01:0"));
    }

    @Test
    public void markAllReadAndFeedbackNeedALogin() throws Exception {
        MessageActivity messages = open();
        // Logged out, each click must start LoginActivity, so started is checked once after each
        // one.
        messages.tvInte.performClick();
        started(LoginActivity.class);
        messages.inFeedback.performClick();
        started(LoginActivity.class);
    }

    @Test
    public void feedbackFromTheSmsCentreOpensTheFeedbackForm() throws Exception {
        logIn("10001");
        MessageActivity messages = open();
        messages.inFeedback.performClick();
        Intent feedback = started(AddFeedbackActivity.class);
        // Feedback from the SMS centre always carries these three fixed extras.
        assertEquals("03", feedback.getStringExtra("type"));
        assertEquals("1", feedback.getStringExtra("contentType"));
        assertEquals("5", feedback.getStringExtra("objectType"));
    }

    @Test
    public void aLongPressUnsubscribesAPackAfterItsDialog() throws Exception {
        logIn("10001");
        MessageActivity messages = open();
        MessageLeftListAdapter packs = myPacks(messages);

        ExpandableListView list = (ExpandableListView) fragment(messages, MessageLeftFragment.class).getView().findViewById(R.id.lv);
        View scrap = null;
        // Searches the laid-out rows for the one showing the scrap pack. If no row matches, scrap
        // stays null and the long press throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), "废钢价格周报")) scrap = list.getChildAt(i);
        }
        scrap.findViewById(R.id.ln_root).performLongClick();
        tap("确定要退订此短信套餐？", DialogAction.POSITIVE);
        runUntil(() -> "退订短信成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("退订短信成功！", ShadowToast.getTextOfLatestToast());
        // After unsubscribing, the server keeps one pack and the grouped list drops from two
        // groups to one.
        assertEquals(1, subscribed().size());
        runUntil(() -> packs.getGroupCount() == 1);
        assertEquals(1, packs.getGroupCount());
    }

    @Test
    public void recommendedPacksSubscribeAndUnsubscribe() throws Exception {
        logIn("10001");
        MessageActivity messages = open();
        ListView list = packList(messages);
        assertEquals(3, adapter(list).getCount());
        assertEquals("上海线材日报", ((SmsEntity) adapter(list).getItem(1)).getName());
        // The recommended list has three packs. Item 1 is shown with the subscribe label before it
        // is clicked.
        View wire = adapter(list).getView(1, null, list);
        assertEquals("订制", ((TextView) wire.findViewById(R.id.tv_dingzhi)).getText().toString());

        wire.findViewById(R.id.ln_dingzhi).performClick();
        // A new row is built on each poll, so the wait sees the adapter's current state and not
        // the stale wire view.
        runUntil(() -> shows(adapter(list).getView(1, null, list), "取消订制"));
        // Subscribing adds SP02 as read. The second click unsubscribes it, bringing the server
        // back to two packs.
        assertTrue(subscribed().contains("SP02:0"));
        View subscribedWire = adapter(list).getView(1, null, list);
        assertEquals("取消订制", ((TextView) subscribedWire.findViewById(R.id.tv_dingzhi)).getText().toString());

        subscribedWire.findViewById(R.id.ln_dingzhi).performClick();
        runUntil(() -> subscribed().size() == 2);
        assertEquals(2, subscribed().size());
    }

    @Test
    public void subscribingLoggedOutOpensTheLogin() throws Exception {
        MessageActivity messages = open();
        ListView list = packList(messages);
        adapter(list).getView(0, null, list).findViewById(R.id.ln_dingzhi).performClick();
        started(LoginActivity.class);
    }

    @Test
    public void searchFindsPacksByNameAndSaysWhenThereIsNone() throws Exception {
        MessageActivity messages = open();
        ListView list = packList(messages);
        View right = fragment(messages, MessageRightFragment.class).getView();

        ((TextView) right.findViewById(R.id.et_search)).setText("废钢");
        right.findViewById(R.id.ln_searchfilter).performClick();
        runUntil(() -> adapter(list).getCount() == 1);
        assertEquals("废钢价格周报", ((SmsEntity) adapter(list).getItem(0)).getName());
        assertEquals("查询结果", ((TextView) right.findViewById(R.id.tuijian)).getText().toString());

        ((TextView) right.findViewById(R.id.et_search)).setText("不锈钢");
        right.findViewById(R.id.ln_searchfilter).performClick();
        runUntil(() -> "搜索不到任何内容，请换个词试试哟".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, adapter(list).getCount());

        right.findViewById(R.id.ll).performClick();
        runUntil(() -> adapter(list).getCount() == 3);
        assertEquals("热门推荐", ((TextView) right.findViewById(R.id.tuijian)).getText().toString());
    }

    @Test
    public void aRecommendedPackOpensItsDetail() throws Exception {
        MessageActivity messages = open();
        ListView list = packList(messages);
        // Clicking position 2 is expected to open the SP01 detail, named and with its pack id.
        list.performItemClick(null, 2, 2);
        Intent detail = started(MessageDeatilActivity.class);
        assertEquals("SP01", detail.getStringExtra("packId"));
        assertEquals("上海螺纹钢日报", detail.getStringExtra("name"));
    }
}
