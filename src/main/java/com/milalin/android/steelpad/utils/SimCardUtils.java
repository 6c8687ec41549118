/*
 * Reports the SIM operator name through TelephonyManager, using the context given at construction.
 */
package com.milalin.android.steelpad.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Reads the SIM card's operator.
 */
public class SimCardUtils {

    private final Context context;

    public SimCardUtils(Context context) {
        this.context = context;
    }

    /** The operator's name, or "" without a SIM card. */
    public String getOperator() {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Any state other than SIM_STATE_READY, such as no card or a locked card, gives "".
        if (manager == null || manager.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return "";
        }
        return StringUtils.nullToEmpty(manager.getSimOperatorName());
    }
}
