/*
 * Resolves hostnames for OkHttp by asking the HttpDns service for an IP first and using the
 * platform resolver when it returns none. A lazily created shared instance holds the service
 * handle obtained from a Context. OkHttp calls lookup for each host it connects to, and each
 * lookup also re-applies the service's logging and pre-resolve settings before reading the
 * address.
 */
package com.milalin.android.steelpad.presenter;

import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.milalin.android.steelpad.utils.log.LogUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class HttpDnsResolver implements Dns {
    HttpDnsService httpDnsService;
    private static final Dns systemDns = Dns.SYSTEM;
    /**
     * Created by the first getInstance call, with no synchronization; later calls return this
     * object and ignore their Context argument.
     */
    private static HttpDnsResolver instance = null;

    public HttpDnsResolver(Context context) {

        httpDnsService = HttpDns.getService(context, "YOUR_HTTPDNS_ACCOUNT_ID");
    }

    public static HttpDnsResolver getInstance(Context context) {
        if (instance == null) {
            instance = new HttpDnsResolver(context);
        }
        return instance;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        //通过异步解析接口获取ip
        String ip = httpDnsService.getIpByHostAsync(hostname);
        //关闭httpDnsService日志
        httpDnsService.setLogEnabled(false);
        //网络切换后自动预解析
        httpDnsService.setPreResolveAfterNetworkChanged(true);
        List<InetAddress> inetAddresses;
        //有对应ip优先使用该ip
        if (ip != null) {
            // When ip is an address literal, getAllByName parses it without a DNS query, so the
            // list holds just that address.
            inetAddresses = Arrays.asList(InetAddress.getAllByName(ip));
            LogUtils.debug("inetAddresses:"+inetAddresses);

        } else {//没有对应ip使用系统的dns解析
            LogUtils.debug("SYSTEM DNS:"+hostname);
            inetAddresses = systemDns.lookup(hostname);
        }
        return inetAddresses;

    }
}
