/*
 * Runs each SDK setup once, in a fixed order, all against the application context.
 */
package com.milalin.android.steelpad.service;

import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.igexin.sdk.PushManager;
import com.networkbench.agent.impl.NBSAppAgent;
import com.umeng.analytics.MobclickAgent;

/**
 * Starts the outside SDKs the app uses: Getui push, Umeng analytics, Alibaba HttpDns and the
 * TingYun tracing agent. SteelpadApplication.onCreate calls start once.
 */
public class InitializeService {

    public static void start(Context context) {
        // The application context is used so that no SDK keeps a reference to the calling
        // Activity.
        Context appContext = context.getApplicationContext();
        PushManager.getInstance().initialize(appContext);
        MobclickAgent.setScenarioType(appContext, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // HttpDns is set to pre-resolve its hosts again after the network changes.
        HttpDns.getService(appContext, "YOUR_HTTPDNS_ACCOUNT_ID").setPreResolveAfterNetworkChanged(true);
        NBSAppAgent.setLicenseKey("YOUR_TINGYUN_LICENSE_KEY").start(appContext);
    }
}
