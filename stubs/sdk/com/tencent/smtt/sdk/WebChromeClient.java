/*
 * Stand-in for Tencent X5's WebChromeClient (com.tencent.smtt.sdk); the WebView stand-in reports
 * android.webkit's page progress and page titles to it.
 */
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
