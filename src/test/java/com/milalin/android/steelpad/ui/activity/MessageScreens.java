/*
 * Static helpers that the message, notice and favourite tests import. One scans an activity's
 * fragments for a live fragment of a given class. The other asks the test server directly, through
 * the app's own Retrofit client, for a pack's notice flag. Extending ServerTestBase lets those
 * tests import inherited statics such as started from here.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.GetSubscriptionSmsEntity;
import com.milalin.android.steelpad.presenter.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

/** What the message, notice and favourite tests read off the screen; adapter, tap and started stand in ServerTestBase. */
final class MessageScreens extends ServerTestBase {

    /**
     * Only static helpers live here, so instances are never made.
     */
    private MessageScreens() {
    }

    /** The shown fragment of this class in the activity, null while there is none. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Fragments whose view is not yet created or already torn down are skipped, so a
            // caller polling with runUntil waits until the screen is really shown.
            if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
        }
        return null;
    }

    /** Whether user 10001's subscribed pack of this id has its notice on, as the server keeps it; null for a pack not subscribed. */
    static String notice(String packId) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("userId", "10001");
        for (GetSubscriptionSmsEntity.SmsBean group : RetrofitClient.create(SteelPadApi.class).getSubscriptionSms(params).execute().body().getSms()) {
            for (GetSubscriptionSmsEntity.SmsBean.PacksBean pack : group.getPacks()) {
                if (pack.getId().equals(packId)) return pack.getIsNotice();
            }
        }
        return null;
    }
}
