/*
 * Drives the community search flow under Robolectric against the test server. The search screen is
 * opened with the "flag" extra and shows hot words in a grid. Submitting a keyword with the IME
 * search action starts the results screen with the keyword in "data" and records it in a
 * preference history. The results screen is then built from that same intent, lists the matching
 * threads and opens a thread on a row click. An empty keyword and a keyword with no hits cover the
 * two paths where no results are shown.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.bean.BbsThreadsEntity;
import com.milalin.android.steelpad.bean.SqHotSearchEntity;
import com.milalin.android.steelpad.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.milalin.android.steelpad.ui.activity.AccountScreens.rows;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SqSearchActivityTest extends ServerTestBase {

    /**
     * Waiting for a non-null adapter keeps the getAdapter() calls that follow from failing while
     * the hot words are still loading.
     */
    private SqSearchActivity openSearch() throws Exception {
        Intent intent = new Intent().putExtra("flag", true);
        SqSearchActivity search = Robolectric.buildActivity(SqSearchActivity.class, intent).setup().get();
        runUntil(() -> search.gridview.getAdapter() != null);
        return search;
    }

    @Test
    public void hotWordsShowAndAKeywordIsSearchedAndRemembered() throws Exception {
        SqSearchActivity search = openSearch();
        assertEquals(4, search.gridview.getAdapter().getCount());
        assertEquals("螺纹钢", ((SqHotSearchEntity.HotTitleBean) search.gridview.getAdapter().getItem(0)).getTitle());

        search.et.setText("库存");
        search.et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = started(SqSearchDetailActivity.class);
        assertEquals("库存", results.getStringExtra("data"));
        // History is stored as the keyword followed by a comma, so a single search leaves exactly
        // "库存,".
        assertEquals("库存,", PreferenceUtils.getString(app, "com.milalin.android.steelpad.shequsearch", ""));

        // The results screen is built from the intent the search itself started, so it receives
        // the keyword exactly as the search screen passed it.
        SqSearchDetailActivity detail = Robolectric.buildActivity(SqSearchDetailActivity.class, results).setup().get();
        runUntil(() -> !rows(detail.lv).isEmpty());
        List<Object> threads = rows(detail.lv);
        assertEquals(2, threads.size());
        assertEquals("钢厂库存周报", ((BbsThreadsEntity) threads.get(0)).getTitle());
        detail.lv.performItemClick(null, 1, 1);
        assertEquals("T1005", started(CommunitypagedetailActivity.class).getStringExtra("threadId"));
    }

    @Test
    public void anEmptyKeywordIsNotSearched() throws Exception {
        SqSearchActivity search = openSearch();
        // Nothing was typed, so the toast appears, and peekNextStartedActivity, which leaves the
        // started-activity queue untouched, returns null.
        search.et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键词搜索帖子", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void noHitsShowTheNoDataNote() throws Exception {
        Intent intent = new Intent().putExtra("data", "不锈钢");
        SqSearchDetailActivity detail = Robolectric.buildActivity(SqSearchDetailActivity.class, intent).setup().get();
        runUntil(() -> detail.llNodatas.getVisibility() == View.VISIBLE);
        assertTrue(rows(detail.lv).isEmpty());
    }
}
