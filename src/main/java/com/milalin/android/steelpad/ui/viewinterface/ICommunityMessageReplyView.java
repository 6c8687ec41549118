/*
 * Extends IBaseView with sendSuccess, a callback that carries no data.
 */
package com.milalin.android.steelpad.ui.viewinterface;

public interface ICommunityMessageReplyView extends IBaseView {
    void sendSuccess();
}
