/*
 * Opens the breed screens directly from their intent extras and checks what they show once the
 * test server's data has arrived. tableOf polls a page until a PriceFragment with rows appears and
 * then reports its breed and area labels. pricePage builds PriceFgActivity from a hand-made
 * PriceEntity. Taps that open other screens are checked afterwards through the application's queue
 * of started intents, or through started and assertIndexPage.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.bean.ChannelsBean;
import com.milalin.android.steelpad.bean.PriceEntity;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.ui.fragment.BreedMessageFragment;
import com.milalin.android.steelpad.ui.fragment.price.PriceFragment;

import host.Kept;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.milalin.android.steelpad.PriceViews.fragment;
import static com.milalin.android.steelpad.PriceViews.next;
import static com.milalin.android.steelpad.PriceViews.rows;
import static com.milalin.android.steelpad.PointsViews.shows;
import static com.milalin.android.steelpad.PriceViews.shows;
import static com.milalin.android.steelpad.PriceViews.text;
import static com.milalin.android.steelpad.PriceViews.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A breed's home, its channels page, a sub-channel page and the scrap-price page. */
public class BreedHomeActivityTest extends ServerTestBase {

    /** Waits for the price table of a page that holds one, and returns its breed and city. */
    private String tableOf(android.support.v4.app.FragmentActivity page) throws Exception {
        // The fragment and its rows appear only after the page's data loads, so the lookup is
        // repeated on every poll rather than done once.
        runUntil(() -> {
            PriceFragment table = fragment(page, PriceFragment.class);
            return table != null && table.getView() != null && rows((RecyclerView) table.getView().findViewById(R.id.rv)) > 0;
        });
        // Looked up again because the fragment found inside the lambda cannot leave it.
        PriceFragment table = fragment(page, PriceFragment.class);
        // Breed and area are joined by one space, giving for example "螺纹钢 上海".
        return text(table.getView(), R.id.tv_breed) + " " + text(table.getView(), R.id.tv_area);
    }

    @Test
    public void theBreedHomeShowsItsMenuBannersAndIndexesAndOpensItsChannels() throws Exception {
        Intent intent = new Intent(app, BreedHomeActivity.class).putExtra("breedId", "05").putExtra("breedName", "炉料").putExtra("source", "2");
        BreedHomeActivity home = Robolectric.buildActivity(BreedHomeActivity.class, intent).setup().get();
        GridView menu = (GridView) home.findViewById(R.id.gv_menu);
        // Counts and banners are read only after the menu adapter and both awaited banners are
        // present, so the server's menu and index data have been applied.
        runUntil(() -> menu.getAdapter() != null && visible(home, R.id.banner_left) && visible(home, R.id.banner_top));
        assertEquals("炉料", text(home, R.id.tv_title));
        // Two menu entries: position 0 opens BreedActivity for the same breed, and position 1
        // opens BreedChannelSonActivity with a ChannelsBean.
        assertEquals(2, menu.getAdapter().getCount());
        assertTrue(visible(home, R.id.banner_right));
        assertEquals("要闻", ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(0).getText().toString());

        menu.performItemClick(null, 0, 0);
        // getNextStartedActivity removes the intent from the queue, so each click is read straight
        // after it, in order.
        Intent channels = shadowOfApp().getNextStartedActivity();
        assertEquals(BreedActivity.class.getName(), channels.getComponent().getClassName());
        assertEquals("05", channels.getStringExtra("breedId"));

        menu.performItemClick(null, 1, 0);
        Intent son = shadowOfApp().getNextStartedActivity();
        assertEquals(BreedChannelSonActivity.class.getName(), son.getComponent().getClassName());
        assertEquals("线材价格", ((ChannelsBean) son.getSerializableExtra("channelsBean")).getName());

        // an index opens its own index page
        click(home.findViewById(R.id.banner_left).findViewById(R.id.ll_price));
        // The alias, not the title, is what ends the index page's address.
        assertIndexPage("铁矿石指数", "铁矿");
    }

    /** The index page the tap started: its title and the address of its alias. */
    private static void assertIndexPage(String name, String alias) throws Exception {
        // The tapped index arrives as the serializable "webinfo" extra of the started
        // WebViewActivity.
        WebInfoEntity index = (WebInfoEntity) started(WebViewActivity.class).getSerializableExtra("webinfo");
        assertEquals(name, index.getTitle());
        // Only the end of the address is compared, so the server's scheme and host do not matter.
        assertTrue(index.getUrl().endsWith("/v4/app/index/indexInfo.ms?type=" + alias));
    }

    @Test
    public void aBreedsChannelsArePagesAndTheFirstShowsItsPrices() throws Exception {
        // With pos 0 the first channel is current, and its table is expected to read 螺纹钢 上海.
        Intent intent = new Intent(app, BreedActivity.class).putExtra("breedId", "01").putExtra("breedName", "建筑钢材").putExtra("pos", 0);
        BreedActivity breed = Robolectric.buildActivity(BreedActivity.class, intent).setup().get();
        TabLayout tabs = (TabLayout) breed.findViewById(R.id.tablayout);
        // Breed 01 has three channels on the server, so three tabs mark the load as done.
        runUntil(() -> tabs.getTabCount() == 3);
        assertEquals("建筑钢材", text(breed, R.id.tv_title));
        // Tab labels sit in a custom view, so the text is read from its tv_tab.
        assertEquals("线材", text(tabs.getTabAt(1).getCustomView(), R.id.tv_tab));
        assertEquals("螺纹钢 上海", tableOf(breed));
    }

    @Test
    public void aBreedsSmsPageListsItsPacksAndSubscribesThem() throws Exception {
        logIn("10001");
        Intent intent = new Intent(app, BreedActivity.class).putExtra("breedId", "02").putExtra("breedName", "板材");
        BreedActivity breed = Robolectric.buildActivity(BreedActivity.class, intent).setup().get();
        TabLayout tabs = (TabLayout) breed.findViewById(R.id.tablayout);
        // Breed 02 has four tabs. The fourth, at index 3, hosts the BreedMessageFragment that is
        // selected next.
        runUntil(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(3).select();
        // The fragment exists only after its tab is selected, so it is looked up again on each
        // poll until its list has an adapter.
        runUntil(() -> fragment(breed, BreedMessageFragment.class) != null && fragment(breed, BreedMessageFragment.class).getView() != null
                && adapter((ListView) fragment(breed, BreedMessageFragment.class).getView().findViewById(R.id.lv)) != null);
        ListView packs = (ListView) fragment(breed, BreedMessageFragment.class).getView().findViewById(R.id.lv);
        // Builds row 0 from the adapter, so the check does not depend on the list having laid out
        // its children.
        View pack = adapter(packs).getView(0, null, packs);
        assertEquals("热轧板卷早评", text(pack, R.id.tv_name));

        click(pack.findViewById(R.id.ln_dingzhi));
        // The row is rebuilt on each poll until it reads 取消订制. This shows the adapter's data
        // changed after the subscribe call returned.
        runUntil(() -> shows(adapter(packs).getView(0, null, packs), "取消订制"));
        // The server keeps the new subscription, and it is found by pack id in its JSON text.
        assertTrue(Kept.list(server, "messagesSubscriptions").toString().contains("\"packId\":\"SP03\""));
    }

    @Test
    public void anUnknownBreedShowsTheServersError() throws Exception {
        Intent intent = new Intent(app, BreedActivity.class).putExtra("breedId", "99").putExtra("breedName", "无");
        BreedActivity breed = Robolectric.buildActivity(BreedActivity.class, intent).setup().get();
        // Breed 99 is unknown to the server, whose error text is shown on the page.
        runUntil(() -> shows(breed, "品种不存在"));
        assertTrue(shows(breed, "品种不存在"));
    }

    @Test
    public void aSubChannelOfTheBreedHomeShowsItsPage() throws Exception {
        // A ChannelsBean of type "4" built by hand stands for the menu's second entry and is
        // passed as a serializable extra.
        ChannelsBean channel = new ChannelsBean();
        channel.setId("3");
        channel.setName("线材价格");
        channel.setType("4");
        Intent intent = new Intent(app, BreedChannelSonActivity.class).putExtra("channelsBean", channel).putExtra("breedName", "炉料");
        BreedChannelSonActivity son = Robolectric.buildActivity(BreedChannelSonActivity.class, intent).setup().get();
        assertEquals("线材价格", text(son, R.id.tv_title));
        // This channel's table reads 线材 上海, the same as the scrap-price page built from id "3"
        // below.
        assertEquals("线材 上海", tableOf(son));
    }

    /** The price page of a channel of this type whose id is the breed's, as PriceFgActivity opens it. */
    private PriceFgActivity pricePage(String breedId, String title, String type) {
        PriceEntity price = new PriceEntity();
        price.setBreedId(breedId);
        price.setTitleName(title);
        price.setmType(type);
        price.setChannelId(breedId);
        return Robolectric.buildActivity(PriceFgActivity.class, new Intent(app, PriceFgActivity.class).putExtra("priceEntity", price)).setup().get();
    }

    @Test
    public void theScrapPricePageShowsItsTable() throws Exception {
        // Channel id "3" with type "5" is the scrap-price page.
        PriceFgActivity page = pricePage("3", "废钢价格", "5");
        assertEquals("废钢价格", text(page, R.id.tv_title));
        assertEquals("线材 上海", tableOf(page));
    }

    @Test
    public void aPlateChannelShowsItsIndexesAndATapOpensItsOwnPage() throws Exception {
        PriceFgActivity page = pricePage("5", "中厚板价格", "6");
        // The index banner is shown only once its data has loaded. ln_xpic2 is the slot tapped.
        runUntil(() -> visible(page, R.id.fm_banner_xpic));
        click(page.findViewById(R.id.ln_xpic2));
        assertIndexPage("容器板指数", "容器板");
    }

    /**
     * Reads the activities started through the application, which is where the breed screens start
     * their next screens.
     */
    private org.robolectric.shadows.ShadowApplication shadowOfApp() {
        return org.robolectric.Shadows.shadowOf(app);
    }

    @Test
    public void anEmptySlotOfABannerGroupOfOneOpensNothing() throws Exception {
        // Drops element 1 of banner group "5" on the server before the page is built, because the
        // page loads its banners during setup. A null next intent shows that the tap on the empty
        // slot started nothing.
        Kept.object(server, "pricesXpics").getAsJsonArray("5").remove(1);
        PriceFgActivity page = pricePage("5", "中厚板价格", "6");
        runUntil(() -> visible(page, R.id.fm_banner_xpic));
        click(page.findViewById(R.id.ln_xpic2));
        assertNull(shadowOfApp().getNextStartedActivity());
    }
}
