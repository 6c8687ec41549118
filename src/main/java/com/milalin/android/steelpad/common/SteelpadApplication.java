/*
 * Sets up the process-wide application object. Before onCreate, attachBaseContext installs
 * multidex and starts the Sophix patch manager, passing it the installed version name. onCreate
 * then asks for a new patch, stores this object in the static instance field, initializes DBFlow
 * and starts InitializeService. getContext and getInstance read that static field, so they return
 * the running application only after onCreate has assigned it.
 */
package com.milalin.android.steelpad.common;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.support.multidex.MultiDex;

import com.milalin.android.steelpad.service.InitializeService;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SteelpadApplication extends Application {

    public static SteelpadApplication instance;

    public static final boolean DEBUG = false;


    /**
     * 这个方法在onCreate之前执行
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run this early, before any class from a secondary dex file is
        // loaded.
        MultiDex.install(base);
        // The installed version name is passed to the patch manager as the app version.
        String appVersion = getVersionName();
        SophixManager.getInstance().setContext(this).setAppVersion(appVersion).setAesKey(null).setEnableDebug(false).setPatchLoadStatusStub(new
                PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                    }
                }).initialize();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SophixManager.getInstance().queryAndLoadNewPatch();
        instance = this;
        // DBFlow is set up before InitializeService starts, so database work begun by that service
        // finds FlowManager initialized.
        FlowManager.init(new FlowConfig.Builder(this).build());
        InitializeService.start(this);
    }

    /**
     * 获取当前版本号
     *
     * @return versionName
     */
    public String getVersionName() {
        String versionName = "";
        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception ex) {
        }
        return versionName;
    }

    public static SteelpadApplication getInstance() {
        if (instance == null) {
            instance = new SteelpadApplication();
        }
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
