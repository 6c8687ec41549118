/*
 * Exercises article search: the hot-word grid loaded when the screen opens, the history kept in
 * one preference string, and the results screen with its articles. open() builds SearchActivity
 * and waits until the grid has an adapter. Because the adapter only appears after loading, every
 * test starts from a screen whose hot words have arrived.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Article search: hot words, history, the results and their articles. */
public class SearchActivityTest extends ServerTestBase {

    /**
     * The history is one string in which each keyword is followed by a comma, with the newest
     * keyword first.
     */
    private static final String HISTORY = "com.milalin.android.steelpad.indexsearch";

    private SearchActivity open() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        runUntil(() -> activity.gridview.getAdapter() != null);
        return activity;
    }

    @Test
    public void aKeywordIsKeptInTheHistoryAndOpensItsResults() throws Exception {
        SearchActivity activity = open();
        // The server's hot words fill four grid cells.
        assertEquals(4, activity.gridview.getAdapter().getCount());

        activity.et.setText("库存");
        // The keyboard's search action both saves the keyword to the history and starts
        // SearchDetailActivity with the keyword in the data extra.
        activity.et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchDetailActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("库存", results.getStringExtra("data"));
        assertEquals("库存,", PreferenceUtils.getString(app, HISTORY, ""));

        SearchDetailActivity detail = Robolectric.buildActivity(SearchDetailActivity.class, results).setup().get();
        // The test waits until the four results have loaded; the row at position 1 then opens
        // article A001, passed in the article extra.
        runUntil(() -> detail.list != null && detail.list.size() == 4);
        detail.lv.performItemClick(null, 1, 0);
        assertEquals("A001", ((ArticlesEntity) shadowOf(app).getNextStartedActivity().getSerializableExtra("article")).getId());
    }

    @Test
    public void emptyOrRepeatedKeywordsAndClearingTheHistorySaySo() throws Exception {
        PreferenceUtils.putString(app, HISTORY, "库存,");
        SearchActivity activity = open();
        activity.et.setText("");
        activity.et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty keyword is refused with a toast.
        assertEquals("请输入关键词搜索文章", ShadowToast.getTextOfLatestToast());

        activity.et.setText("库存");
        activity.et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An exact repeat of a saved keyword is refused with a toast.
        assertEquals("已存在", ShadowToast.getTextOfLatestToast());
        // a keyword that only ends an earlier one is a new entry
        activity.et.setText("存");
        activity.et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The new keyword goes in front, giving "存," followed by the older "库存,".
        assertEquals("存,库存,", PreferenceUtils.getString(app, HISTORY, ""));

        // A new screen reads the saved history; its clear button empties the preference, and
        // idling the main looper lets the toast show.
        SearchActivity again = open();
        again.qingkong.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferenceUtils.getString(app, HISTORY, ""));
    }

    @Test
    public void aVolumeKeyLeavesTheSearchOpen() throws Exception {
        SearchActivity activity = open();
        // A volume key passed to onKeyDown leaves the screen open.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(activity.isFinishing());
    }
}
