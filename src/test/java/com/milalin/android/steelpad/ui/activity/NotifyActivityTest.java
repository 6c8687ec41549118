/*
 * Robolectric tests of the notices inbox and of a push's detail screen against the stub server.
 * replies waits until the reply fragment's list has an adapter. notices selects a tab and waits
 * for the SmsNotificationfragemengt whose typy argument matches, and dot reads a tab's unread
 * marker. The tests check what each list shows, what a row click starts, that opening a tab clears
 * its marker on a later visit, the logged-out error, and that the detail screen reports its pack
 * read to the server.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.bean.QueryPushMessagesEntity;
import com.milalin.android.steelpad.ui.fragment.ReplyFragment;
import com.milalin.android.steelpad.ui.fragment.SmsNotificationfragemengt;

import org.junit.Test;
import org.robolectric.Robolectric;


import static com.milalin.android.steelpad.ui.activity.MessageScreens.notice;
import static com.milalin.android.steelpad.ui.activity.MessageScreens.fragment;
import static com.milalin.android.steelpad.PointsViews.shows;
import static com.milalin.android.steelpad.ui.activity.MessageScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notices inbox: replies to me, system notices and instant news; and a push's detail. */
public class NotifyActivityTest extends ServerTestBase {

    /**
     * Each call builds a new activity; one test opens the screen twice to see what is kept between
     * visits.
     */
    private NotifyActivity open() {
        return Robolectric.buildActivity(NotifyActivity.class).setup().get();
    }

    private ListView replies(NotifyActivity notify) throws Exception {
        // Polls until the reply fragment has a view and its list has an adapter; before that,
        // fragment returns null or the list has no adapter.
        runUntil(() -> fragment(notify, ReplyFragment.class) != null
                && adapter((ListView) fragment(notify, ReplyFragment.class).getView().findViewById(R.id.lv)) != null);
        return (ListView) fragment(notify, ReplyFragment.class).getView().findViewById(R.id.lv);
    }

    /** the list of the notices tab of this type, once it has loaded */
    private ListView notices(NotifyActivity notify, int tab, String type) throws Exception {
        notify.tablelayout.getTabAt(tab).select();
        ListView[] list = new ListView[1];
        runUntil(() -> {
            for (Fragment f : notify.getSupportFragmentManager().getFragments()) {
                // Tab 1 holds type "0" (system notices) and tab 2 holds type "1" (instant news),
                // as the tests pass them.
                if (f instanceof SmsNotificationfragemengt && type.equals(f.getArguments().getString("typy")) && f.getView() != null) {
                    list[0] = (ListView) f.getView().findViewById(R.id.lv);
                }
            }
            return list[0] != null && adapter(list[0]) != null;
        });
        return list[0];
    }

    private View dot(NotifyActivity notify, int tab) {
        // The unread marker lives in the tab's custom view, not in the fragment.
        return notify.tablelayout.getTabAt(tab).getCustomView().findViewById(R.id.iv_notify);
    }

    @Test
    public void repliesToMeShowAndUnreadNoticesMarkTheirTabs() throws Exception {
        logIn("10001");
        NotifyActivity notify = open();
        assertEquals("消息通知", notify.tvTitle.getText().toString());
        ListView list = replies(notify);
        assertEquals(1, adapter(list).getCount());
        View reply = adapter(list).getView(0, null, list);
        assertEquals("李四", ((TextView) reply.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("[文章]钢材库存连续三周下降", ((TextView) reply.findViewById(R.id.tv_titlename)).getText().toString());
        assertTrue(shows(reply, "需求还没跟上，先观望。"));
        // The marker appears only once the unread check returns, so it is polled; tab 2's marker
        // is then read directly.
        runUntil(() -> dot(notify, 1).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, dot(notify, 2).getVisibility());

        reply.findViewById(R.id.ll_titlename).performClick();
        // The article extra carries id A001 with type "0" for a reply's article.
        ArticlesEntity article = (ArticlesEntity) started(WebViewActivity.class).getSerializableExtra("article");
        assertEquals("A001", article.getId());
        assertEquals("0", article.getType());
    }

    @Test
    public void systemNoticesListAndAreReadOnTheNextVisit() throws Exception {
        logIn("10001");
        NotifyActivity notify = open();
        // Waiting for the replies first lets the first tab load before another tab is selected.
        replies(notify);
        ListView list = notices(notify, 1, "0");
        // Showing the system tab hides its marker.
        assertEquals(View.GONE, dot(notify, 1).getVisibility());
        assertEquals(2, adapter(list).getCount());
        assertEquals("系统维护通知", ((QueryPushMessagesEntity.PushMessages) adapter(list).getItem(0)).getTitle());
        assertTrue(shows(adapter(list).getView(1, null, list), "您的资讯权限将于4月1日到期，请及时续费。"));
        list.performItemClick(null, 1, 1);
        // A system notice opens nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        // On a second visit, the system marker stays off because its notices were read, while the
        // unread instant news keeps tab 2's marker on.
        NotifyActivity again = open();
        replies(again);
        runUntil(() -> dot(again, 2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dot(again, 1).getVisibility());
    }

    @Test
    public void instantNewsOpenTheirArticle() throws Exception {
        logIn("10001");
        NotifyActivity notify = open();
        ListView list = notices(notify, 2, "1");
        assertEquals(1, adapter(list).getCount());
        list.performItemClick(null, 1, 1);
        ArticlesEntity article = (ArticlesEntity) started(WebViewActivity.class).getSerializableExtra("article");
        // An instant news article is served from the stub server under the page path for PM03,
        // with type "13".
        assertEquals(server.baseUrl() + "page/messagesPushMessages/PM03.htm", article.getUrl());
        assertEquals("13", article.getType());
    }

    @Test
    public void loggedOutRepliesShowTheServersError() throws Exception {
        // There is no logIn here, so the reply fragment shows the server's error text.
        NotifyActivity notify = open();
        runUntil(() -> fragment(notify, ReplyFragment.class) != null
                && shows(fragment(notify, ReplyFragment.class).getView(), "请先登录"));
        assertTrue(shows(fragment(notify, ReplyFragment.class).getView(), "请先登录"));
    }

    @Test
    public void aPushDetailShowsItsTextAndMarksItsPackRead() throws Exception {
        logIn("10001");
        Intent intent = new Intent(app, PushDetailActivity.class);
        intent.putExtra("title", "系统通知");
        intent.putExtra("content", "上海螺纹钢日报有新短信");
        intent.putExtra("packId", "SP01");
        PushDetailActivity detail = Robolectric.buildActivity(PushDetailActivity.class, intent).setup().get();
        assertEquals("系统通知", detail.mTvTitle.getText().toString());
        assertEquals("上海螺纹钢日报有新短信", detail.mTvContent.getText().toString());
        // The read report is sent asynchronously, so the server's flag for SP01 is polled until it
        // turns "0".
        runUntil(() -> "0".equals(notice("SP01")));
        assertEquals("0", notice("SP01"));
    }
}
