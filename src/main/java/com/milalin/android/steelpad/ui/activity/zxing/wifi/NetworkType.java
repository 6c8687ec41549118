/*
 * Maps a security-type string to one of three WiFi network types: null or "nopass" gives
 * NO_PASSWORD, "WPA" or "WPA2" gives WPA, and "WEP" gives WEP. Matching is case-sensitive, so
 * "wpa" or any other value throws.
 */
package com.milalin.android.steelpad.ui.activity.zxing.wifi;

/**
 * WiFi的安全类型
 *
 */
enum NetworkType {

  WEP,
  WPA,
  NO_PASSWORD;

  /**
   * 从Intent获取WiFi的类型
   * @param networkTypeString
   * @return The associated enum value
   */
  static NetworkType forIntentValue(String networkTypeString) {
    if (networkTypeString == null) {
      return NO_PASSWORD;
    }
    if ("WPA".equals(networkTypeString) || "WPA2".equals(networkTypeString)) {
      return WPA;
    }
    if ("WEP".equals(networkTypeString)) {
      return WEP;
    }
    if ("nopass".equals(networkTypeString)) {
      return NO_PASSWORD;
    }
    throw new IllegalArgumentException(networkTypeString);
  }

}
