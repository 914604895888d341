/*
 * Formats a millisecond timestamp with a pattern by converting it to a Date and formatting that
 * through the library's DateUtils.
 */
package com.garteno.doctor.utils;

import com.garbelio.library.util.DateUtils;

/**
 * 时间格式化
 */
public class DateUtil {

    /**
     * 毫秒时间按格式转成字符串
     */
    public static String getStringByFormat(long milliseconds, String format) {
        return DateUtils.toString(DateUtils.toDate(milliseconds), format);
    }
}
