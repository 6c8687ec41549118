/*
 * Standalone callback, not extending IBaseView, that passes one merchants note String.
 */
package com.milalin.android.steelpad.ui.viewinterface;

public interface IPricedetaildescriptionData {
    void  getMerchantsNote(String  merchantsNote);
}
