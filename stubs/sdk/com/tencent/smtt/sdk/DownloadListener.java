/*
 * Stand-in for Tencent X5's DownloadListener (com.tencent.smtt.sdk); the WebView stand-in hands
 * android.webkit's download requests on to it.
 */
package com.tencent.smtt.sdk;

public interface DownloadListener {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength);
}
