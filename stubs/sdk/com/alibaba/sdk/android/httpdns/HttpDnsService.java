/*
 * Stand-in for Alibaba's HttpDnsService (com.alibaba.sdk.android.httpdns). It has no resolved
 * address for any host, so getIpByHostAsync answers null and the callers use the system DNS.
 */
package com.alibaba.sdk.android.httpdns;

public class HttpDnsService {

    /**
     * Always null here; Alibaba's returns null only until its background lookup has cached the
     * host, then that address.
     */
    public String getIpByHostAsync(String host) {
        return null;
    }

    public void setLogEnabled(boolean enabled) {
    }

    public void setPreResolveAfterNetworkChanged(boolean enabled) {
    }
}
