/*
 * Reaches the community tab the way a user would: it opens the main screen, clicks the fourth
 * child of the tab strip, and then picks the CommunityFragment out of the fragments the main
 * screen's fragment manager holds.
 */
package com.milalin.android.steelpad.ui.activity;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.ui.fragment.bottomtab.CommunityFragment;

/** What the community tests read off the screen. */
final class CommunityScreens {

    /**
     * Only static helpers live here, so the class is never instantiated.
     */
    private CommunityScreens() {
    }

    /** The main screen with its community tab chosen, as the user reaches the forum. */
    static CommunityFragment communityTab() throws Exception {
        MainActivity main = ServerTestBase.mainScreen();
        // Child index 3 of ll_tabs is the fourth tab in the strip.
        ServerTestBase.click(((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(3));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommunityFragment) return (CommunityFragment) fragment;
        }
        // Fails the calling test if no CommunityFragment is attached after the tab click.
        throw new AssertionError("no community tab");
    }
}
