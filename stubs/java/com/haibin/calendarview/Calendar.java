// Stand-in for CalendarView (com.haibin.calendarview, not served here): only the members this app calls;
// a day (month 1-based) with its scheme marks; no lunar calendar here (getLunar() is "").
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

public class Calendar {

    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;
    final List<String> schemeTexts = new ArrayList<>();

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    int getSchemeColor() {
        return schemeColor;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    String getScheme() {
        return scheme;
    }

    /**
     * The color is dropped in this stub; the library's addScheme keeps it with the text.
     */
    public void addScheme(int color, String text) {
        schemeTexts.add(text);
    }

    public String getLunar() {
        return "";
    }
}
