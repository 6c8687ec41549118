/*
 * Runs BreedManagerActivity for logged-in user 10001. open fills the three fields and must come
 * first in every test. The user's breeds in the RecyclerView and the groups in the ListView are
 * checked against the order the server saved, which savedOrder reads back through the app's own
 * Retrofit API.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.BreedSubedEntity;
import com.milalin.android.steelpad.presenter.RetrofitClient;
import com.milalin.android.steelpad.ui.view.touch.ItemTouchCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static com.milalin.android.steelpad.PriceViews.click;
import static com.milalin.android.steelpad.PriceViews.row;
import static com.milalin.android.steelpad.PriceViews.rows;
import static com.milalin.android.steelpad.PriceViews.text;
import static org.junit.Assert.assertEquals;

/** Managing my breeds: adding one from the groups, deleting and reordering, saving the order. */
public class BreedManagerActivityTest extends ServerTestBase {

    /**
     * Set by open; null until it runs.
     */
    private BreedManagerActivity manager;
    private RecyclerView mine;
    private ListView groups;

    private void open() throws Exception {
        logIn("10001");
        manager = Robolectric.buildActivity(BreedManagerActivity.class).setup().get();
        groups = (ListView) manager.findViewById(R.id.lv);
        mine = (RecyclerView) manager.findViewById(R.id.ryc_my);
        // Waits for six own breeds and two groups. The header and footer views are subtracted
        // because ListView.getCount includes them.
        runUntil(() -> rows(mine) == 6 && groups.getCount() - groups.getHeaderViewsCount() - groups.getFooterViewsCount() == 2);
    }

    private String mineAt(int position) {
        return text(row(mine, position), R.id.tv_name);
    }

    /**
     * Calls the API synchronously with execute and returns the ids separated by spaces, for
     * example "01 02 03 04 05 08 06". The trim drops the space after the last id.
     */
    private String savedOrder() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("userId", "10001");
        BreedSubedEntity saved = RetrofitClient.create(SteelPadApi.class).querySubedBreeds(params).execute().body();
        StringBuilder order = new StringBuilder();
        for (BreedSubedEntity.BreedsBean breed : saved.getBreeds()) order.append(breed.getId()).append(' ');
        return order.toString().trim();
    }

    @Test
    public void aBreedTappedInItsGroupIsAddedToMine() throws Exception {
        open();
        ListAdapter adapter = groups.getAdapter();
        // The first group sits after the header rows, so its adapter position is the header count.
        View steel = adapter.getView(groups.getHeaderViewsCount(), null, groups);
        assertEquals("钢材", text(steel, R.id.tv_name));
        AdapterView<?> grid = (AdapterView<?>) steel.findViewById(R.id.gridview);
        // The first breed of the 钢材 group, 型钢 with id 06, is appended at the end of the user's
        // list and is saved last.
        grid.performItemClick(null, 0, 0);

        runUntil(() -> rows(mine) == 7);
        assertEquals("型钢", mineAt(6));
        assertEquals("01 02 03 04 05 08 06", savedOrder());
    }

    @Test
    public void deletedAndMovedBreedsAreSavedInTheirNewOrder() throws Exception {
        open();
        click(manager.findViewById(R.id.tv_editor));
        assertEquals("完成", text(manager, R.id.tv_editor));

        // Row 0 cannot be deleted: a toast explains this and the count stays at six.
        click(row(mine, 0).findViewById(R.id.tv_name));
        assertEquals("该品种不能删除，但可以进行排序", ShadowToast.getTextOfLatestToast());
        assertEquals(6, rows(mine));

        // Starting from 01 02 03 04 05 08, deleting row 4 removes 05 and leaves 01 02 03 04 08.
        // Moving row 4 to the top then gives 08 01 02 03 04.
        click(row(mine, 4).findViewById(R.id.tv_name));
        assertEquals(5, rows(mine));
        // Calls onMove directly on a new ItemTouchCallback in place of a drag gesture.
        new ItemTouchCallback().onMove(mine, mine.findViewHolderForAdapterPosition(4), mine.findViewHolderForAdapterPosition(0));
        assertEquals("不锈钢", mineAt(0));

        // A second tap leaves edit mode and saves. The wait for the label to return ensures the
        // save has finished before the server is queried.
        click(manager.findViewById(R.id.tv_editor));
        runUntil(() -> "排序/删除".equals(text(manager, R.id.tv_editor)));
        assertEquals("08 01 02 03 04", savedOrder());
    }
}
