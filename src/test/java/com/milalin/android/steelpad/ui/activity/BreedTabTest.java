/*
 * Works the main screen's breeds tab, page 2 of its pager. This covers the grouped
 * ExpandableListView, the search box that shows a flat list of matches or a no-data view, and the
 * add buttons that subscribe and cancel. A Refreshes subscriber on the default EventBus records
 * each EBRefreshMainEntity type, and tests wait on its count to know that a subscribe or cancel
 * has finished. A button's state is read from the resource id its drawable was created from.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.bean.EBE.EBRefreshMainEntity;
import com.milalin.android.steelpad.ui.fragment.bottomtab.BreedFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static com.milalin.android.steelpad.PriceViews.click;
import static com.milalin.android.steelpad.PriceViews.fragment;
import static com.milalin.android.steelpad.PriceViews.next;
import static com.milalin.android.steelpad.PriceViews.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The breeds tab of the main screen: all breeds by group, the filter box, subscribing. */
public class BreedTabTest extends ServerTestBase {

    /** The main screen's refresh requests, which a subscription change posts. */
    public static class Refreshes {
        /**
         * One entry per posted event, in arrival order.
         */
        final List<String> types = new ArrayList<>();

        @Subscribe
        public void onRefresh(EBRefreshMainEntity entity) {
            types.add(entity.getType());
        }
    }

    private final Refreshes refreshes = new Refreshes();

    @Before
    public void listenToRefreshes() {
        // Registered before each test so no event posted by it is missed. Unregistering afterwards
        // keeps registrations from piling up on the shared default bus.
        EventBus.getDefault().register(refreshes);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(refreshes);
    }

    /** The breeds tab, chosen in the main screen, once its breeds have come. */
    private View openBreedTab() throws Exception {
        MainActivity main = ServerTestBase.mainScreen();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(2, false);
        runUntil(() -> {
            BreedFragment breeds = fragment(main, BreedFragment.class);
            return breeds != null && breeds.getView() != null
                    && ((ExpandableListView) breeds.getView().findViewById(R.id.lv)).getExpandableListAdapter() != null;
        });
        return fragment(main, BreedFragment.class).getView();
    }

    /** The view of a breed in a group, as the list builds it. */
    private View breed(View tab, int group, int child) {
        ExpandableListView list = (ExpandableListView) tab.findViewById(R.id.lv);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // A null convertView makes the adapter build a fresh child view that reflects its current
        // data.
        return adapter.getChildView(group, child, false, null, list);
    }

    @Test
    public void theFilterBoxShowsTheMatchingBreedsOrNone() throws Exception {
        View tab = openBreedTab();
        ExpandableListAdapter groups = ((ExpandableListView) tab.findViewById(R.id.lv)).getExpandableListAdapter();
        // Two groups, and the first breed of group 0 is 建筑钢材.
        assertEquals(2, groups.getGroupCount());
        assertEquals("建筑钢材", text(breed(tab, 0, 0), R.id.tv_name));

        ((EditText) tab.findViewById(R.id.et_search)).setText("钢");
        ListView found = (ListView) tab.findViewById(R.id.listview);
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(5, found.getAdapter().getCount());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_nodatas).getVisibility());

        ((EditText) tab.findViewById(R.id.et_search)).setText("铜");
        // "铜" matches nothing, so the no-data view shows.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_nodatas).getVisibility());
    }

    @Test
    public void subscribingABreedMarksItAndRefreshesTheMainScreen() throws Exception {
        logIn("10001");
        View tab = openBreedTab();
        // Child 4 of group 0 is 型钢. Each tap is awaited by one more refresh, whose type is
        // "breed".
        click(breed(tab, 0, 4).findViewById(R.id.im_add));
        runUntil(() -> refreshes.types.size() == 1);
        assertEquals("breed", refreshes.types.get(0));
        // jianbreed marks a subscribed breed and addbelowbreed an unsubscribed one.
        assertEquals(R.drawable.jianbreed, icon(breed(tab, 0, 4)));

        // 型钢 is subscribed now: its button unsubscribes it
        click(breed(tab, 0, 4).findViewById(R.id.im_add));
        runUntil(() -> refreshes.types.size() == 2);
        assertEquals(R.drawable.addbelowbreed, icon(breed(tab, 0, 4)));
    }

    @Test
    public void aBreedSubscribedAgainCanBeCancelledAgain() throws Exception {
        logIn("10001");
        View tab = openBreedTab();
        // 不锈钢 comes up subscribed: cancel, subscribe, cancel
        for (int i = 1; i <= 3; i++) {
            click(breed(tab, 0, 5).findViewById(R.id.im_add));
            // Copies i for the lambda. This local hides the field, so the field is reached as
            // this.refreshes.
            int refreshes = i;
            runUntil(() -> this.refreshes.types.size() == refreshes);
        }
        assertEquals(R.drawable.addbelowbreed, icon(breed(tab, 0, 5)));
    }

    /** The drawable a breed's add button shows. */
    private static int icon(View breed) {
        // Robolectric's drawable shadow records which resource the drawable was created from.
        return shadowOf(((ImageView) breed.findViewById(R.id.im_add)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void loggedOutSubscribingAsksToLogIn() throws Exception {
        // With no user logged in, the tap starts LoginActivity instead of subscribing.
        View tab = openBreedTab();
        click(breed(tab, 0, 4).findViewById(R.id.im_add));
        next(LoginActivity.class);
    }
}
