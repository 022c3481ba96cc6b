// Stands in for cn.addapp.pickers.picker.DateTimePicker (pickers library): a dialog with year, month,
// day, hour and minute wheels (NumberPickers built in code) kept within the set ranges; OK hands the
// chosen values to the listener, month to minute zero-padded ("03").
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

import cn.addapp.pickers.common.LineConfig;

public class DateTimePicker {

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    private final Activity activity;
    // Dates as yyyyMMdd and times as HHmm numbers, e.g. 20200401 and 2359.
    private int dateStart = 20100101;
    private int dateEnd = 20301231;
    private int timeStart = 0;
    private int timeEnd = 2359;
    private int selectedDate;
    private int selectedTime;
    private CharSequence title;
    private boolean weightEnable;
    private boolean outerLabelEnable;
    private LineConfig lineConfig = new LineConfig();
    private OnYearMonthDayTimePickListener listener;
    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;
    private NumberPicker hour;
    private NumberPicker minute;

    /**
     * The mode picks the wheels in the original library; the app only asks for year, month, day,
     * hour and minute (24 h), which is what this dialog shows, so the mode is not kept.
     */
    public DateTimePicker(Activity activity, int mode) {
        this.activity = activity;
        Calendar now = Calendar.getInstance();
        setSelectedItem(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }

    /** OK and Cancel always sit at the bottom of the dialog, which is what the app asks for (false). */
    public void setActionButtonTop(boolean top) {
    }

    public void setDateRangeStart(int year, int month, int day) {
        dateStart = year * 10000 + month * 100 + day;
    }

    public void setDateRangeEnd(int year, int month, int day) {
        dateEnd = year * 10000 + month * 100 + day;
    }

    /** Month 1-based. A selection outside the ranges widens them to include it. */
    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        selectedDate = year * 10000 + month * 100 + day;
        selectedTime = hour * 100 + minute;
    }

    public void setTimeRangeStart(int hour, int minute) {
        timeStart = hour * 100 + minute;
    }

    public void setTimeRangeEnd(int hour, int minute) {
        timeEnd = hour * 100 + minute;
    }

    /** The wheels here never scroll each other, which is what the app asks for (false). */
    public void setCanLinkage(boolean canLinkage) {
    }

    public void setTitleText(CharSequence title) {
        this.title = title;
    }

    /** True gives every wheel an equal share of the width. */
    public void setWeightEnable(boolean weightEnable) {
        this.weightEnable = weightEnable;
    }

    public void setLineConfig(LineConfig lineConfig) {
        this.lineConfig = lineConfig;
    }

    /** True shows the units (年, 月, 日, 时, 分) beside the wheels. */
    public void setOuterLabelEnable(boolean outerLabelEnable) {
        this.outerLabelEnable = outerLabelEnable;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    public void show() {
        dateStart = Math.min(dateStart, selectedDate);
        dateEnd = Math.max(dateEnd, selectedDate);
        timeStart = Math.min(timeStart, selectedTime);
        timeEnd = Math.max(timeEnd, selectedTime);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER);
        year = wheel(wheels, "年");
        month = wheel(wheels, "月");
        day = wheel(wheels, "日");
        hour = wheel(wheels, "时");
        minute = wheel(wheels, "分");
        root.addView(line());
        root.addView(wheels);
        root.addView(line());

        year.setMinValue(dateStart / 10000);
        year.setMaxValue(dateEnd / 10000);
        hour.setMinValue(timeStart / 100);
        hour.setMaxValue(timeEnd / 100);
        year.setValue(selectedDate / 10000);
        updateRanges();
        month.setValue(selectedDate / 100 % 100);
        updateRanges();
        day.setValue(selectedDate % 100);
        hour.setValue(selectedTime / 100);
        updateRanges();
        minute.setValue(selectedTime % 100);
        NumberPicker.OnValueChangeListener changed = (picker, oldValue, newValue) -> updateRanges();
        year.setOnValueChangedListener(changed);
        month.setOnValueChangedListener(changed);
        hour.setOnValueChangedListener(changed);

        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(root)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.onDateTimePicked(String.valueOf(year.getValue()),
                        pad(month.getValue()), pad(day.getValue()), pad(hour.getValue()), pad(minute.getValue())))
                .show();
    }

    /** Keeps month, day and minute within the ranges and the month's length for the wheels above them. */
    private void updateRanges() {
        int y = year.getValue();
        int startYear = dateStart / 10000;
        int endYear = dateEnd / 10000;
        month.setMinValue(y == startYear ? dateStart / 100 % 100 : 1);
        month.setMaxValue(y == endYear ? dateEnd / 100 % 100 : 12);
        int m = month.getValue();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(y, m - 1, 1);
        day.setMinValue(y * 100 + m == dateStart / 100 ? dateStart % 100 : 1);
        day.setMaxValue(y * 100 + m == dateEnd / 100 ? dateEnd % 100 : first.getActualMaximum(Calendar.DAY_OF_MONTH));
        int h = hour.getValue();
        minute.setMinValue(h == timeStart / 100 ? timeStart % 100 : 0);
        minute.setMaxValue(h == timeEnd / 100 ? timeEnd % 100 : 59);
    }

    private NumberPicker wheel(LinearLayout wheels, String label) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(picker, weightEnable ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (outerLabelEnable) {
            TextView text = new TextView(activity);
            text.setText(label);
            wheels.addView(text);
        }
        return picker;
    }

    private View line() {
        View line = new View(activity);
        line.setBackgroundColor(lineConfig.getColor());
        line.setVisibility(lineConfig.isVisible() ? View.VISIBLE : View.GONE);
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                Math.max(1, (int) activity.getResources().getDisplayMetrics().density)));
        return line;
    }

    private static String pad(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
