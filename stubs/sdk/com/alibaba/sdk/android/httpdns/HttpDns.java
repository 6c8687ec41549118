/*
 * Stand-in for Alibaba's HttpDns entry point (com.alibaba.sdk.android.httpdns.HttpDns). There is
 * no HttpDns server here; the service it hands out resolves nothing (see HttpDnsService).
 */
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

public class HttpDns {

    private static final HttpDnsService SERVICE = new HttpDnsService();

    /**
     * Both arguments are ignored and one shared service is returned, whereas Alibaba's uses the
     * account id for its lookups.
     */
    public static HttpDnsService getService(Context context, String accountId) {
        return SERVICE;
    }
}
