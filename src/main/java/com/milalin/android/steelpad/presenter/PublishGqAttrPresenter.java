/*
 * Declares a presenter call that loads the option values for one supply-demand attribute, plus
 * request cancellation.
 */
package com.milalin.android.steelpad.presenter;

/**
 * 供求属性的可选值
 */
public interface PublishGqAttrPresenter {
    void queryAttrOptions(String id);

    void cancelRequests();
}
