/*
 * Checks the community tab. CommunityFragment holds one CommunityListFragment per tab, told apart
 * by its "digest" argument, plus a banner, hot threads, a message dot and the sign-in and create
 * buttons. Each test starts with every activity finished and gets the tab from communityTab, and
 * threadList polls the child fragments until the wanted list shows rows. Threads live in the
 * server's "forumThreads" list, and thread() builds extra ones to go past one page.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.bean.BbsThreadsEntity;
import com.milalin.android.steelpad.bean.QueryHotBbsThreadPageEntity;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.fragment.CommunityListFragment;
import com.milalin.android.steelpad.ui.fragment.bottomtab.CommunityFragment;
import com.milalin.android.steelpad.utils.ActivityCollector;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import host.Kept;

import static com.milalin.android.steelpad.ui.activity.AccountScreens.rows;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.shownText;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.started;
import static com.milalin.android.steelpad.ui.activity.CommunityScreens.communityTab;
import static org.junit.Assert.assertEquals;

public class CommunityFragmentTest extends ServerTestBase {

    @Before
    public void noScreenLeftOpen() {
        // Finishes every activity ActivityCollector holds, so no screen from an earlier test is
        // still open.
        ActivityCollector.getInstance().finishAllActivities();
    }

    /** The thread list of the tab with this digest ("" all, "1" digest), once it shows threads. */
    static ListView threadList(CommunityFragment community, String digest) throws Exception {
        // A one-element array lets the lambda hand back the list, since captured locals cannot be
        // assigned.
        ListView[] found = new ListView[1];
        runUntil(() -> {
            for (Fragment fragment : community.getChildFragmentManager().getFragments()) {
                if (fragment instanceof CommunityListFragment && fragment.getView() != null
                        && digest.equals(fragment.getArguments().getString("digest"))) {
                    ListView lv = (ListView) fragment.getView().findViewById(R.id.lv);
                    if (!rows(lv).isEmpty()) found[0] = lv;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Rows are BbsThreadsEntity objects.
     */
    static String title(Object row) {
        return ((BbsThreadsEntity) row).getTitle();
    }

    @Test
    public void theTabShowsTheBannerHotThreadsAndNewestThreadsAndTheDigestTab() throws Exception {
        CommunityFragment community = communityTab();
        ListView all = threadList(community, "");
        List<Object> threads = rows(all);
        // The server starts with five threads, and 钢厂库存周报 comes first.
        assertEquals(5, threads.size());
        assertEquals("钢厂库存周报", title(threads.get(0)));
        runUntil(() -> community.getView().findViewById(R.id.fm_banner).getVisibility() == View.VISIBLE);
        ListView hot = (ListView) community.getView().findViewById(R.id.lv_hot);
        // The hot list loads separately, so it is polled until it holds three threads.
        runUntil(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 3);
        assertEquals("冬储要不要提前备货", ((QueryHotBbsThreadPageEntity.HotBbsThreadsEntity) hot.getAdapter().getItem(0)).getTitle());

        ((TabLayout) community.getView().findViewById(R.id.tablayout)).getTabAt(1).select();
        // The digest tab's fragment appears only after selection, and threadList waits for it.
        List<Object> digest = rows(threadList(community, "1"));
        assertEquals(2, digest.size());
        assertEquals("冬储要不要提前备货", title(digest.get(0)));
        assertEquals("螺纹钢下周走势怎么看？", title(digest.get(1)));
    }

    @Test
    public void pullRefreshesAndTheFooterLoadsTheNextPage() throws Exception {
        // 20 added threads plus the original 5 make 25. The first page shows 20, and the footer
        // loads the other 5. The last of these, at index 24, is 螺纹钢下周走势怎么看？.
        for (int i = 0; i < 20; i++) Kept.list(server, "forumThreads").add(thread("T" + (1100 + i), "新帖" + i));
        CommunityFragment community = communityTab();
        ListView all = threadList(community, "");
        assertEquals(20, rows(all).size());
        ListAdapter adapter = all.getAdapter();
        // The footer is the adapter's last position, built fresh, and its first child takes the
        // click.
        ViewGroup footer = (ViewGroup) adapter.getView(adapter.getCount() - 1, null, all);
        click(footer.getChildAt(0));
        runUntil(() -> rows(all).size() == 25);
        assertEquals("螺纹钢下周走势怎么看？", title(rows(all).get(24)));

        // After one more thread is added, a pull refresh reloads page one. The new thread tops the
        // list and the size is 20 again, not 26, because the refresh replaces the rows.
        Kept.list(server, "forumThreads").add(thread("T1200", "刚刚发的帖子"));
        ((XListView) all).triggerRefresh();
        runUntil(() -> "刚刚发的帖子".equals(title(rows(all).get(0))));
        assertEquals(20, rows(all).size());
    }

    @Test
    public void theMessageDotShowsAndSignInTwiceGetsItsMessage() throws Exception {
        logIn("10001");
        CommunityFragment community = communityTab();
        // For user 10001 the dot turns visible once the server reports a message.
        runUntil(() -> community.getView().findViewById(R.id.iv_commMsg_new).getVisibility() == View.VISIBLE);

        click(community.getView().findViewById(R.id.ln_signin));
        // The first sign-in shows a dialog whose text is "5" and whose title is "1". Dismissing it
        // before the second tap lets shownText read the next message.
        runUntil(() -> shownText().equals("5"));
        assertEquals("1", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        click(community.getView().findViewById(R.id.ln_signin));
        // A second sign-in is refused with the server's message.
        runUntil(() -> shownText().equals("您已经签到过了，每天只能签到一次哟^_^"));
        assertEquals("您已经签到过了，每天只能签到一次哟^_^", shownText());
    }

    @Test
    public void signInAndPostingNeedALogin() throws Exception {
        CommunityFragment community = communityTab();
        // Called only to wait until the tab has loaded before tapping.
        threadList(community, "");
        click(community.getView().findViewById(R.id.ln_signin));
        started(LoginActivity.class);
        click(community.getView().findViewById(R.id.iv_create));
        started(LoginActivity.class);

        // After logging in, the same button opens CreatethreadActivity instead.
        logIn("10001");
        click(community.getView().findViewById(R.id.iv_create));
        started(CreatethreadActivity.class);
    }

    /**
     * A thread in the shape the server keeps. Its user 20002 is not the logged-in 10001.
     */
    private static JsonObject thread(String id, String title) {
        JsonObject thread = new JsonObject();
        thread.addProperty("id", id);
        thread.addProperty("title", title);
        thread.addProperty("content", title);
        thread.addProperty("userId", "20002");
        thread.addProperty("userName", "热卷小李");
        thread.addProperty("digest", "0");
        thread.addProperty("views", "0");
        thread.addProperty("createTime", "2026-12-14 08:00:00");
        return thread;
    }
}
