/*
 * Extends IBaseView with uploadSuccess, a callback that carries no data.
 */
package com.milalin.android.steelpad.ui.viewinterface;

public interface IAppStatisticsView extends IBaseView {
    void uploadSuccess();
}
