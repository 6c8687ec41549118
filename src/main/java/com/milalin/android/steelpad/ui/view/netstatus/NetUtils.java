/*
 * Reports whether the device's active network is Wi-Fi, some other connected type, or absent.
 */
package com.milalin.android.steelpad.ui.view.netstatus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

    /** The kind of network the device is on. */
    public enum NetType {
        WIFI, MOBILE, NONE
    }

    private NetUtils() {
    }

    public static NetType getNetType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No connectivity service, no active network, or one that is not connected all count as
        // NONE; any connected non-Wi-Fi type, such as Ethernet, is reported as MOBILE.
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.WIFI : NetType.MOBILE;
    }
}
