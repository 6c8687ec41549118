/*
 * Callback contract with a single notification, feedYellowError, that carries no data.
 */
package com.milalin.android.steelpad.ui.viewinterface;

public interface IYellowErrorFeedView extends IBaseView {
    void feedYellowError();
}
