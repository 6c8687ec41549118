/*
 * Drives the community message screen through Robolectric against the server behind
 * ServerTestBase. Each test logs in as user 10001, builds the activity and waits for its two
 * message rows. It then taps a row, a dialog button or the service button and checks what opens or
 * stays. openMessages and choose are the shared steps, and choose depends on a row click raising
 * the action dialog whose content is read through AccountScreens.shownText.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.ui.fragment.dialog.ReplyDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static com.milalin.android.steelpad.ui.activity.AccountScreens.shownText;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommunityMessageActivityTest extends ServerTestBase {

    /**
     * Logs in before building the activity so its first load is made for user 10001, and returns
     * only once the list shows exactly two rows, so every test starts from the same two messages.
     */
    private CommunityMessageActivity openMessages() throws Exception {
        logIn("10001");
        CommunityMessageActivity messages = Robolectric.buildActivity(CommunityMessageActivity.class).setup().get();
        // The adapter stays null until the first response is bound, so the null check has to come
        // before getCount.
        runUntil(() -> messages.lv.getAdapter() != null && messages.lv.getAdapter().getCount() == 2);
        return messages;
    }

    /**
     * Clicks the row with a null view and waits until the action prompt is shown. It then returns
     * the latest dialog, so calling it twice hands back the newer dialog each time.
     */
    private MaterialDialog choose(CommunityMessageActivity messages, int position) throws Exception {
        messages.lv.performItemClick(null, position, position);
        runUntil(() -> shownText().equals("您可以进行以下操作："));
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void repliesToMyThreadShowAndTheDialogRepliesOrOpensTheThread() throws Exception {
        CommunityMessageActivity messages = openMessages();
        // Builds row 1 straight from the adapter, so its text can be checked without the ListView
        // having laid it out.
        View row = messages.lv.getAdapter().getView(1, null, messages.lv);
        assertEquals("回复我的帖子：", ((TextView) row.findViewById(R.id.tv_place)).getText().toString());
        assertEquals("华东到厂价涨了二十左右。", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        MaterialDialog dialog = choose(messages, 1);
        assertEquals("回复评论", dialog.getActionButton(DialogAction.POSITIVE).getText().toString());
        click(dialog.getActionButton(DialogAction.POSITIVE));
        assertTrue(messages.getSupportFragmentManager().findFragmentByTag("ReplyDialogFragment") instanceof ReplyDialogFragment);

        // A second choose is needed because the positive click already acted on the first dialog;
        // the negative button is expected to open the thread that the reply belongs to.
        click(choose(messages, 1).getActionButton(DialogAction.NEGATIVE));
        Intent thread = started(CommunitypagedetailActivity.class);
        assertEquals("T1003", thread.getStringExtra("threadId"));
    }

    @Test
    public void aBlockedReplyCannotBeAnswered() throws Exception {
        CommunityMessageActivity messages = openMessages();
        MaterialDialog dialog = choose(messages, 0);
        // For row 0 the positive button has no label, so the only action offered is the negative
        // one.
        assertEquals("", dialog.getActionButton(DialogAction.POSITIVE).getText().toString());
        assertEquals("查看原文", dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());
    }

    @Test
    public void theServiceButtonDialsTheServiceLine() throws Exception {
        CommunityMessageActivity messages = openMessages();
        click(messages.rlF);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void aScrollToTheEndWhileARefreshIsOutLeavesTheListWhole() throws Exception {
        CommunityMessageActivity messages = openMessages();
        // Puts a pull-to-refresh in flight, then sends an idle scroll state that can ask for more
        // rows while the refresh is still out. Once refreshing stops, the list must still hold
        // exactly two rows, with nothing appended or doubled.
        messages.swipefreshlayout.setRefreshing(true);
        messages.onRefresh();
        shadowOf(messages.lv).getOnScrollListener().onScrollStateChanged(messages.lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        runUntil(() -> !messages.swipefreshlayout.isRefreshing());
        assertEquals(2, messages.lv.getAdapter().getCount());
    }
}
