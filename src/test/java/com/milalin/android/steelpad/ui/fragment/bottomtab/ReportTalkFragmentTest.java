/*
 * Hosts ReportTalkFragment in a TypeSizeActivity under Robolectric and waits until its list fills
 * from the test server. It then clicks a row and reads the article carried in the next started
 * activity's intent.
 */
package com.milalin.android.steelpad.ui.fragment.bottomtab;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.ui.activity.TypeSizeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The reports tab: a channel's list, shown when its tab is, whose rows open the article page. */
public class ReportTalkFragmentTest extends ServerTestBase {

    @Test
    public void theReportsTabListsItsChannelAndOpensAnArticle() throws Exception {
        TypeSizeActivity host = Robolectric.buildActivity(TypeSizeActivity.class).setup().get();
        // The first argument comes back as the article's type and the third as the title, as the
        // assertions below check.
        ReportTalkFragment reports = ReportTalkFragment.newInstance("12", "100", "报告", false);
        // as the main screen's pager does: the tab is made visible as it is added
        reports.setUserVisibleHint(true);
        // commitNow attaches the fragment at once, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, reports).commitNow();

        ListView lv = (ListView) reports.getView().findViewById(R.id.lv);
        // The ListView wraps its adapter in a HeaderViewListAdapter, so the row count is read from
        // the wrapped adapter; the wait ends once it reaches 20.
        runUntil(() -> lv.getAdapter() instanceof HeaderViewListAdapter
                && ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount() == 20);
        assertEquals("报告", reports.tvTitle.getText().toString());

        lv.performItemClick(null, 2, 0);
        // getNextStartedActivity gives null if the click started nothing, and the test then fails
        // with a NullPointerException before any assertion.
        ArticlesEntity article = (ArticlesEntity) shadowOf(host.getApplication()).getNextStartedActivity().getSerializableExtra("article");
        assertEquals("A001", article.getId());
        assertEquals("12", article.getType());
    }
}
