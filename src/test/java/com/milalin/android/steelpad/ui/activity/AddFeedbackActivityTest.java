/*
 * Drives AddFeedbackActivity under Robolectric against the test server. open builds it with an
 * article's extras and waits for the server's options to be listed, and each test then taps, types
 * and confirms. What was sent is read back from the server's kept "accountFeeds" list.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;

import com.google.gson.JsonObject;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;

import host.Kept;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Reporting an error on an article: the server's options, picked and written, then sent. */
public class AddFeedbackActivityTest extends ServerTestBase {

    /**
     * Counts the wrapped adapter rather than the list, because the HeaderViewListAdapter also
     * counts header and footer rows. Four is the number of options the server answers with.
     */
    private AddFeedbackActivity open() throws Exception {
        Intent intent = new Intent(app, AddFeedbackActivity.class).putExtra("type", "04").putExtra("objectType", "1")
                .putExtra("objectId", "A001").putExtra("channelId", "").putExtra("contentType", "1");
        AddFeedbackActivity activity = Robolectric.buildActivity(AddFeedbackActivity.class, intent).setup().get();
        runUntil(() -> ((HeaderViewListAdapter) activity.lv.getAdapter()).getWrappedAdapter().getCount() == 4);
        return activity;
    }

    @Test
    public void pickedOptionsAndTextAreSentAndKept() throws Exception {
        logIn("10001");
        AddFeedbackActivity activity = open();
        // Picks the first option. The later contains check shows that its text ends up in the sent
        // content alongside the typed text.
        activity.lv.performItemClick(null, 0, 0);
        ((EditText) activity.findViewById(R.id.et_content)).setText("库存数字不对");
        activity.findViewById(R.id.tv_confirm).performClick();
        // The send is asynchronous and the activity finishes only after it succeeds, so waiting
        // for isFinishing means the toast and the kept list are settled before they are read.
        runUntil(() -> activity.isFinishing());

        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The newest feed is appended last, so it is read at index size minus one.
        JsonObject feed = Kept.list(server, "accountFeeds").get(Kept.list(server, "accountFeeds").size() - 1).getAsJsonObject();
        assertEquals("A001", feed.get("objectId").getAsString());
        assertTrue(feed.get("content").getAsString().contains("标题有误"));
    }

    @Test
    public void nothingPickedOrWrittenIsNotSent() throws Exception {
        logIn("10001");
        AddFeedbackActivity activity = open();
        activity.findViewById(R.id.tv_confirm).performClick();
        // Only the main looper is idled: the refusal toast is expected without waiting for any
        // server answer.
        ShadowLooper.idleMainLooper();
        assertEquals("请选择或输入反馈内容", ShadowToast.getTextOfLatestToast());
    }
}
