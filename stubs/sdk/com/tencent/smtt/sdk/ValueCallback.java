/*
 * Stand-in for Tencent X5's ValueCallback (com.tencent.smtt.sdk): the WebView stand-in hands it
 * the results of android.webkit's evaluateJavascript.
 */
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
