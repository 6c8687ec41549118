/*
 * Checks the futures screen against the test server: its two channel tabs, each exchange's quotes,
 * a contract's detail and the research pages. Data arrives asynchronously, so every step waits on
 * something visible before asserting, such as a tab count, an expected first name in the quotes or
 * a non-null adapter. The detail screen is reached both by tapping a contract row and by opening
 * it directly with an intent, so that an unknown code can be tried.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.ui.fragment.FuturesHangqingFragment;
import com.milalin.android.steelpad.ui.fragment.FuturesResearchFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.milalin.android.steelpad.PriceViews.click;
import static com.milalin.android.steelpad.PriceViews.fragment;
import static com.milalin.android.steelpad.PriceViews.next;
import static com.milalin.android.steelpad.PriceViews.shows;
import static com.milalin.android.steelpad.PriceViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Futures: the channel tabs, an exchange's quotes, a contract's detail and the research pages. */
public class FuturesActivityTest extends ServerTestBase {

    /**
     * The tab count reaching 2 is taken as the sign that the channels have loaded.
     */
    private FuturesActivity open() throws Exception {
        FuturesActivity futures = Robolectric.buildActivity(FuturesActivity.class).setup().get();
        TabLayout tabs = (TabLayout) futures.findViewById(R.id.tablelayout);
        runUntil(() -> tabs.getTabCount() == 2);
        return futures;
    }

    /** The quotes the market tab shows now, once its key prices have come. */
    private FuturesHangqingFragment quotes(FuturesActivity futures, String firstKey) throws Exception {
        // The wait matches the first key name, not just any view. That name tells one exchange's
        // quotes from another's: after switching to Dalian it waits for "铁矿石" instead of stopping
        // on the Shanghai "螺纹钢" still on screen.
        runUntil(() -> {
            FuturesHangqingFragment shown = fragment(futures, FuturesHangqingFragment.class);
            return shown != null && shown.getView() != null
                    && firstKey.equals(text(shown.getView(), R.id.tv_name1));
        });
        // The fragment is looked up again rather than reused from inside the lambda.
        return fragment(futures, FuturesHangqingFragment.class);
    }

    @Test
    public void theQuotesOfEachExchangeAndAContractsDetail() throws Exception {
        FuturesActivity futures = open();
        assertEquals("期货", text(futures, R.id.tv_title));
        FuturesHangqingFragment shanghai = quotes(futures, "螺纹钢");
        assertEquals("3980", text(shanghai.getView(), R.id.tv_price1));
        ListView contracts = (ListView) shanghai.getView().findViewById(R.id.lv);
        // Header and footer rows are subtracted, so 2 counts only the contract rows.
        assertEquals(2, contracts.getAdapter().getCount() - contracts.getHeaderViewsCount() - contracts.getFooterViewsCount());

        // With a null view, performItemClick needs only the adapter position; position 1 is the
        // row whose detail is titled "上期所-螺纹钢".
        contracts.performItemClick(null, 1, 0);
        MarketDetailsActivity detail = next(MarketDetailsActivity.class);
        assertEquals("上期所-螺纹钢", text(detail, R.id.tv_title));
        ListView rows = (ListView) detail.findViewById(R.id.list);
        // The detail rows load after the screen opens, so the adapter is null until then.
        runUntil(() -> rows.getAdapter() != null);
        assertEquals(3, rows.getAdapter().getCount());

        // tv_da switches the market tab to the Dalian exchange.
        click(futures.findViewById(R.id.tv_da));
        FuturesHangqingFragment dalian = quotes(futures, "铁矿石");
        assertEquals("815", text(dalian.getView(), R.id.tv_price1));
    }

    @Test
    public void theResearchTabShowsItsPages() throws Exception {
        FuturesActivity futures = open();
        ((ViewPager) futures.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The research fragment is created lazily and fills its own tabs later, so all three
        // conditions are needed before its tabs can be read.
        runUntil(() -> {
            FuturesResearchFragment research = fragment(futures, FuturesResearchFragment.class);
            return research != null && research.getView() != null
                    && ((TabLayout) research.getView().findViewById(R.id.tablayout)).getTabCount() == 2;
        });
        TabLayout pages = (TabLayout) fragment(futures, FuturesResearchFragment.class).getView().findViewById(R.id.tablayout);
        assertEquals("早评", text(pages.getTabAt(0).getCustomView(), R.id.tv_tab));
        assertEquals("周报", text(pages.getTabAt(1).getCustomView(), R.id.tv_tab));
    }

    @Test
    public void anUnknownContractShowsTheServersError() throws Exception {
        // The extras mirror what a contract row passes, with a code "xx" the server has no
        // contract for.
        Intent intent = new Intent(app, MarketDetailsActivity.class).putExtra("code", "xx").putExtra("futuresname", "上期所-xx");
        MarketDetailsActivity detail = Robolectric.buildActivity(MarketDetailsActivity.class, intent).setup().get();
        runUntil(() -> shows(detail, "合约不存在"));
        assertTrue(shows(detail, "合约不存在"));
    }
}
