/*
 * Percent-encodes text as UTF-8 for use in URL query values.
 */
package com.milalin.android.steelpad.utils.encode;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL参数编码(UTF-8)
 */
public class UrlEncodeUtils {

    private UrlEncodeUtils() {
    }

    /** null 得到 "" */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            // This is form encoding: a space becomes "+", and one Chinese character becomes three
            // %XX groups.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this path is not expected to run; if it did, the text
            // would be returned unencoded.
            return text;
        }
    }
}
