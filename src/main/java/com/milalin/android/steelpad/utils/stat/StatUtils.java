/*
 * Records user actions as events through ClickTracker, adding the saved user id and this device's
 * machine code to each one.
 */
package com.milalin.android.steelpad.utils.stat;

import com.milalin.android.steelpad.common.SteelpadApplication;
import com.milalin.android.steelpad.statistics.ClickTracker;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.device.DeviceUtils;

/**
 * 业务操作统计，记入统计表，由首页上传
 */
public class StatUtils {

    private StatUtils() {
    }

    /** 收藏联系人，source为联系人来源 */
    public static void onCreateLinkman(String source) {
        SteelpadApplication app = SteelpadApplication.getInstance();
        // The category is "linkman" and the action "create". Before any login the user id
        // preference reads as "", so the event carries an empty user id.
        ClickTracker.getInstance().trackEvent("linkman", "create", source,
                PreferenceUtils.getString(app, "com.milalin.android.steelpad.userid", ""),
                DeviceUtils.getInstance().getMachineCode(app));
    }
}
