// Stands in for com.haibin.calendarview.CalendarView (CalendarView library): a month grid built in code
// (Sunday first, arrows to the previous/next month), marked (scheme) days filled with their colour,
// a year/month picker, and the date-select and year-change listeners BaoAnTackMapActivity uses.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = 0xFF2E89FB;
    private static final int TODAY_COLOR = 0xFFE53935;

    public interface OnCalendarSelectListener {
        /**
         * Never called by this stub, which has no date range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    // The month on screen (month 1-based) and the year shown by the year picker.
    private int showYear;
    private int showMonth;
    private int pickerYear;
    private Calendar selected;
    private boolean weekMode;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;
    private final LinearLayout monthPanel;
    private final LinearLayout yearPanel;
    private final TextView monthTitle;
    private final TextView yearTitle;
    private final LinearLayout[] rows = new LinearLayout[6];
    private final TextView[] cells = new TextView[42];

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DATE);
        showYear = curYear;
        showMonth = curMonth;
        selected = newCalendar(curYear, curMonth, curDay);

        monthPanel = new LinearLayout(context);
        monthPanel.setOrientation(VERTICAL);
        monthTitle = new TextView(context);
        // Months change only by these arrows; the library's CalendarView also pages them by
        // swiping.
        monthPanel.addView(navigationRow(monthTitle, v -> moveMonth(-1), v -> moveMonth(1)));
        LinearLayout week = new LinearLayout(context);
        for (String w : WEEK) {
            TextView t = cell(dp(28));
            t.setText(w);
            t.setTextColor(Color.GRAY);
            week.addView(t);
        }
        monthPanel.addView(week);
        for (int r = 0; r < rows.length; r++) {
            rows[r] = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                TextView t = cell(dp(48));
                t.setOnClickListener(v -> {
                    if (v.getTag() != null) {
                        select((Integer) v.getTag(), true);
                    }
                });
                cells[r * 7 + c] = t;
                rows[r].addView(t);
            }
            monthPanel.addView(rows[r]);
        }
        addView(monthPanel);

        yearPanel = new LinearLayout(context);
        yearPanel.setOrientation(VERTICAL);
        yearTitle = new TextView(context);
        yearPanel.addView(navigationRow(yearTitle, v -> moveYear(-1), v -> moveYear(1)));
        for (int r = 0; r < 3; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 4; c++) {
                final int month = r * 4 + c + 1;
                TextView t = cell(dp(48));
                t.setText(month + "月");
                t.setOnClickListener(v -> {
                    showYear = pickerYear;
                    showMonth = month;
                    yearPanel.setVisibility(GONE);
                    monthPanel.setVisibility(VISIBLE);
                    showMonth();
                });
                row.addView(t);
            }
            yearPanel.addView(row);
        }
        yearPanel.setVisibility(GONE);
        addView(yearPanel);
        showMonth();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /** Shows today's month and selects today; the select listener gets it with isClick false. */
    public void scrollToCurrent() {
        showYear = curYear;
        showMonth = curMonth;
        yearPanel.setVisibility(GONE);
        monthPanel.setVisibility(VISIBLE);
        select(curDay, false);
    }

    /** Replaces the month grid by the twelve months of the given year; a tapped month is shown. */
    public void showYearSelectLayout(int year) {
        pickerYear = year;
        yearTitle.setText(year + "年");
        monthPanel.setVisibility(GONE);
        yearPanel.setVisibility(VISIBLE);
    }

    /** Marks the dates of the map, whose keys are the marks' toString(). */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes = map;
        showMonth();
    }

    /** Used by CalendarLayout: true shows only the week of the selected day. */
    void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
        showMonth();
    }

    private void select(int day, boolean isClick) {
        Calendar mark = schemes.get(newCalendar(showYear, showMonth, day).toString());
        selected = mark != null ? mark : newCalendar(showYear, showMonth, day);
        showMonth();
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, isClick);
        }
    }

    private void moveMonth(int delta) {
        showMonth += delta;
        if (showMonth < 1) {
            showMonth = 12;
            // Crossing a year here calls no year listener; the library's CalendarView reports it.
            showYear--;
        } else if (showMonth > 12) {
            showMonth = 1;
            showYear++;
        }
        showMonth();
    }

    private void moveYear(int delta) {
        pickerYear += delta;
        yearTitle.setText(pickerYear + "年");
        if (yearChangeListener != null) {
            yearChangeListener.onYearChange(pickerYear);
        }
    }

    /** Fills the grid with showYear/showMonth. */
    private void showMonth() {
        monthTitle.setText(showYear + "年" + showMonth + "月");
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(showYear, showMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        boolean selectedShown = selected.getYear() == showYear && selected.getMonth() == showMonth;
        // In week mode only the row of the selected day (or of the 1st) stays visible.
        int weekRow = (offset + (selectedShown ? selected.getDay() : 1) - 1) / 7;
        for (int i = 0; i < cells.length; i++) {
            TextView t = cells[i];
            int day = i - offset + 1;
            if (day < 1 || day > days) {
                t.setTag(null);
                t.setText("");
                t.setBackground(null);
                continue;
            }
            t.setTag(day);
            Calendar mark = schemes.get(newCalendar(showYear, showMonth, day).toString());
            boolean isSelected = selectedShown && selected.getDay() == day;
            boolean isToday = showYear == curYear && showMonth == curMonth && day == curDay;
            t.setText(mark != null && mark.getScheme() != null ? day + "\n" + mark.getScheme() : String.valueOf(day));
            t.setTextColor(mark != null ? Color.WHITE : isToday ? TODAY_COLOR : Color.BLACK);
            if (mark != null || isSelected) {
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadius(dp(6));
                background.setColor(mark != null ? mark.getSchemeColor() : Color.TRANSPARENT);
                if (isSelected) {
                    background.setStroke(dp(2), SELECTED_COLOR);
                }
                t.setBackground(background);
            } else {
                t.setBackground(null);
            }
        }
        for (int r = 0; r < rows.length; r++) {
            boolean hasDays = r * 7 < offset + days;
            rows[r].setVisibility(hasDays && (!weekMode || r == weekRow) ? VISIBLE : GONE);
        }
    }

    private LinearLayout navigationRow(TextView title, OnClickListener previous, OnClickListener next) {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        TextView left = cell(dp(40));
        left.setText("‹");
        left.setTextSize(22);
        left.setOnClickListener(previous);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(16);
        title.setTextColor(Color.BLACK);
        TextView right = cell(dp(40));
        right.setText("›");
        right.setTextSize(22);
        right.setOnClickListener(next);
        row.addView(left);
        row.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        row.addView(right);
        return row;
    }

    /** A centred cell taking an equal share of its row. */
    private TextView cell(int height) {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER);
        t.setTextSize(13);
        t.setIncludeFontPadding(false);
        LayoutParams params = new LayoutParams(0, height, 1);
        params.setMargins(dp(2), dp(2), dp(2), dp(2));
        t.setLayoutParams(params);
        return t;
    }

    private static Calendar newCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
