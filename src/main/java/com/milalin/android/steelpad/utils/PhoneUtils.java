/*
 * Helpers shared by presenters and screens. isSuccess and getErrorMessage read a server answer in
 * the same way: HTTP code first, then the result or errorstr field of a BaseEntity or a raw
 * JsonObject. The others report the app version, channel, device and network address, read the
 * login details kept through PreferenceUtils, open the dialler, and manage the loading dialog and
 * soft keyboard. Some methods are static and others need getInstance; none keeps state.
 */
package com.milalin.android.steelpad.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.milalin.android.steelpad.BuildConfig;
import com.milalin.android.steelpad.bean.BaseEntity;

import java.math.BigDecimal;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Answer checks for the presenters, plus facts about the app and the device.
 */
public class PhoneUtils {

    private static final PhoneUtils INSTANCE = new PhoneUtils();

    private PhoneUtils() {
    }

    public static PhoneUtils getInstance() {
        return INSTANCE;
    }

    /**
     * An answer succeeds when the HTTP code is 2xx, a body came and its result is "true". A body
     * without a result field (a file, or an entity of its own shape) succeeds by being there.
     */
    public static boolean isSuccess(int code, Object body) {
        // e.g. code 204 with no body fails, as does any non-2xx code whatever the body.
        if (code < 200 || code >= 300 || body == null) {
            return false;
        }
        if (body instanceof BaseEntity) {
            return "true".equals(((BaseEntity) body).getResult());
        }
        if (body instanceof JsonObject) {
            // The field is compared as text, so JSON true and "true" both pass, while a missing or
            // null field gives "" and fails.
            return "true".equals(text(((JsonObject) body).get("result")));
        }
        return true;
    }

    /**
     * The text to show for a failed answer: the status for a non-2xx code, else the server's
     * errorstr ("" when it sent none).
     */
    public static String getErrorMessage(int code, Object body) {
        if (code < 200 || code >= 300) {
            // e.g. code 500 shows "服务器返回异常：500".
            return "服务器返回异常：" + code;
        }
        if (body == null) {
            return "服务器返回异常为空";
        }
        if (body instanceof BaseEntity) {
            return ((BaseEntity) body).getErrorstr();
        }
        if (body instanceof JsonObject) {
            return text(((JsonObject) body).get("errorstr"));
        }
        return "";
    }

    private static String text(JsonElement element) {
        // A missing field and JSON null both read as "".
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    /** versionName from the package info, "" if it cannot be read. */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : StringUtils.nullToEmpty(info.versionName);
    }

    public String getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // The number as decimal text, "" when the package info cannot be read.
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 ask only for the basic fields, which include the version name and code.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The distribution channel: the build's product flavour. */
    public String getChannelCode(Context context) {
        // Fixed at build time, so it is the same for every call.
        return BuildConfig.FLAVOR;
    }

    /** Maker, model and Android version, e.g. "Xiaomi MI 8 Android 9". */
    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    /** The user id saved at login, "" when logged out. */
    public String getUserId(Context context) {
        // The same preference file and key that login writes to.
        return PreferenceUtils.getString(context, "com.milalin.android.steelpad.userid", "");
    }

    /** The first IPv4 address of the device that is not a loopback one, "" without any. */
    public String getIpAddress(Context context) {
        try {
            // Interfaces and addresses are checked in the order the system lists them. Any
            // exception while listing is caught, and the method then falls through to "".
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    // IPv6 and loopback addresses are passed over.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /** Opens the dialler with the number filled in. */
    public void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + StringUtils.nullToEmpty(phone)));
        // An activity cannot be started from a non-activity context without NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The account's own service contact (客服专员) belongs to the logged-in user: its id is the user id saved at login, "" when logged out. */
    public String getServiceId(Context context) {
        return getUserId(context);
    }

    /** The service contact's name, saved at login (adminName). */
    public String getServiceName(Context context) {
        return PreferenceUtils.getString(context, "com.milalin.android.steelpad.adminName", "");
    }

    /** The service contact's phone, saved at login (adminPhone). */
    public String getServiceTel(Context context) {
        return PreferenceUtils.getString(context, "com.milalin.android.steelpad.adminPhone", "");
    }

    /** A spinner that cannot be cancelled by touching outside it. */
    public Dialog createLoadingDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        // Touching outside does not close it, but the back key still can; the caller shows and
        // dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /** Shows or hides the soft keyboard of the activity's window. */
    public void setSoftInputVisible(Context context, boolean visible) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        if (visible) {
            // Asks the system to show the keyboard without needing a window token.
            manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } else if (context instanceof Activity) {
            View focus = ((Activity) context).getCurrentFocus();
            // With nothing focused, the decor view is used, since any view in the window gives its
            // token. A non-activity context cannot hide the keyboard and does nothing.
            View view = focus != null ? focus : ((Activity) context).getWindow().getDecorView();
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Rounds to two decimals, e.g. 12.345 → "12.35". */
    public static String formatPrice(float price) {
        // Going through String.valueOf keeps the short form: 12.345f becomes "12.345", not the
        // long binary expansion of the float, so HALF_UP gives "12.35".
        return new BigDecimal(String.valueOf(price)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
