/*
 * Tests the main price table. It opens for a breed and city id, shows the loaded day's rows, saves
 * the choice in preferences, and reloads when a breed, city or date is picked in the chooser
 * activities. Column filters come from a bottom sheet opened on a filter-row header, and
 * customised specs come from SubMarketActivity and are toggled with the view button. The fields
 * prices and table are set by open and read by every later helper and assertion, so open must run
 * first, and a second open replaces them.
 */
package com.milalin.android.steelpad.ui.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BreedLogsEntity;
import com.milalin.android.steelpad.bean.GetCitysByBreedEntity;
import com.milalin.android.steelpad.bean.PriceEntity;
import com.milalin.android.steelpad.presenter.RetrofitClient;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.device.DeviceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static com.milalin.android.steelpad.PriceViews.click;
import static com.milalin.android.steelpad.PriceViews.dialogShows;
import static com.milalin.android.steelpad.PriceViews.next;
import static com.milalin.android.steelpad.PriceViews.openPrices;
import static com.milalin.android.steelpad.PriceViews.row;
import static com.milalin.android.steelpad.PriceViews.rows;
import static com.milalin.android.steelpad.PriceViews.shows;
import static com.milalin.android.steelpad.PriceViews.text;
import static com.milalin.android.steelpad.PriceViews.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The price table: today's prices of the saved breed and city, filtering, choosing breed, city and date, customised specs. */
public class PriceTableTest extends ServerTestBase {

    /**
     * The screen opened most recently; showsTable, pref checks and the filter tests all read it.
     */
    private PriceActivity prices;
    /**
     * That screen's RecyclerView, kept so row counts can be read without another lookup.
     */
    private RecyclerView table;

    /** The price screen for the saved breed and city, once its table has loaded. */
    private void open(String breedId, String cityId) throws Exception {
        // Rebinds both fields to the new screen; an earlier screen stays open but is no longer
        // reachable through them.
        prices = openPrices(breedId, cityId);
        table = (RecyclerView) prices.findViewById(R.id.rv);
        runUntil(() -> rows(table) > 0);
    }

    /** Waits until the table shows this breed, city and date. */
    private void showsTable(String breed, String city, String date) throws Exception {
        // The three header labels change with each reload, so all three are awaited in one
        // condition, then asserted one by one.
        runUntil(() -> breed.equals(text(prices, R.id.tv_breed)) && city.equals(text(prices, R.id.tv_area)) && date.equals(text(prices, R.id.tv_time)));
        assertEquals(breed, text(prices, R.id.tv_breed));
        assertEquals(city, text(prices, R.id.tv_area));
        assertEquals(date, text(prices, R.id.tv_time));
    }

    private String pref(String key) {
        // Keys are the pricehistory prefix with the given key appended, such as breedid; an absent
        // key reads as the empty string.
        return PreferenceUtils.getString(app, "com.milalin.android.steelpad.pricehistory" + key, "");
    }

    @Test
    public void theSavedChoiceShowsTodaysPricesAndIsSavedForTheNextStart() throws Exception {
        open("3", "13");
        showsTable("线材", "天津", "2026-12-14");
        assertEquals(2, rows(table));
        View first = row(table, 0);
        assertEquals("线材", text(first, R.id.tv_name));
        // The first row's second filter cell holds its price, 3960.
        assertEquals("3960", text(((LinearLayout) first.findViewById(R.id.ln_filter_root)).getChildAt(1), R.id.tv_content));
        // Breed 3 is not priced, so no overlay appears even without a login.
        assertFalse(visible(prices, R.id.rl_nopermission));

        // The breed is saved by id and the city by its name.
        assertEquals("3", pref("breedid"));
        assertEquals("天津", pref("cityname"));
    }

    @Test
    public void filteringAColumnPastFiveColumnsKeepsEachColumnsLabel() throws Exception {
        open("3", "11");
        showsTable("线材", "上海", "2026-12-14");
        assertEquals(6, rows(table));
        LinearLayout heads = (LinearLayout) prices.findViewById(R.id.ln_filter_root);
        // price and raise have their own cells, so the filter row holds 规格, 产地 and 材质
        assertEquals(3, heads.getChildCount());
        // Opens the sheet for the second header, 产地, on a table that has six rows.
        click(heads.getChildAt(1));

        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView filters = (RecyclerView) sheet.findViewById(R.id.recycle_sheet);
        assertEquals("产地", ((android.widget.TextView) sheet.findViewById(R.id.tv_titles)).getText().toString());
        // Picking the sheet's third row narrows the table to three rows; that header then shows
        // the chosen value, while the other two headers keep their labels.
        click(row(filters, 2));
        // The filter is applied through posted work, so the looper is idled before rows are
        // counted.
        ShadowLooper.idleMainLooper();

        assertEquals(3, rows(table));
        assertEquals("规格", text(heads.getChildAt(0), R.id.tv_formhead));
        assertEquals("永钢", text(heads.getChildAt(1), R.id.tv_formhead));
        assertEquals("材质", text(heads.getChildAt(2), R.id.tv_formhead));
    }

    @Test
    public void aBreedPickedInTheThreeLevelChooserReloadsTheTable() throws Exception {
        open("3", "11");
        showsTable("线材", "上海", "2026-12-14");
        click(prices.findViewById(R.id.tv_breed));

        ChooseBreedActivity chooser = next(ChooseBreedActivity.class);
        ListView groups = (ListView) chooser.findViewById(R.id.lv1);
        // The group list is filled from the server; more than two entries means position 1 is
        // there to click.
        runUntil(() -> groups.getAdapter() != null && groups.getAdapter().getCount() > 2);
        // performItemClick with a null view only fires the listener at that position; levels 2 and
        // 3 are clicked without waiting, relying on each click filling the next list at once.
        groups.performItemClick(null, 1, 0);
        ListView level2 = (ListView) chooser.findViewById(R.id.lv2);
        level2.performItemClick(null, 2, 0);
        ListView level3 = (ListView) chooser.findViewById(R.id.lv3);
        level3.performItemClick(null, 1, 0);
        // A level-3 pick finishes the chooser, and the table reloads with 盘螺 and saves breed id 4.
        assertTrue(chooser.isFinishing());

        showsTable("盘螺", "上海", "2026-12-14");
        assertEquals("4", pref("breedid"));
    }

    @Test
    public void aBreedPickedInTheTwoLevelChooserTakesTheBreedsFirstCity() throws Exception {
        open("7", "11");
        showsTable("冷轧板卷", "上海", "2026-12-14");
        click(prices.findViewById(R.id.ln_breed));

        ChooseBreedActivity chooser = next(ChooseBreedActivity.class);
        ListView level1 = (ListView) chooser.findViewById(R.id.lv1);
        runUntil(() -> level1.getAdapter() != null && level1.getAdapter().getCount() > 2);
        // This group has only two levels; its second item is 中厚板, and the table then switches to
        // that breed's first city, 广州, instead of keeping 上海.
        level1.performItemClick(null, 2, 0);
        ((ListView) chooser.findViewById(R.id.lv2)).performItemClick(null, 1, 0);

        showsTable("中厚板", "广州", "2026-12-14");
    }

    @Test
    public void aCityPickedInTheCityListReloadsTheTable() throws Exception {
        open("3", "11");
        showsTable("线材", "上海", "2026-12-14");
        click(prices.findViewById(R.id.tv_area));

        ChooseCityActivity chooser = next(ChooseCityActivity.class);
        ListView cities = (ListView) chooser.findViewById(R.id.lv);
        // The alphabet index appears once the city list has loaded.
        runUntil(() -> visible(chooser, R.id.index));
        // two header rows, then S, 上海, T, 天津
        cities.performItemClick(null, 5, 0);
        // Picking a city finishes the chooser straight away, and the table reloads with the new
        // city.
        assertTrue(chooser.isFinishing());

        showsTable("线材", "天津", "2026-12-14");
    }

    @Test
    public void clearingTheCityHistoryKeepsTheBreedHistory() throws Exception {
        open("3", "11");
        showsTable("线材", "上海", "2026-12-14");
        click(prices.findViewById(R.id.tv_area));
        ChooseCityActivity chooser = next(ChooseCityActivity.class);
        runUntil(() -> visible(chooser, R.id.ll_historydata));

        // tv_empty clears the city history and hides its block.
        click(chooser.findViewById(R.id.tv_empty));
        runUntil(() -> !visible(chooser, R.id.ll_historydata));

        // The server is then queried directly through RetrofitClient with an empty userId and this
        // device's machine code: the city log for breed 3 must be empty while the breed log still
        // starts with 线材.
        Map<String, String> params = new HashMap<>();
        params.put("breedId", "3");
        params.put("userId", "");
        params.put("machineCode", DeviceUtils.getInstance().getMachineCode(app));
        GetCitysByBreedEntity cities = RetrofitClient.create(SteelPadApi.class).getCitiesByBreed(params).execute().body();
        assertEquals(0, cities.getCityLogs().size());
        BreedLogsEntity breeds = RetrofitClient.create(SteelPadApi.class).queryBreedLogs(params).execute().body();
        assertEquals("线材", breeds.getBreedLogs().get(0).getName());
    }

    @Test
    public void anEarlierDateShowsThatDaysTable() throws Exception {
        open("3", "11");
        showsTable("线材", "上海", "2026-12-14");
        click(prices.findViewById(R.id.ln_time));

        ChooseTimeActivity chooser = next(ChooseTimeActivity.class);
        RecyclerView dates = (RecyclerView) chooser.findViewById(R.id.ryc);
        // The date chooser lists three days; clicking the third row reloads the table for that
        // day, whose first price differs from the newest day's.
        assertEquals(3, rows(dates));
        assertEquals("12月12日", text(row(dates, 2), R.id.tv_time));
        click(row(dates, 2));

        showsTable("线材", "上海", "2026-12-12");
        assertEquals("4000", text(row(table, 0), R.id.tv_price));
    }

    @Test
    public void customisedSpecsNarrowTheTableAndTheViewTogglesBack() throws Exception {
        logIn("10001");
        open("3", "11");
        showsTable("线材", "上海", "2026-12-14");

        // With nothing customised, the toggle only toasts a hint and the table keeps all six rows.
        click(prices.findViewById(R.id.tv_view));
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您尚未定制任何规格，点击\"修改/删除定制\"，定制行情数据", ShadowToast.getTextOfLatestToast());
        assertEquals(6, rows(table));

        click(prices.findViewById(R.id.tv_del));
        SubMarketActivity customise = next(SubMarketActivity.class);
        ListView specs = (ListView) customise.findViewById(R.id.lv);
        runUntil(() -> specs.getAdapter() != null);
        assertEquals(3, specs.getAdapter().getCount());
        // Selecting the first spec and confirming with rl_f saves the customisation and finishes
        // the screen.
        specs.performItemClick(null, 0, 0);
        click(customise.findViewById(R.id.rl_f));
        runUntil(() -> customise.isFinishing());
        assertTrue(customise.isFinishing());

        // Back on the table only the customised spec's rows remain; the toggle then reads 查看全部,
        // and pressing it restores all six rows and the label 查看已定制.
        runUntil(() -> rows(table) == 2);
        assertEquals("Φ6.5", text(((LinearLayout) row(table, 1).findViewById(R.id.ln_filter_root)).getChildAt(0), R.id.tv_content));
        assertEquals("查看全部", text(prices, R.id.tv_view));

        click(prices.findViewById(R.id.tv_view));
        runUntil(() -> rows(table) == 6);
        assertEquals("查看已定制", text(prices, R.id.tv_view));
    }

    @Test
    public void confirmingSpecsBeforeTheyLoadShowsANotice() throws Exception {
        logIn("10001");
        // Table 999 does not exist, so the spec list shows the not-found text; confirming then
        // must raise a notice dialog.
        android.content.Intent intent = new android.content.Intent(app, SubMarketActivity.class)
                .putExtra("tableId", "999").putExtra("tableName", "").putExtra("marketId", "");
        SubMarketActivity customise = Robolectric.buildActivity(SubMarketActivity.class, intent).setup().get();
        runUntil(() -> shows(customise, "行情不存在"));
        click(customise.findViewById(R.id.rl_f));
        ShadowLooper.idleMainLooper();
        assertTrue(dialogShows("数据异常，请稍后再试"));
    }

    @Test
    public void anUnknownTableShowsTheServersError() throws Exception {
        // The screen is started from a PriceEntity extra instead of saved ids; with table id 999
        // it must show the server's not-found message.
        PriceEntity price = new PriceEntity();
        price.setTitleName("螺纹钢");
        price.setTableId("999");
        prices = Robolectric.buildActivity(PriceActivity.class, new android.content.Intent(app, PriceActivity.class)
                .putExtra("priceEntity", price)).setup().get();
        runUntil(() -> shows(prices, "行情不存在"));
        assertTrue(shows(prices, "行情不存在"));
    }

    @Test
    public void aFilterPickedOnOnePriceScreenLeavesAnotherOpenOneAsItWas() throws Exception {
        // Two price screens are open at once; first keeps the earlier one's table before open
        // rebinds the fields to the second.
        open("3", "11");
        RecyclerView first = table;
        open("3", "11");
        LinearLayout heads = (LinearLayout) prices.findViewById(R.id.ln_filter_root);
        click(heads.getChildAt(1));
        click(row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycle_sheet), 2));
        ShadowLooper.idleMainLooper();

        // Filtering the second screen down to three rows must leave the first at six, so filter
        // state is not shared between instances.
        assertEquals(3, rows(table));
        assertEquals(6, rows(first));
    }
}
