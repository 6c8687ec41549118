/*
 * Checks the rights screen, which keeps valid and expired rights in two pager tabs, each told
 * apart by the "flag" argument on its page fragment. After a purchase through buy, the valid tab
 * shows one row and the expired tab two. Clicking an expired row starts the payment screen for
 * that right's business type, which purchase then builds so its title and total can be read.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.bean.UserRightsEntity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.List;

import static com.milalin.android.steelpad.PointsViews.buy;
import static com.milalin.android.steelpad.PointsViews.purchase;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.rows;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.started;
import static org.junit.Assert.assertEquals;

public class UserRightsActivityTest extends ServerTestBase {

    /** The list of the tab whose DateFragment has this flag ("1" valid, "2" expired). */
    private ListView tab(UserRightsActivity rights, String flag) {
        for (Fragment page : rights.getSupportFragmentManager().getFragments()) {
            // A page whose view has not been created yet is skipped, so null comes back until the
            // pager has built that tab.
            if (flag.equals(page.getArguments().getString("flag")) && page.getView() != null) {
                return (ListView) page.getView().findViewById(R.id.listview);
            }
        }
        return null;
    }

    private List<Object> rowsOf(UserRightsActivity rights, String flag) {
        ListView list = tab(rights, flag);
        // Mapping a missing list to an empty one lets runUntil keep polling instead of failing
        // with a NullPointerException.
        return list == null ? Collections.emptyList() : rows(list);
    }

    @Test
    public void rightsAreSplitIntoValidAndExpiredAndARowOpensItsPayment() throws Exception {
        logIn("10001");
        // The purchase is made before the screen opens, so whatever it records on the server is
        // part of the screen's first load.
        buy(new Intent(app, OnlinePayActivity.class).putExtra("breedId", "2"));
        UserRightsActivity rights = Robolectric.buildActivity(UserRightsActivity.class).setup().get();
        runUntil(() -> rowsOf(rights, "1").size() == 1);
        assertEquals("热轧板卷价格", ((UserRightsEntity.ValidRights) rowsOf(rights, "1").get(0)).getBusinessTypeName());

        // Moving to the second page makes the pager create the expired tab's view.
        rights.viewpager.setCurrentItem(1);
        runUntil(() -> rowsOf(rights, "2").size() == 2);
        assertEquals("2020-01-05", ((UserRightsEntity.InvalidRights) rowsOf(rights, "2").get(1)).getExpireTime());

        tab(rights, "2").performItemClick(null, 2, 2);
        Intent pay = started(OnlinePayActivity.class);
        assertEquals("101", pay.getStringExtra("businessTypeId"));
        // the breed's own periods and price, not VIP's
        OnlinePayActivity screen = purchase(pay);
        assertEquals("螺纹钢价格", screen.tvTitle.getText().toString());
        assertEquals("总价：20元", screen.tvTotalprice.getText().toString());
    }
}
