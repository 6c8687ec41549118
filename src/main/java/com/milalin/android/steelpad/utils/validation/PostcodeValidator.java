package com.milalin.android.steelpad.utils.validation;

import java.util.regex.Pattern;

/**
 * 邮政编码校验：6位数字，首位不为0
 */
public class PostcodeValidator {

    private static final Pattern POSTCODE = Pattern.compile("[1-9]\\d{5}");

    public static boolean isPostcode(String postcode) {
        return postcode != null && POSTCODE.matcher(postcode).matches();
    }
}
