/*
 * Holds no code of its own: a subclass of ServerTestBase that cannot be built, so that static
 * imports through AccountScreens reach the inherited static helpers.
 */
package com.milalin.android.steelpad.ui.activity;

import com.milalin.android.steelpad.ServerTestBase;

/**
 * What the account tests read off the screen: the dialog on top, list rows, and the screens the app starts. The
 * helpers (click, shownText, tap, rows, started) stand in ServerTestBase; the tests import them through this class.
 */
final class AccountScreens extends ServerTestBase {

    private AccountScreens() {
    }
}
