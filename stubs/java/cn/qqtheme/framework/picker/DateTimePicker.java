// Stand-in for AndroidPicker (cn.qqtheme.framework, not served here): only the members this app calls;
// year/month/day wheels limited to the date range (default 2010-01-01 .. 2030-12-31), plus hour and
// minute wheels unless the time mode is -1; 确定 reports the values, month/day/hour/minute zero-padded.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateTimePicker extends WheelPicker {

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    private final int timeMode;
    private int startYear = 2010, startMonth = 1, startDay = 1;
    private int endYear = 2030, endMonth = 12, endDay = 31;
    private int year, month, day, hour, minute;
    private WheelView yearView, monthView, dayView;
    private OnYearMonthDayTimePickListener onDateTimePickListener;

    /** dateMode: only 0 (year, month, day) is offered here; timeMode: -1 shows no time wheels. */
    public DateTimePicker(Activity activity, int dateMode, int timeMode) {
        super(activity);
        // The dateMode argument is dropped here, so the year, month and day wheels are always
        // shown. AndroidPicker's DateTimePicker reads it and can show only year and month, or only
        // month and day.
        this.timeMode = timeMode;
        Calendar now = Calendar.getInstance();
        setSelectedItem(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }

    public void setDateRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        onDateTimePickListener = listener;
    }

    @NonNull
    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        yearView = addWheel(layout, "年");
        monthView = addWheel(layout, "月");
        dayView = addWheel(layout, "日");
        yearView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                year = startYear + index;
                refreshDate();
            }
        });
        monthView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                month = firstMonth() + index;
                refreshDate();
            }
        });
        dayView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                day = firstDay() + index;
            }
        });
        refreshDate();
        if (timeMode != -1) {
            WheelView hourView = addWheel(layout, "时");
            hourView.setItems(numbers(0, 23), hour);
            hourView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    hour = index;
                }
            });
            WheelView minuteView = addWheel(layout, "分");
            minuteView.setItems(numbers(0, 59), minute);
            minuteView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    minute = index;
                }
            });
        }
        return layout;
    }

    private WheelView addWheel(LinearLayout layout, String label) {
        WheelView wheel = createWheelView();
        layout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        TextView labelView = createLabelView();
        labelView.setText(label);
        layout.addView(labelView);
        return wheel;
    }

    /** Brings the selected date into the range and refills the year, month and day wheels. */
    private void refreshDate() {
        int selected = year * 10000 + month * 100 + day;
        if (selected < startYear * 10000 + startMonth * 100 + startDay) {
            year = startYear;
            month = startMonth;
            day = startDay;
        } else if (selected > endYear * 10000 + endMonth * 100 + endDay) {
            year = endYear;
            month = endMonth;
            day = endDay;
        }
        month = Math.max(firstMonth(), Math.min(month, lastMonth()));
        day = Math.max(firstDay(), Math.min(day, lastDay()));
        yearView.setItems(numbers(startYear, endYear), year - startYear);
        monthView.setItems(numbers(firstMonth(), lastMonth()), month - firstMonth());
        dayView.setItems(numbers(firstDay(), lastDay()), day - firstDay());
    }

    private int firstMonth() {
        return year == startYear ? startMonth : 1;
    }

    private int lastMonth() {
        return year == endYear ? endMonth : 12;
    }

    private int firstDay() {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int lastDay() {
        int days = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == endYear && month == endMonth ? Math.min(endDay, days) : days;
    }

    @Override
    protected void onSubmit() {
        if (onDateTimePickListener != null) {
            onDateTimePickListener.onDateTimePicked(String.valueOf(year), pad(month), pad(day), pad(hour), pad(minute));
        }
    }
}
