/*
 * Single-callback contract over IBaseView; saveSuccess receives a String named bitmapStr.
 */
package com.milalin.android.steelpad.ui.viewinterface;

public interface ISaveQrcodeView extends IBaseView {
    void saveSuccess(String bitmapStr);
}
