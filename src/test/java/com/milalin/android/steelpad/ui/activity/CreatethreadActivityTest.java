/*
 * Tests posting a new thread. A form missing its text is refused and the server keeps its five
 * threads. A complete post with one picture is then traced from the picker result through the tile
 * strip and the stored thread to the top of the community list. picture is a static helper that
 * copies a bundled PNG resource into the app's cache directory so it can be handed over as a file
 * path.
 */
package com.milalin.android.steelpad.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.ui.fragment.bottomtab.CommunityFragment;
import com.milalin.android.steelpad.ui.view.imageselect.view.ImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import host.Kept;

import static com.milalin.android.steelpad.ui.activity.AccountScreens.rows;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.shownText;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.tap;
import static com.milalin.android.steelpad.ui.activity.CommunityFragmentTest.threadList;
import static com.milalin.android.steelpad.ui.activity.CommunityFragmentTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CreatethreadActivityTest extends ServerTestBase {

    /** A PNG picture on the device (the server stand-in's forum picture). */
    static File picture(String name) throws Exception {
        // Files of the same name in the cache directory are overwritten on each call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (InputStream in = CreatethreadActivityTest.class.getResourceAsStream("/host/img/forum_pic1.png");
             FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            // Copies 4096-byte chunks until read returns -1 at the end of the resource;
            // try-with-resources closes both streams.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file;
    }

    @Test
    public void anEmptyTitleOrTextGetsItsNotice() throws Exception {
        logIn("10001");
        CreatethreadActivity create = Robolectric.buildActivity(CreatethreadActivity.class).setup().get();
        create.etTitle.setText("只有标题");
        click(create.tvConfirm);
        runUntil(() -> shownText().equals("请输入完整内容"));
        assertEquals("请输入完整内容", shownText());
        // The server starts with five threads, so a size of five means nothing was posted.
        assertEquals(5, Kept.list(server, "forumThreads").size());
    }

    @Test
    public void aThreadWithAPictureIsPostedAndShowsFirstInTheList() throws Exception {
        logIn("10001");
        CreatethreadActivity create = Robolectric.buildActivity(CreatethreadActivity.class).setup().get();
        // Child 0 of the strip is the add tile when no picture is chosen yet, and clicking it asks
        // for an ImageSelectorActivity result with request code 66.
        click(create.rycImg.getChildAt(0));
        ShadowActivity.IntentForResult pick = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(66, pick.requestCode);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture("a.png").getPath());
        // Delivers the chosen file paths under outputList as a RESULT_OK reply to that same
        // request.
        shadowOf(create).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("outputList", chosen));
        // Two items means the chosen picture plus the add tile.
        assertEquals(2, create.rycImg.getAdapter().getItemCount());
        // the picture's tile keeps its layout's 86dp, and the add tile stays beside it in the strip
        ShadowLooper.idleMainLooper();
        // Converts 86dp to pixels, e.g. density 1.0 gives 86 and density 1.5 gives 129.
        int tile = Math.round(86 * app.getResources().getDisplayMetrics().density);
        assertEquals(2, create.rycImg.getChildCount());
        assertEquals(tile, create.rycImg.getChildAt(0).getWidth());
        assertEquals(tile, create.rycImg.getChildAt(0).getHeight());

        create.etTitle.setText("新帖标题");
        create.etContent.setText("库存 <下降>");
        click(create.tvConfirm);
        tap("帖子已经发表成功了", DialogAction.POSITIVE);
        assertTrue(create.isFinishing());

        // Index 5 is the sixth thread, the one just posted after the five that were there before.
        JsonObject kept = Kept.list(server, "forumThreads").get(5).getAsJsonObject();
        assertEquals("新帖标题", kept.get("title").getAsString());
        // The angle brackets typed into the content are stored HTML-escaped as &lt; and &gt;.
        assertEquals("库存 &lt;下降&gt;", kept.get("content").getAsString());
        JsonArray pictures = kept.getAsJsonArray("pictures");
        assertEquals(1, pictures.size());
        // The stored picture url begins with the {server}upload/ prefix, so the picture went
        // through the upload path.
        assertTrue(pictures.get(0).getAsJsonObject().get("url").getAsString().startsWith("{server}upload/"));

        CommunityFragment community = CommunityScreens.communityTab();
        // The new thread is row 0 of the list reached with an empty filter argument.
        assertEquals("新帖标题", title(rows(threadList(community, "")).get(0)));
    }
}
