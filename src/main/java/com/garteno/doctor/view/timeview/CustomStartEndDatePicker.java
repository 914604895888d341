/*
 * A picker with two rows of year, month and day wheels placed side by side, one row for a start
 * date and one for an end date. Each DateWheels keeps its own selection and upper limit. After
 * each year or month change it clamps the selection into range and rebuilds its wheel items.
 * Limits and selections are read when makeCenterView runs addTo, which calls refresh with the
 * values held at that moment. On confirm, onSubmit keeps the dialog open if the end is earlier
 * than the start; otherwise it reports six strings and closes.
 */
package com.garteno.doctor.view.timeview;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 起止日期选择器：开始、结束各一组年月日，可选范围从2010-01-01到设置的最大日期
 */
public class CustomStartEndDatePicker extends CustomWheelPicker {

    /**
     * First year on every year wheel; year index i stands for START_YEAR + i.
     */
    private static final int START_YEAR = 2010;

    /**
     * Each row holds its own selection and limit; the two rows are compared only in onSubmit.
     */
    private DateWheels start = new DateWheels();
    private DateWheels end = new DateWheels();
    private OnPickListener onPickListener;

    public CustomStartEndDatePicker(Activity activity) {
        super(activity);
    }

    /**
     * 开始日期可选的最大日期
     */
    public void setDateRangeEnd(int year, int month, int day) {
        start.setRangeEnd(year, month, day);
    }

    /**
     * 结束日期可选的最大日期
     */
    public void setEndDateRangeEnd(int year, int month, int day) {
        end.setRangeEnd(year, month, day);
    }

    public void setSelectedItem(int year, int month, int day) {
        // Sets the start date that refresh clamps and the wheels show when they are built.
        start.select(year, month, day);
    }

    public void setSelectedItemEnd(int year, int month, int day) {
        end.select(year, month, day);
    }

    public void setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
    }

    @Override
    @NonNull
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        start.addTo(layout);
        //分隔符
        View lineView = new View(getContext());
        // A thin line between the start and end groups: 2 px wide, 200 px tall, with 20 px on each
        // side.
        lineView.setBackgroundColor(Color.parseColor("#99b6f9"));
        LinearLayout.LayoutParams lineLparams = new LinearLayout.LayoutParams(2, 200);
        lineLparams.leftMargin = 20;
        lineLparams.rightMargin = 20;
        layout.addView(lineView, lineLparams);
        end.addTo(layout);
        return layout;
    }

    @Override
    protected void onSubmit() {
        // Dates compare as yyyymmdd integers, so an equal start and end pass; on failure the
        // dialog stays open for a new choice.
        if (end.value() < start.value()) {
            Toast.makeText(getContext(), "结束日期不能小于开始日期", Toast.LENGTH_SHORT).show();
        } else {
            if (onPickListener != null) {
                // Month and day are padded to two digits and the year is left plain, e.g. month 3
                // and day 7 give "03" and "07".
                onPickListener.onPick(String.valueOf(start.year), pad(start.month), pad(start.day),
                        String.valueOf(end.year), pad(end.month), pad(end.day));
            }
            // Dismissed here because the base class leaves closing to onSubmit.
            dismiss();
        }
    }

    private static String pad(int number) {
        // Zero-pads single digits; values of 10 or more are returned as they are.
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    /**
     * Builds padded wheel labels from from to to, both inclusive.
     */
    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(pad(i));
        }
        return list;
    }

    /**
     * 一组年、月、日滚轮
     */
    private class DateWheels {
        /**
         * Current selection; month and day are 1-based.
         */
        int year, month, day;
        /**
         * Upper limit for this row, set by setRangeEnd.
         */
        int endYear, endMonth, endDay;
        WheelView yearView, monthView, dayView;

        void setRangeEnd(int year, int month, int day) {
            endYear = year;
            endMonth = month;
            endDay = day;
        }

        void select(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        int value() {
            return year * 10000 + month * 100 + day;
        }

        void addTo(LinearLayout layout) {
            yearView = addWheel(layout, "年");
            monthView = addWheel(layout, "月");
            dayView = addWheel(layout, "日");
            yearView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    // The wheel index is an offset from START_YEAR, matching the list built in
                    // refresh.
                    year = START_YEAR + index;
                    // Changing the year can shrink the month and day lists, so they are rebuilt.
                    refresh();
                }
            });
            monthView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    // Wheel indices are 0-based while months are 1-based.
                    month = index + 1;
                    refresh();
                }
            });
            dayView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    // A day change never alters the other wheels, so no refresh is needed.
                    day = index + 1;
                }
            });
            // The first refresh fills all three wheels and clamps the preset selection.
            refresh();
        }

        private WheelView addWheel(LinearLayout layout, String label) {
            WheelView wheel = createWheelView();
            // Width 0 with weight 1 splits the row evenly among the wheels.
            layout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            TextView labelView = createLabelView();
            labelView.setText(label);
            layout.addView(labelView);
            return wheel;
        }

        /**
         * 选中的日期限制在可选范围内，再刷新三个滚轮
         */
        private void refresh() {
            // Past the limit, the whole selection snaps to the limit date.
            if (value() > endYear * 10000 + endMonth * 100 + endDay) {
                select(endYear, endMonth, endDay);
            }
            // The month list is cut short only in the limit year.
            int lastMonth = year == endYear ? endMonth : 12;
            month = Math.min(month, lastMonth);
            // GregorianCalendar months are 0-based, hence month - 1; e.g. year 2024 month 2 gives
            // 29 and year 2023 month 2 gives 28.
            int lastDay = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
            // In the limit month, the day list also stops at the limit day.
            if (year == endYear && month == endMonth) {
                lastDay = Math.min(lastDay, endDay);
            }
            // Clamps the day after a month change, e.g. day 31 becomes 30 when the month moves to
            // 4.
            day = Math.min(day, lastDay);
            // setItems takes the selected index, the inverse of the index-to-value mapping in the
            // listeners.
            yearView.setItems(numbers(START_YEAR, endYear), year - START_YEAR);
            monthView.setItems(numbers(1, lastMonth), month - 1);
            dayView.setItems(numbers(1, lastDay), day - 1);
        }
    }

    public interface OnPickListener {
        void onPick(String startYear, String startMonth, String startDay, String endYear, String endMonth, String endDay);
    }
}
