/*
 * Checks that a postcode is exactly six digits; null is rejected.
 */
package com.milalin.android.steelpad.utils.validation;

import java.util.regex.Pattern;

/**
 * 邮政编码校验：6位数字（可以0开头）
 */
public class PostcodeValidator {

    private static final Pattern POSTCODE = Pattern.compile("\\d{6}");

    public static boolean isPostcode(String postcode) {
        // matches() must cover the whole text, so "1000801" and " 100080" both fail.
        return postcode != null && POSTCODE.matcher(postcode).matches();
    }
}
