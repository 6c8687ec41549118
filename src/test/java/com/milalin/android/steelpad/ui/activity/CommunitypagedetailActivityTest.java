/*
 * Tests the thread detail screen, which is opened by a threadId extra and counts as loaded once
 * its list adapter is wrapped in a HeaderViewListAdapter. The tests check the post, its pictures
 * and replies, and favouriting against the favourites the server keeps. They also cover the share
 * dialog, replying to the thread or to a reply, the refusals for own and blocked replies, and the
 * full-screen picture viewer. The last test checks that a reply quoting another can be serialized.
 * openThread and replies are package-visible statics, and threadFavorites reads server state
 * through Kept.list rather than through the screen.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.milalin.android.steelpad.PointsViews;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.bean.BbsReplysEntity;
import com.milalin.android.steelpad.ui.fragment.dialog.ReplyDialogFragment;
import com.milalin.android.steelpad.ui.fragment.dialog.ShareDialogFragment;
import com.milalin.android.steelpad.ui.view.imageselect.model.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.Kept;

import static com.milalin.android.steelpad.ui.activity.AccountScreens.shownText;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommunitypagedetailActivityTest extends ServerTestBase {

    /**
     * Returns only after replies is non-null, meaning the header-wrapped adapter is in place.
     */
    static CommunitypagedetailActivity openThread(String threadId) throws Exception {
        Intent intent = new Intent().putExtra("threadId", threadId);
        CommunitypagedetailActivity detail = Robolectric.buildActivity(CommunitypagedetailActivity.class, intent).setup().get();
        runUntil(() -> replies(detail) != null);
        return detail;
    }

    static ListAdapter replies(CommunitypagedetailActivity detail) {
        ListAdapter adapter = detail.lv.getAdapter();
        // When the list has header views, ListView wraps the adapter in a HeaderViewListAdapter.
        // Any other adapter, or none, yields null, which openThread treats as not loaded yet.
        // Positions passed to getView and getItem on the result therefore carry no header offset.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : null;
    }

    /** How many favourites of this thread (objectType 4) the server keeps. */
    private int threadFavorites(String threadId) {
        // Both fields are compared through getAsString, so a favourite stored with objectType 4
        // and objectId T1001 counts once whether those values are JSON strings or numbers.
        int n = 0;
        for (JsonElement e : Kept.list(server, "favorites")) {
            if ("4".equals(e.getAsJsonObject().get("objectType").getAsString())
                    && threadId.equals(e.getAsJsonObject().get("objectId").getAsString())) n++;
        }
        return n;
    }

    @Test
    public void aThreadShowsItsPostPicturesAndReplies() throws Exception {
        CommunitypagedetailActivity detail = openThread("T1001");
        assertEquals("螺纹钢下周走势怎么看？", ((TextView) detail.findViewById(R.id.tv_pagetitle)).getText().toString());
        assertEquals("钢友老王", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        // The picture list holds three rows for T1001, and row 1 of the replies quotes an earlier
        // reply through its tv_reply view.
        assertEquals(3, ((ListView) detail.findViewById(R.id.lv_img)).getAdapter().getCount());
        assertEquals(3, replies(detail).getCount());
        View quoted = replies(detail).getView(1, null, detail.lv).findViewById(R.id.tv_reply);
        assertEquals("热卷小李：库存降得快，短期看涨。", ((TextView) quoted).getText().toString());
    }

    @Test
    public void anUnknownThreadShowsTheServersError() throws Exception {
        Intent intent = new Intent().putExtra("threadId", "T9999");
        CommunitypagedetailActivity detail = Robolectric.buildActivity(CommunitypagedetailActivity.class, intent).setup().get();
        runUntil(() -> PointsViews.shows(detail.getWindow().getDecorView(), "帖子不存在"));
        assertTrue(PointsViews.shows(detail.getWindow().getDecorView(), "帖子不存在"));
    }

    @Test
    public void favouriteAndUnfavouriteAThread() throws Exception {
        logIn("10001");
        CommunitypagedetailActivity detail = openThread("T1001");
        // The same icon toggles the state. The first click stores a favourite and the second
        // removes it, with the toast text telling the two apart and the server count confirming
        // each step.
        click(detail.ivCollection);
        runUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, threadFavorites("T1001"));

        click(detail.ivCollection);
        runUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, threadFavorites("T1001"));
    }

    @Test
    public void favouriteWithoutLoginOpensTheLogin() throws Exception {
        CommunitypagedetailActivity detail = openThread("T1001");
        click(detail.ivCollection);
        started(LoginActivity.class);
        // Without a login, the click must leave the server's favourites untouched.
        assertEquals(0, threadFavorites("T1001"));
    }

    @Test
    public void shareOpensTheShareDialog() throws Exception {
        CommunitypagedetailActivity detail = openThread("T1001");
        click(detail.rlF);
        // The share dialog is looked up under the activity's class name as its tag, not under the
        // fragment's own name.
        Fragment share = detail.getSupportFragmentManager().findFragmentByTag("CommunitypagedetailActivity");
        assertTrue(share instanceof ShareDialogFragment);
    }

    @Test
    public void aReplyToTheThreadShowsAfterSending() throws Exception {
        logIn("10001");
        CommunitypagedetailActivity detail = openThread("T1002");
        click(detail.tvReply);
        ReplyDialogFragment dialog = (ReplyDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("ReplyDialogFragment");
        // Sending with empty content only raises a notice toast, and no reply is created.
        click(dialog.getView().findViewById(R.id.tv_send));
        assertEquals("请输入需要回复内容", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.getView().findViewById(R.id.et_content)).setText("出口还能持续多久？");
        click(dialog.getView().findViewById(R.id.tv_send));
        // T1002 starts with no replies, so a count of 1 means the sent reply was bound to the
        // list.
        runUntil(() -> replies(detail).getCount() == 1);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // The new reply is the sixth entry, index 5, in the server's forumReplys list.
        assertEquals("出口还能持续多久？", Kept.list(server, "forumReplys").get(5).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void aReplyToAReplyQuotesIt() throws Exception {
        logIn("10001");
        CommunitypagedetailActivity detail = openThread("T1001");
        // The click goes to the row view itself rather than through performItemClick, and the
        // dialog's hint is "@" followed by the quoted reply's author.
        click(replies(detail).getView(0, null, detail.lv));
        ReplyDialogFragment dialog = (ReplyDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("ReplyDialogFragment");
        assertEquals("@热卷小李", ((EditText) dialog.getView().findViewById(R.id.et_content)).getHint().toString());
        ((EditText) dialog.getView().findViewById(R.id.et_content)).setText("同意");
        click(dialog.getView().findViewById(R.id.tv_send));
        // T1001 goes from three replies to four, and the new row at index 3 shows reply 0's text
        // as its quote.
        runUntil(() -> replies(detail).getCount() == 4);
        View quoted = replies(detail).getView(3, null, detail.lv).findViewById(R.id.tv_reply);
        assertEquals("热卷小李：库存降得快，短期看涨。", ((TextView) quoted).getText().toString());
    }

    @Test
    public void noReplyToOnesOwnOrABlockedReply() throws Exception {
        logIn("10001");
        CommunitypagedetailActivity detail = openThread("T1001");
        // Row 1 was written by the logged-in user and row 2 is blocked, so both are refused with a
        // notice and no reply dialog is added.
        click(replies(detail).getView(1, null, detail.lv));
        runUntil(() -> shownText().equals("您无法对自己进行回复哟！"));
        assertEquals("您无法对自己进行回复哟！", shownText());

        click(replies(detail).getView(2, null, detail.lv));
        runUntil(() -> shownText().equals("该评论已被屏蔽，无法回复！"));
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("ReplyDialogFragment"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void picturesOpenFullScreenAndATapCloses() throws Exception {
        CommunitypagedetailActivity detail = openThread("T1001");
        ListView pictures = (ListView) detail.findViewById(R.id.lv_img);
        // A click on picture row 1 starts nothing.
        pictures.performItemClick(null, 1, 1);
        assertNull(shadowOf(app).peekNextStartedActivity());

        // Clicking row 2 opens the viewer with a two-picture list and start index 1.
        pictures.performItemClick(null, 2, 2);
        Intent full = started(ImageselctActivity.class);
        List<LocalMedia> images = (List<LocalMedia>) full.getSerializableExtra("imagelist");
        assertEquals(2, images.size());
        assertEquals(1, full.getIntExtra("position", -1));

        // The viewer is built from the very intent the detail screen started, so the pager must
        // show two pages and start on page 1.
        ImageselctActivity viewer = Robolectric.buildActivity(ImageselctActivity.class, full).setup().get();
        assertEquals(2, viewer.viewpager.getAdapter().getCount());
        assertEquals(1, viewer.viewpager.getCurrentItem());
        // Idling the main looper lets the pager lay out its current page before im_tupian is
        // looked up.
        ShadowLooper.idleMainLooper();
        View image = viewer.findViewById(R.id.im_tupian);
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point form a single tap. Idling one second
        // gives any delayed tap handling time to run before the finishing check.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aReplyThatQuotesAnotherCanBeSavedWithTheScreen() throws Exception {
        CommunitypagedetailActivity detail = openThread("T1001");
        BbsReplysEntity quoting = (BbsReplysEntity) replies(detail).getItem(1);
        assertNotNull(quoting.getToReply());
        // writeObject throws NotSerializableException if any object in the graph, including the
        // nested toReply, is not serializable, so the test passes only when the whole quoting
        // reply serializes.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(quoting);
    }
}
