/*
 * Standalone single-method callback, not extending IBaseView, that passes an int position.
 */
package com.milalin.android.steelpad.ui.viewinterface;

public interface IGetposition {
   public void getPosition(int mPosition);
}
