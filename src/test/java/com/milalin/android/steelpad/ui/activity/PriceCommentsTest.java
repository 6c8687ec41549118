/*
 * Tests the comment and feedback entries of the price screen for breed 3 in city 11, opened
 * through openPrices and waited on until the table has rows. Writing a comment goes through
 * CreateCommentDialogFragment, after which the screen's counter and the ReplyActivity list must
 * both show one comment. When logged out, the write entry starts LoginActivity instead. The
 * feedback entry must address AddFeedbackActivity at this market.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.ui.fragment.dialog.CreateCommentDialogFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.milalin.android.steelpad.PriceViews.click;
import static com.milalin.android.steelpad.PriceViews.fragment;
import static com.milalin.android.steelpad.PriceViews.next;
import static com.milalin.android.steelpad.PriceViews.openPrices;
import static com.milalin.android.steelpad.PriceViews.rows;
import static com.milalin.android.steelpad.PriceViews.shows;
import static com.milalin.android.steelpad.PriceViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Comments on a market (write one, list them) and the market's error feedback. */
public class PriceCommentsTest extends ServerTestBase {

    /**
     * Shared setup: the entries are only exercised once the table's RecyclerView has at least one
     * row.
     */
    private PriceActivity openTable() throws Exception {
        PriceActivity prices = openPrices("3", "11");
        runUntil(() -> rows((RecyclerView) prices.findViewById(R.id.rv)) > 0);
        return prices;
    }

    @Test
    public void aCommentWrittenOnTheMarketIsCountedAndListed() throws Exception {
        logIn("10001");
        PriceActivity prices = openTable();
        // With no comments the label carries no count; after one is sent it reads 评论(1).
        assertEquals("评论", text(prices, R.id.tv_cmlist));

        click(prices.findViewById(R.id.tv_comment));
        CreateCommentDialogFragment comment = fragment(prices, CreateCommentDialogFragment.class);
        ((EditText) comment.getView().findViewById(R.id.et_content)).setText("线材今天涨了");
        click(comment.getView().findViewById(R.id.tv_send));
        // Sending is asynchronous, so the count label is awaited rather than read at once.
        runUntil(() -> "评论(1)".equals(text(prices, R.id.tv_cmlist)));
        assertEquals("评论(1)", text(prices, R.id.tv_cmlist));

        click(prices.findViewById(R.id.tv_cmlist));
        ReplyActivity replies = next(ReplyActivity.class);
        ListView list = (ListView) replies.findViewById(R.id.lv);
        runUntil(() -> "用户评论(1)".equals(text(replies, R.id.tv_number)));
        // Only real comment rows count: header and footer views added to the list are subtracted
        // from the adapter count.
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    @Test
    public void aMarketWithoutCommentsListsNone() throws Exception {
        PriceActivity prices = openTable();
        click(prices.findViewById(R.id.tv_cmlist));
        ReplyActivity replies = next(ReplyActivity.class);
        // An empty comment list shows the empty-data message instead of rows.
        runUntil(() -> shows(replies, "暂时木有数据哟"));
        assertTrue(shows(replies, "暂时木有数据哟"));
    }

    @Test
    public void loggedOutWritingACommentAsksToLogIn() throws Exception {
        PriceActivity prices = openTable();
        click(prices.findViewById(R.id.tv_comment));
        // Reaching LoginActivity through next is the whole check of this test.
        next(LoginActivity.class);
    }

    @Test
    public void theFeedbackIsAboutThisMarket() throws Exception {
        logIn("10001");
        PriceActivity prices = openTable();
        click(prices.findViewById(R.id.ln_feedback));
        Intent feedback = shadowOf(app).getNextStartedActivity();
        assertEquals(AddFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        // The objectId begins with the channelId 1003, and objectType 2 marks feedback raised from
        // a price market rather than the person centre's 0.
        assertEquals("2", feedback.getStringExtra("objectType"));
        assertEquals("1003-3", feedback.getStringExtra("objectId"));
        assertEquals("1003", feedback.getStringExtra("channelId"));
    }
}
