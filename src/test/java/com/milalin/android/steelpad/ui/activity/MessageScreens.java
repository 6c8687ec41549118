package com.milalin.android.steelpad.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.milalin.android.steelpad.ServerTestBase;

/** What the message, notice and favourite tests read off the screen; adapter, tap and started stand in ServerTestBase. */
final class MessageScreens extends ServerTestBase {

    private MessageScreens() {
    }

    /** The shown fragment of this class in the activity, null while there is none. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
        }
        return null;
    }
}
