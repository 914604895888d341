/*
 * Small string helpers for server times and two-digit numbers, plus a check of whether a calendar
 * day falls inside a date-range text.
 */
package com.garteno.doctor.utils;

import com.haibin.calendarview.Calendar;

/**
 * 时间与日期的小工具
 */
public class OtherUtils {

    /**
     * 服务器时间 "yyyy-MM-dd HH:mm:ss" 去掉秒，显示为 "yyyy-MM-dd HH:mm"
     */
    public static String correctTime(String time) {
        if (time == null) return "";
        // Keeps the first 16 characters, so a 19-character "yyyy-MM-dd HH:mm:ss" value loses its
        // ":ss" and shorter strings come back unchanged.
        return time.length() > 16 ? time.substring(0, 16) : time;
    }

    /**
     * "05" 转成 5
     */
    public static int transformInt(String value) {
        // Trims first so " 05 " parses to 5; non-numeric text throws NumberFormatException.
        return Integer.parseInt(value.trim());
    }

    /**
     * 5 转成 "05"
     */
    public static String transformTime(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * range 形如 "2026-1-1至2026-12-31"，判断日历上的某天是否在其中（含两端）
     */
    public static boolean isInRange(String range, Calendar calendar) {
        if (range == null || !range.contains("至")) return false;
        String[] dates = range.split("至");
        // Packs the day as yyyymmdd so plain integer comparison orders dates; month 3 and day 5
        // add 305 to year × 10000.
        int day = calendar.getYear() * 10000 + calendar.getMonth() * 100 + calendar.getDay();
        return toDay(dates[0]) <= day && day <= toDay(dates[1]);
    }

    private static int toDay(String date) {
        // Splits on '-' or a space, so a time after the day is ignored, and a month or day written
        // "1" parses the same as "01".
        String[] parts = date.trim().split("[- ]");
        return Integer.parseInt(parts[0]) * 10000 + transformInt(parts[1]) * 100 + transformInt(parts[2]);
    }
}
