/*
 * Empty interface adding no methods, so implementers get only IBaseView's members.
 */
package com.milalin.android.steelpad.ui.viewinterface;

public interface IMessageViewNotice extends IBaseView{
}
