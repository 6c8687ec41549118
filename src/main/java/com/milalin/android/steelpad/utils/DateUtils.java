/*
 * Converts dates between text and milliseconds with SimpleDateFormat under Locale.CHINA.
 * formatDate and toTimestamp share the pattern "yyyy年M月d日", so a formatted date reads back as
 * midnight of that day in the default time zone.
 */
package com.milalin.android.steelpad.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /** 按pattern解析日期文字，无法解析时返回null */
    public static Date parse(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            // A new formatter on every call, because SimpleDateFormat is not thread-safe.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** 毫秒数显示为"yyyy年M月d日" */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(new Date(millis));
    }

    /** "yyyy年M月d日"转为毫秒数，无法解析时为0 */
    public static long toTimestamp(String date) {
        Date parsed = parse(date, "yyyy年M月d日");
        // Unparseable or null text gives 0, the same value as the epoch.
        return parsed == null ? 0 : parsed.getTime();
    }
}
