/*
 * Gives each device one id string. It uses ANDROID_ID when the system has one; otherwise it makes
 * a random hex id and keeps it in preferences, so later calls return the same value.
 */
package com.milalin.android.steelpad.utils.device;

import android.content.Context;
import android.provider.Settings;

import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.UUID;

/**
 * The machine code names this device in every request.
 */
public class DeviceUtils {

    private static final String KEY_MACHINE_CODE = "com.milalin.android.steelpad.deviceid";
    private static final DeviceUtils INSTANCE = new DeviceUtils();

    private DeviceUtils() {
    }

    public static DeviceUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The system's ANDROID_ID; without one, a random id made once. Either is kept in the preferences under the key
     * the click statistics read as the device id.
     */
    public String getMachineCode(Context context) {
        String code = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!StringUtils.isEmpty(code)) {
            // The system id is saved on every call, so code that reads this preference key
            // directly sees the same id that is returned here.
            PreferenceUtils.putString(context, KEY_MACHINE_CODE, code);
            return code;
        }
        // This is reached only when the system gives null or "".
        code = PreferenceUtils.getString(context, KEY_MACHINE_CODE);
        if (StringUtils.isEmpty(code)) {
            // A random UUID without its dashes is 32 hex characters.
            code = UUID.randomUUID().toString().replace("-", "");
            PreferenceUtils.putString(context, KEY_MACHINE_CODE, code);
        }
        return code;
    }
}
