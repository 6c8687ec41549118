/*
 * Robolectric tests of the user's own community page against the stub server. openMine logs in
 * user 10001, sets a nickname and waits for the header counts. tab pages the ViewPager and polls
 * until that page's list has rows. The tests read the header, open a thread, and drive the edit
 * mode that deletes checked replies, favourites and threads, then check the server's stores. Edit
 * mode is turned on through tvInte and ends again after each successful delete.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.ui.fragment.CommunityBbsPageFragment;
import com.milalin.android.steelpad.ui.fragment.CommunityFavoriteFragment;
import com.milalin.android.steelpad.ui.fragment.CommunityReplyPageFragment;
import com.milalin.android.steelpad.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import host.Kept;

import static com.milalin.android.steelpad.ui.activity.AccountScreens.rows;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.started;
import static org.junit.Assert.assertEquals;

public class MyCommunityActivityTest extends ServerTestBase {

    private MyCommunityActivity openMine() throws Exception {
        logIn("10001");
        // The header name comes from this preference, so it must be set before the activity is
        // built.
        PreferenceUtils.putString(app, "com.milalin.android.steelpad.nickName", "老张");
        MyCommunityActivity mine = Robolectric.buildActivity(MyCommunityActivity.class).setup().get();
        // A publish count of 1 shows the server's counts have reached the header; the tests start
        // only after that.
        runUntil(() -> "1".equals(mine.tvPublishnumber.getText().toString()));
        return mine;
    }

    /** The list of the tab showing this fragment, once it shows rows. */
    private ListView tab(MyCommunityActivity mine, int position, Class<? extends Fragment> type) throws Exception {
        mine.vp.setCurrentItem(position);
        // A one-slot array is used because the lambda can only capture effectively final locals.
        ListView[] list = new ListView[1];
        runUntil(() -> {
            for (Fragment fragment : mine.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    list[0] = (ListView) fragment.getView().findViewById(R.id.lv);
                }
            }
            // Polling continues while the fragment has no view or its list is still empty, since
            // the page may be created after setCurrentItem returns.
            return list[0] != null && !rows(list[0]).isEmpty();
        });
        return list[0];
    }

    @Test
    public void theHeaderShowsMeAndMyCountsAndAThreadOpens() throws Exception {
        MyCommunityActivity mine = openMine();
        assertEquals("老张", mine.tvName.getText().toString());
        assertEquals("1", mine.tvReplynumber.getText().toString());
        ListView threads = tab(mine, 0, CommunityBbsPageFragment.class);
        // Clicking the first row should start the thread detail screen with that thread's id,
        // T1003.
        threads.performItemClick(null, 0, 0);
        assertEquals("T1003", started(CommunitypagedetailActivity.class).getStringExtra("threadId"));
    }

    @Test
    public void editModeDeletesTheCheckedReplies() throws Exception {
        MyCommunityActivity mine = openMine();
        ListView replies = tab(mine, 1, CommunityReplyPageFragment.class);
        click(mine.tvInte);
        assertEquals("取消", mine.tvInte.getText().toString());
        // The delete bar sits in the page two levels above the list, not in the activity's own
        // layout.
        View page = (View) replies.getParent().getParent();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_del).getVisibility());

        click(page.findViewById(R.id.tv_del));
        // Deleting with nothing checked gives this toast.
        assertEquals("请至少选择一篇帖子", ShadowToast.getTextOfLatestToast());

        replies.performItemClick(null, 0, 0);
        // In edit mode a row click checks the row, and the delete label carries the number of
        // checked rows.
        assertEquals("删除(1)", ((TextView) page.findViewById(R.id.tv_del)).getText().toString());
        click(page.findViewById(R.id.tv_del));
        runUntil(() -> "删除帖子成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server's reply store is left with 4 entries, and a successful delete leaves edit
        // mode.
        assertEquals(4, Kept.list(server, "forumReplys").size());
        assertEquals("编辑", mine.tvInte.getText().toString());
    }

    @Test
    public void myThreadsAndFavouritesAreDeletedInEditMode() throws Exception {
        JsonObject favorite = new JsonObject();
        favorite.addProperty("favoriteId", "F1-T1004");
        favorite.addProperty("userId", "10001");
        favorite.addProperty("objectType", "4");
        favorite.addProperty("objectId", "T1004");
        Kept.list(server, "favorites").add(favorite);
        // The count is taken after the extra favourite is added, so the later check expects
        // exactly one removal.
        int kept = Kept.list(server, "favorites").size();
        MyCommunityActivity mine = openMine();
        ListView favorites = tab(mine, 2, CommunityFavoriteFragment.class);
        assertEquals("冬储要不要提前备货", ((TextView) favorites.getAdapter().getView(0, null, favorites).findViewById(R.id.tv_title)).getText().toString());

        click(mine.tvInte);
        favorites.performItemClick(null, 0, 0);
        click(((View) favorites.getParent().getParent()).findViewById(R.id.tv_del));
        runUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(kept - 1, Kept.list(server, "favorites").size());

        ListView threads = tab(mine, 0, CommunityBbsPageFragment.class);
        // Edit mode ended with the favourite delete, so it is turned on again for the threads tab.
        click(mine.tvInte);
        threads.performItemClick(null, 0, 0);
        click(((View) threads.getParent().getParent()).findViewById(R.id.tv_del));
        runUntil(() -> "删除帖子成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, Kept.list(server, "forumThreads").size());
    }
}
