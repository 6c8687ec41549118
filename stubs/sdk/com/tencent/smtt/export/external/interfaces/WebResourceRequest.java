/*
 * Stand-in for Tencent X5's WebResourceRequest (com.tencent.smtt.export.external.interfaces). The
 * X5 SDK is not served; this carries android.webkit's request to the X5-shaped clients.
 */
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

import java.util.Map;

public interface WebResourceRequest {
    Uri getUrl();

    String getMethod();

    Map<String, String> getRequestHeaders();
}
