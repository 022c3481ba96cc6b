// Stands in for com.haibin.calendarview.Calendar (CalendarView library): one date (month 1-based) with
// its mark (scheme text and colour) and extra schemes, as BaoAnTackMapActivity builds and reads it.
package com.haibin.calendarview;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no equals, so two objects of one date differ; the library's Calendar compares year,
 * month and day.
 */
public class Calendar {
    private static final String[] LUNAR_MONTH = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] NUMBER = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;
    private List<Scheme> schemes = new ArrayList<>();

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

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    public void addScheme(int schemeColor, String scheme) {
        Scheme s = new Scheme();
        s.schemeColor = schemeColor;
        s.scheme = scheme;
        schemes.add(s);
    }

    /**
     * Chinese lunar day of this date: the month name ("正月", "闰四月") on the first day of a lunar
     * month, otherwise the day ("初三", "十五", "廿一"). Needs the ICU Chinese calendar (API 24), so
     * older systems get "".
     */
    public String getLunar() {
        // The library's Calendar gets its lunar text on every API level; here older systems get
        // "".
        if (Build.VERSION.SDK_INT < 24) {
            return "";
        }
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day);
        android.icu.util.ChineseCalendar lunar = new android.icu.util.ChineseCalendar(date.getTime());
        int lunarDay = lunar.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH);
        if (lunarDay == 1) {
            boolean leap = lunar.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1;
            return (leap ? "闰" : "") + LUNAR_MONTH[lunar.get(android.icu.util.ChineseCalendar.MONTH)] + "月";
        }
        if (lunarDay <= 10) {
            return "初" + NUMBER[lunarDay];
        }
        if (lunarDay < 20) {
            return "十" + NUMBER[lunarDay - 10];
        }
        if (lunarDay == 20) {
            return "二十";
        }
        if (lunarDay < 30) {
            return "廿" + NUMBER[lunarDay - 20];
        }
        return "三十";
    }

    /** The date as yyyyMMdd, e.g. "20240309"; CalendarView looks marks up by this key. */
    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }

    /** One extra mark of a date: colour and text. */
    public static class Scheme {
        private int schemeColor;
        private String scheme;
    }
}
