/*
 * Robolectric tests that open the news screen against the test server and check its fragments.
 * start builds the screen and waits for the five channel tabs. find polls the fragment tree, child
 * managers included, until a fragment of the wanted type has a view. header returns the search row
 * the list adds as its second header view, and articleCount counts only the data rows. The tests
 * drive lists through performItemClick and search-row clicks, then read the results from started
 * intents and the latest toast.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.bean.SubjectEntity;
import com.milalin.android.steelpad.ui.adapter.LiveListAdapter;
import com.milalin.android.steelpad.ui.fragment.LivesFragment;
import com.milalin.android.steelpad.ui.fragment.SubjectFragment;
import com.milalin.android.steelpad.ui.fragment.article.ArticleListFragment;
import com.milalin.android.steelpad.ui.fragment.article.ArticleListWithChannelFragment;
import com.milalin.android.steelpad.ui.fragment.article.HuizongListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The news screen: channel tabs, each channel's list, search inside a channel, sub-channels, subjects and flash news. */
public class InformationActivityTest extends ServerTestBase {

    private InformationActivity start() throws Exception {
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        // Five tabs mean the channel list has come back from the server and been turned into tabs;
        // the later tests switch pages by these positions.
        runUntil(() -> activity.tablayout.getTabCount() == 5);
        return activity;
    }

    @Test
    public void channelsBecomeTabsAndTheFirstChannelListsItsArticlesPageByPage() throws Exception {
        InformationActivity activity = start();
        assertEquals("要闻", ((TextView) activity.tablayout.getTabAt(0).getCustomView().findViewById(R.id.tv_tab)).getText().toString());
        assertEquals("快讯", ((TextView) activity.tablayout.getTabAt(2).getCustomView().findViewById(R.id.tv_tab)).getText().toString());

        ArticleListFragment list = find(activity.getSupportFragmentManager(), ArticleListFragment.class);
        ListView lv = (ListView) list.getView().findViewById(R.id.lv);
        // The first page holds 20 articles; onLoadMore asks for the next page, which brings the
        // count to 26.
        runUntil(() -> articleCount(lv) == 20);
        list.onLoadMore();
        runUntil(() -> articleCount(lv) == 26);
        assertEquals(26, articleCount(lv));

        // Position 2 is the first article, because positions 0 and 1 are the pull header and the
        // search header; with the server's data this opens A001.
        lv.performItemClick(null, 2, 0);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("A001", ((ArticlesEntity) page.getSerializableExtra("article")).getId());
    }

    @Test
    public void searchInsideAChannelListsTheHitsOrSaysNothingWasFound() throws Exception {
        InformationActivity activity = start();
        ArticleListFragment list = find(activity.getSupportFragmentManager(), ArticleListFragment.class);
        ListView lv = (ListView) list.getView().findViewById(R.id.lv);
        runUntil(() -> articleCount(lv) == 20);

        ((EditText) header(lv).findViewById(R.id.et_search)).setText("库存");
        // Clicking the filter row runs the search with the text just set; "库存" matches 4 of the
        // channel's articles.
        header(lv).findViewById(R.id.ln_searchfilter).performClick();
        runUntil(() -> articleCount(lv) == 4);
        assertEquals(4, articleCount(lv));

        ((EditText) header(lv).findViewById(R.id.et_search)).setText("不存在的词");
        header(lv).findViewById(R.id.ln_searchfilter).performClick();
        // A search with no hits is reported by a toast, so the test waits for one to appear.
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("搜索不到任何内容，请换个词试试哟", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subChannelTabsHoldThePriceSummaryWhoseFirstRowOpens() throws Exception {
        InformationActivity activity = start();
        // Page 3 of the pager holds the channel with its own sub-channel tabs.
        activity.vp.setCurrentItem(3);
        ArticleListWithChannelFragment withChannel = find(activity.getSupportFragmentManager(), ArticleListWithChannelFragment.class);
        TabLayout sonTabs = (TabLayout) withChannel.getView().findViewById(R.id.tablayout);
        runUntil(() -> sonTabs.getTabCount() == 3);
        assertEquals("价格汇总", sonTabs.getTabAt(1).getText().toString());

        ((android.support.v4.view.ViewPager) withChannel.getView().findViewById(R.id.vp)).setCurrentItem(1);
        // The summary list lives in the sub-channel fragment's own child manager, so the search
        // starts there.
        HuizongListFragment summary = find(withChannel.getChildFragmentManager(), HuizongListFragment.class);
        ListView lv = (ListView) summary.getView().findViewById(R.id.lv);
        runUntil(() -> articleCount(lv) == 3);

        // As in the article lists, position 2 skips the two header views and opens the first
        // summary row.
        lv.performItemClick(null, 2, 0);
        ArticlesEntity first = (ArticlesEntity) shadowOf(app).getNextStartedActivity().getSerializableExtra("article");
        assertEquals("P001", first.getId());
        assertEquals("11", first.getType());
    }

    /** The subjects' tab, once its two subjects are listed. */
    private ListView subjectList() throws Exception {
        InformationActivity activity = start();
        activity.vp.setCurrentItem(1);
        SubjectFragment subjects = find(activity.getSupportFragmentManager(), SubjectFragment.class);
        ListView lv = (ListView) subjects.getView().findViewById(R.id.lv);
        runUntil(() -> articleCount(lv) == 2);
        return lv;
    }

    @Test
    public void subjectsListAndOpenTheirDetailOrWebPage() throws Exception {
        ListView lv = subjectList();

        lv.performItemClick(null, 2, 0);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(SubjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("SJ1", ((SubjectEntity.SubjectsBean) detail.getSerializableExtra("data")).getId());

        // Position 3 is the second subject, which opens a web page rather than the detail screen.
        lv.performItemClick(null, 3, 0);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
    }

    @Test
    public void aSubjectSearchClearedByHandListsAllSubjectsAgain() throws Exception {
        ListView lv = subjectList();

        EditText search = (EditText) header(lv).findViewById(R.id.et_search);
        search.setText("废钢");
        header(lv).findViewById(R.id.ln_searchfilter).performClick();
        runUntil(() -> articleCount(lv) == 1);
        // Searching again with an empty box must bring back the full list, not keep the filtered
        // one.
        search.setText("");
        header(lv).findViewById(R.id.ln_searchfilter).performClick();
        runUntil(() -> articleCount(lv) == 2);
        assertEquals(2, articleCount(lv));
    }

    @Test
    public void flashNewsGroupsByDateAndASearchWithoutHitsSaysSo() throws Exception {
        InformationActivity activity = start();
        activity.vp.setCurrentItem(2);
        LivesFragment lives = find(activity.getSupportFragmentManager(), LivesFragment.class);
        RecyclerView lv = (RecyclerView) lives.getView().findViewById(R.id.lv);
        // The adapter is set only once data arrives, so the test checks that it exists before
        // reading the count.
        runUntil(() -> lv.getAdapter() != null && lv.getAdapter().getItemCount() == 4);
        LiveListAdapter adapter = (LiveListAdapter) lv.getAdapter();
        // Rows 0 and 1 share a header id and row 2 has another: the first two items fall under one
        // date heading and the third starts the next.
        assertEquals(adapter.getHeaderId(0), adapter.getHeaderId(1));
        assertEquals(false, adapter.getHeaderId(1) == adapter.getHeaderId(2));

        ((EditText) lives.getView().findViewById(R.id.et_search)).setText("不存在的词");
        lives.getView().findViewById(R.id.ln_searchfilter).performClick();
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("搜索不到任何内容，请换个词试试哟", ShadowToast.getTextOfLatestToast());
    }

    /** the search header the list adds below its pull header */
    static android.view.View header(ListView lv) {
        // For a header position, HeaderViewListAdapter returns the header view itself rather than
        // a new one, so text set on it reaches the search box on screen.
        return lv.getAdapter().getView(1, null, lv);
    }

    static int articleCount(ListView lv) {
        // Returns -1 when the list has no adapter yet, so a wait for any count, even 0, keeps
        // waiting; a list without headers is counted as it is.
        if (!(lv.getAdapter() instanceof HeaderViewListAdapter)) return lv.getAdapter() == null ? -1 : lv.getAdapter().getCount();
        // The wrapped adapter's count leaves out the header and footer views.
        return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount();
    }

    /** the first added fragment of the type, looking into child fragment managers too */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) throws Exception {
        // A fragment may be added before its view is created, so the wait also needs getView to be
        // non-null.
        runUntil(() -> search(fm, type) != null && search(fm, type).getView() != null);
        return search(fm, type);
    }

    private static <T extends Fragment> T search(FragmentManager fm, Class<T> type) {
        // Searches depth-first: each fragment is tested, then its children, before the next
        // fragment, so the first match in that order is returned.
        for (Fragment f : fm.getFragments()) {
            if (f == null) continue;
            if (type.isInstance(f)) return type.cast(f);
            // Only fragments attached to a host are searched inside; a detached fragment's child
            // manager is not asked.
            if (f.getHost() != null) {
                T child = search(f.getChildFragmentManager(), type);
                if (child != null) return child;
            }
        }
        return null;
    }
}
