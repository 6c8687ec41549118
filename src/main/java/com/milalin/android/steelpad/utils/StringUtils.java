/*
 * Checks user input and turns values that may be null into text. Every check first rejects null or
 * empty text through isEmpty, then matches the value's toString against one precompiled pattern,
 * so objects that are not Strings are judged by their string form. The helpers keep no state and
 * can be called from any thread.
 */
package com.milalin.android.steelpad.utils;

import java.util.regex.Pattern;

/**
 * String helpers shared by the beans and screens. Every member takes an Object, so callers can
 * pass a String, a CharSequence or null.
 */
public class StringUtils {

    //手机号码：1开头的11位数字
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    //6～20位数字或字母组成的密码
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,20}$");
    //1-20位的汉字或字母组成的姓名
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z]{1,20}$");
    //列表分组标题行：名称是一个拼音字母
    private static final Pattern SECTION_LETTER = Pattern.compile("^[A-Za-z]$");

    /**
     * The constructor is private because every member is static.
     */
    private StringUtils() {
    }

    /** null or a value whose text has no characters. */
    public static boolean isEmpty(Object value) {
        // A value whose toString() is "" also counts as empty, such as an empty StringBuilder, but
        // text made only of spaces does not.
        return value == null || value.toString().length() == 0;
    }

    /** The value's text, or "" for null. */
    public static String nullToEmpty(Object value) {
        return value == null ? "" : value.toString();
    }

    /** The value's text, or "0" when it is null or empty (paging and count fields parsed as numbers). */
    public static String safeStringOrDefault(Object value) {
        return isEmpty(value) ? "0" : value.toString();
    }

    public static boolean isMobile(Object value) {
        return !isEmpty(value) && MOBILE.matcher(value.toString()).matches();
    }

    public static boolean isValidPassword(Object value) {
        return !isEmpty(value) && PASSWORD.matcher(value.toString()).matches();
    }

    public static boolean isName(Object value) {
        return !isEmpty(value) && NAME.matcher(value.toString()).matches();
    }

    public static boolean isSectionLetter(Object value) {
        return !isEmpty(value) && SECTION_LETTER.matcher(value.toString()).matches();
    }
}
