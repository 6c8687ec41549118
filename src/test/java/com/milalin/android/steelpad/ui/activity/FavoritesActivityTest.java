/*
 * Creates favourites as user 10001 directly through the API, then opens the favourites screen and
 * checks each tab. For each tab the test selects it and waits until that tab's fragment lists the
 * expected number of rows. It then checks the rows, what a row tap starts, removal by long press
 * behind a confirm dialog, server errors, and paging. In these tests objectType 0 lands in the
 * articles tab, 1 in reports, 2 in summaries and 3 in the company tab. The price tab shows two
 * favourites without the tests creating any.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.bean.FavoritesEntity;
import com.milalin.android.steelpad.bean.FavoritesYellowEntity;
import com.milalin.android.steelpad.bean.PriceEntity;
import com.milalin.android.steelpad.presenter.RetrofitClient;
import com.milalin.android.steelpad.ui.fragment.FavoriteReportFragment;
import com.milalin.android.steelpad.ui.fragment.FavoritesCollectFragment;
import com.milalin.android.steelpad.ui.fragment.FavoritesInforFragment;
import com.milalin.android.steelpad.ui.fragment.FavoritesPricefragemengt;
import com.milalin.android.steelpad.ui.fragment.FavoritesYellowpageFragent;
import com.milalin.android.steelpad.ui.view.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static com.milalin.android.steelpad.ui.activity.MessageScreens.fragment;
import static com.milalin.android.steelpad.PointsViews.shows;
import static com.milalin.android.steelpad.ui.activity.MessageScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The favourites: five tabs of what the user favourited elsewhere, paged by 20, and removing one. */
public class FavoritesActivityTest extends ServerTestBase {

    /** favourites as the article page, the market and the company screens create them */
    private String favourite(String objectType, String objectId, String title) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("objectType", objectType);
        params.put("objectId", objectId);
        params.put("objectTitle", title);
        params.put("userId", "10001");
        // The call runs synchronously, and the returned favourite id lets a test remove the
        // favourite behind the screen's back.
        return RetrofitClient.create(SteelPadApi.class).createFavorite(params).execute().body().getFavoriteId();
    }

    private FavoritesActivity open() {
        // Logs in before building the activity so the first load of every tab is made for user
        // 10001.
        logIn("10001");
        return Robolectric.buildActivity(FavoritesActivity.class).setup().get();
    }

    /** the list of one tab, once it shows this many rows */
    private XListView tab(FavoritesActivity favorites, int position, Class<? extends Fragment> type, int count) throws Exception {
        // Tab fragments may not exist yet, so the wait checks in order that the fragment is
        // present, its list has an adapter, and the adapter holds count rows.
        favorites.viewpager.setCurrentItem(position);
        runUntil(() -> fragment(favorites, type) != null
                && adapter((ListView) fragment(favorites, type).getView().findViewById(R.id.lv)) != null
                && adapter((ListView) fragment(favorites, type).getView().findViewById(R.id.lv)).getCount() == count);
        // The list is returned as an XListView so callers can call triggerRefresh on it.
        XListView list = (XListView) fragment(favorites, type).getView().findViewById(R.id.lv);
        assertEquals(count, adapter(list).getCount());
        return list;
    }

    private void longPress(ListView list, int row) {
        AdapterView.OnItemLongClickListener listener = list.getOnItemLongClickListener();
        // Calls the long-click listener directly with position row + 1, because position 0 is
        // taken by the list's header, e.g. data row 0 is position 1.
        listener.onItemLongClick(list, null, row + 1, row + 1);
    }

    @Test
    public void fiveTabsShowWhatWasFavouritedElsewhere() throws Exception {
        favourite("0", "A001", "钢材库存连续三周下降");
        FavoritesActivity favorites = open();
        assertEquals("收藏夹", favorites.tvTitle.getText().toString());
        assertEquals(5, favorites.tablelayout.getTabCount());
        String[] titles = {"资讯", "报告", "汇总", "价格", "黄页"};
        for (int i = 0; i < titles.length; i++) {
            TextView tab = (TextView) favorites.tablelayout.getTabAt(i).getCustomView().findViewById(R.id.tv_gqandyellowtab);
            assertEquals(titles[i], tab.getText().toString());
        }

        ListView articles = tab(favorites, 0, FavoritesInforFragment.class, 1);
        assertEquals("钢材库存连续三周下降", ((ArticlesEntity) adapter(articles).getItem(0)).getTitle());
        // Position 1 is data row 0, whose tap opens the web page with the favourited article.
        articles.performItemClick(null, 1, 1);
        ArticlesEntity article = (ArticlesEntity) started(WebViewActivity.class).getSerializableExtra("article");
        assertEquals("A001", article.getId());
        // The article is handed on with the channel name 收藏夹-资讯.
        assertEquals("收藏夹-资讯", article.getChannelName());
    }

    @Test
    public void reportsAndPriceSummariesOpenTheirPages() throws Exception {
        favourite("1", "R001", "报告");
        favourite("2", "P001", "螺纹钢价格汇总第1期");
        FavoritesActivity favorites = open();

        tab(favorites, 1, FavoriteReportFragment.class, 1).performItemClick(null, 1, 1);
        // A report opens the web page with article type 12, and a price summary with type 11.
        assertEquals("12", ((ArticlesEntity) started(WebViewActivity.class).getSerializableExtra("article")).getType());

        ListView summaries = tab(favorites, 2, FavoritesCollectFragment.class, 1);
        assertEquals("螺纹钢价格汇总第1期", ((ArticlesEntity) adapter(summaries).getItem(0)).getTitle());
        summaries.performItemClick(null, 1, 1);
        assertEquals("11", ((ArticlesEntity) started(WebViewActivity.class).getSerializableExtra("article")).getType());
    }

    @Test
    public void pricesOpenTheirTableAndCompaniesTheirPage() throws Exception {
        favourite("3", "M3001", "上海示例钢铁贸易有限公司");
        FavoritesActivity favorites = open();

        // The two price rows come from the server's existing favourites for user 10001, and
        // tapping row 0 passes its table id to PriceActivity.
        ListView prices = tab(favorites, 3, FavoritesPricefragemengt.class, 2);
        assertEquals("天津热轧板卷市场价格", ((FavoritesEntity.FavoritePrice) adapter(prices).getItem(0)).getObjectTitle());
        prices.performItemClick(null, 1, 1);
        assertEquals("T2002", ((PriceEntity) started(PriceActivity.class).getSerializableExtra("priceEntity")).getTableId());

        ListView companies = tab(favorites, 4, FavoritesYellowpageFragent.class, 1);
        assertEquals("上海示例钢铁贸易有限公司", ((FavoritesYellowEntity.MembersBean) adapter(companies).getItem(0)).getMemberName());
        // Tapping a company row passes its memberId to YellowDetailActivity.
        companies.performItemClick(null, 1, 1);
        assertEquals("M3001", started(YellowDetailActivity.class).getStringExtra("memberId"));
    }

    @Test
    public void aLongPressRemovesAFavouriteOnlyAfterTheDialogSaysYes() throws Exception {
        favourite("0", "A001", "钢材库存连续三周下降");
        favourite("0", "A002", "第二篇");
        FavoritesActivity favorites = open();
        ListView articles = tab(favorites, 0, FavoritesInforFragment.class, 2);

        longPress(articles, 0);
        // The negative button leaves both rows. After the positive one, A001 is left, so row 0 was
        // A002, the newer favourite.
        tap("是否删除收藏", DialogAction.NEGATIVE);
        assertEquals(2, adapter(articles).getCount());

        longPress(articles, 0);
        tap("是否删除收藏", DialogAction.POSITIVE);
        runUntil(() -> adapter(articles).getCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("A001", ((ArticlesEntity) adapter(articles).getItem(0)).getId());
    }

    @Test
    public void aPriceFavouriteIsRemovedByItsTable() throws Exception {
        FavoritesActivity favorites = open();
        ListView prices = tab(favorites, 3, FavoritesPricefragemengt.class, 2);
        // Removing price row 1 leaves row 0, whose title is checked afterwards.
        longPress(prices, 1);
        tap("是否删除收藏", DialogAction.POSITIVE);
        runUntil(() -> adapter(prices).getCount() == 1);
        assertEquals("天津热轧板卷市场价格", ((FavoritesEntity.FavoritePrice) adapter(prices).getItem(0)).getObjectTitle());
    }

    @Test
    public void removingAFavouriteRemovedElsewhereShowsTheServersError() throws Exception {
        String id = favourite("0", "A001", "钢材库存连续三周下降");
        FavoritesActivity favorites = open();
        ListView articles = tab(favorites, 0, FavoritesInforFragment.class, 1);
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("userId", "10001");
        // The favourite is removed on the server first, so the screen still shows a row whose id
        // no longer exists, and the server's error comes back as a toast.
        RetrofitClient.create(SteelPadApi.class).removeFavorite(params).execute();

        longPress(articles, 0);
        tap("是否删除收藏", DialogAction.POSITIVE);
        runUntil(() -> "收藏不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritesPageByTwentyAndPullToRefreshShowsNewOnes() throws Exception {
        // Creates A001 to A021, one more than the first page of 20, so onLoadMore has exactly one
        // row to add.
        for (int i = 1; i <= 21; i++) favourite("0", String.format("A%03d", i), "文章" + i);
        FavoritesActivity favorites = open();
        XListView articles = tab(favorites, 0, FavoritesInforFragment.class, 20);

        ((FavoritesInforFragment) fragment(favorites, FavoritesInforFragment.class)).onLoadMore();
        runUntil(() -> adapter(articles).getCount() == 21);
        assertEquals(21, adapter(articles).getCount());

        favourite("0", "A022", "文章22");
        // A refresh after adding A022 resets the list to a first page of 20 with the newest
        // favourite, A022, on top.
        articles.triggerRefresh();
        runUntil(() -> adapter(articles).getCount() == 20 && "A022".equals(((ArticlesEntity) adapter(articles).getItem(0)).getId()));
        assertEquals("A022", ((ArticlesEntity) adapter(articles).getItem(0)).getId());
    }

    @Test
    public void loggedOutFavouritesShowTheServersError() throws Exception {
        // Without logIn the tab's fragment shows the server's login error in place of rows.
        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        runUntil(() -> fragment(favorites, FavoritesInforFragment.class) != null
                && shows(fragment(favorites, FavoritesInforFragment.class).getView(), "请先登录"));
        assertTrue(shows(fragment(favorites, FavoritesInforFragment.class).getView(), "请先登录"));
    }

    @Test
    public void aTabShownAgainAfterALoadMoreReloadsItsFirstPage() throws Exception {
        for (int i = 1; i <= 21; i++) favourite("0", String.format("A%03d", i), "文章" + i);
        FavoritesActivity favorites = open();
        XListView articles = tab(favorites, 0, FavoritesInforFragment.class, 20);
        ((FavoritesInforFragment) fragment(favorites, FavoritesInforFragment.class)).onLoadMore();
        runUntil(() -> adapter(articles).getCount() == 21);

        // Moving to tab 1 and back makes the articles tab reload, so the 21 rows built by load
        // more fall back to the first 20.
        favorites.viewpager.setCurrentItem(1);
        favorites.viewpager.setCurrentItem(0);
        runUntil(() -> adapter(articles).getCount() != 21);
        assertEquals(20, adapter(articles).getCount());
    }
}
