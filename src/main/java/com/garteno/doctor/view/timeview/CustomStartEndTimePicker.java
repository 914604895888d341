/*
 * Lets the user choose a start and an end time of day on two hour/minute wheel pairs, with a thin
 * vertical line between them. The constructors fill the hour and minute lists with zero-padded
 * two-digit strings and can preset the four selected values from text such as "08:30~11:00".
 * makeCenterView opens each wheel on its preset value and keeps the matching field in step with
 * later scrolls. onSubmit compares those string fields and rejects an end before the start with a
 * toast; otherwise it hands the four strings to the listener and dismisses the dialog.
 */
package com.garteno.doctor.view.timeview;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;

/**
 * 起止时间段选择器
 */
public class CustomStartEndTimePicker extends CustomWheelPicker {

    /**
     * Values for the type argument of the three-argument constructor; only AM is tested, so PM or
     * any other number gives the afternoon hours.
     */
    public static final int AM = 1;
    public static final int PM = 2;

    /**
     * 小时数组
     */
    private ArrayList<String> hours = new ArrayList<>();

    /**
     * 分钟数组
     */
    private ArrayList<String> minutes = new ArrayList<>();

    /**
     * 小时和分钟的单位标签
     */
    private String hourLabel = "时", minuteLabel = "分";

    /**
     * 选中的小时、分钟
     */
    private String selectedStartHour = "00";
    /**
     * Selected values are kept as the lists' strings, not numbers; onSubmit compares them as text,
     * which follows numeric order because every list entry is two characters long.
     */
    private String selectedStartMinute = "00";
    private String selectedEndHour = "00";
    private String selectedEndMinute = "00";

    /**
     * 文字大小
     */
    private int textSize = 16;

    private boolean useWeight = false;

    /**
     * 选择监听器
     */
    private OnTimePickListener onTimePickListener;


    /**
     * 初始化数据
     *
     * @param activity activity
     */
    public CustomStartEndTimePicker(Activity activity) {
        super(activity);
        hours.clear();
        minutes.clear();
        // Builds "00" to "23"; the "0" prefix below ten keeps every entry two characters long.
        for (int i = 0; i < 24; i++) {// 时
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add("" + i);
            }
        }
        for (int i = 0; i < 60; i++) {// 分
            if (i < 10) {
                minutes.add("0" + i);
            } else {
                minutes.add("" + i);
            }
        }
    }

    /**
     * 用于初始化控件默认值
     *
     * @param activity
     * @param type  1、上午    其他、下午
     */
    public CustomStartEndTimePicker(Activity activity, String timeStr, int type) {
        super(activity);
        hours.clear();
        minutes.clear();
        // AM gives "00" to "11"; any other type gives "12" to "23", which need no padding.
        if (type == AM) {
            for (int i = 0; i < 12; i++) {// 时
                if (i < 10) {
                    hours.add("0" + i);
                } else {
                    hours.add("" + i);
                }
            }
        } else {
            for (int i = 12; i < 24; i++) {// 时
                hours.add("" + i);
            }
        }
        for (int i = 0; i < 60; i++) {// 分
            if (i < 10) {
                minutes.add("0" + i);
            } else {
                minutes.add("" + i);
            }
        }
        // Defaults to the first hour and minute of this half-day, so an empty timeStr or a failed
        // parse still leaves values that exist on the wheels.
        selectedStartHour = hours.get(0);
        selectedStartMinute = minutes.get(0);
        selectedEndHour = hours.get(0);
        selectedEndMinute = minutes.get(0);
        if (!TextUtils.isEmpty(timeStr)) {
            // Expects "HH:mm~HH:mm": for "08:30~11:00" the start becomes "08"/"30" and the end
            // "11"/"00". A malformed string stops at the first missing piece; with "08:30", the
            // start is set, times[1] then throws, and the end keeps its default.
            try {
                String[] times = timeStr.split("~");
                String[] startTime = times[0].split(":");
                selectedStartHour = startTime[0];
                selectedStartMinute = startTime[1];
                String[] endTime = times[1].split(":");
                selectedEndHour = endTime[0];
                selectedEndMinute = endTime[1];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An hour outside this half-day's range is not on the wheel, which then shows the first
        // entry; the field follows the wheel.
        if (!hours.contains(selectedStartHour)) {
            selectedStartHour = hours.get(0);
        }
        if (!hours.contains(selectedEndHour)) {
            selectedEndHour = hours.get(0);
        }
    }

    /**
     * 用于初始化控件默认值
     *
     * @param activity
     * @param timeStr
     */
    public CustomStartEndTimePicker(Activity activity, String timeStr) {
        // Starts from the full 24-hour lists and then applies the same "~" and ":" parsing; a
        // failed parse keeps whichever fields were already assigned.
        this(activity);
        if (!TextUtils.isEmpty(timeStr)) {
            try {
                String[] times = timeStr.split("~");
                String[] startTime = times[0].split(":");
                selectedStartHour = startTime[0];
                selectedStartMinute = startTime[1];
                String[] endTime = times[1].split(":");
                selectedEndHour = endTime[0];
                selectedEndMinute = endTime[1];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @NonNull
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        // Each wheel is held only by the layout and by its own listener, so the selected values
        // live in the fields alone.
        final WheelView startHourView = createWheelView();
        final WheelView startMinuteView = createWheelView();
        startHourView.setTextSize(textSize);
        startMinuteView.setTextSize(textSize);
        startHourView.setUseWeight(useWeight);
        startMinuteView.setUseWeight(useWeight);

        startHourView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        // setItems receives the preset string, so the wheel opens on that value; the listener maps
        // each new index back into hours, so the field always holds list text.
        startHourView.setItems(hours, selectedStartHour);
        startHourView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedStartHour = hours.get(index);
            }
        });
        layout.addView(startHourView);

        //  小时
        if (!TextUtils.isEmpty(hourLabel)) {
            TextView tvHbsc = createLabelView();
            tvHbsc.setTextSize(textSize);
            tvHbsc.setText(hourLabel);
            layout.addView(tvHbsc);
        }

        startMinuteView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        startMinuteView.setItems(minutes, selectedStartMinute);
        startMinuteView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedStartMinute = minutes.get(index);
            }
        });
        layout.addView(startMinuteView);

        //  分钟
        if (!TextUtils.isEmpty(minuteLabel)) {
            TextView tvHbsc = createLabelView();
            tvHbsc.setTextSize(textSize);
            tvHbsc.setText(minuteLabel);
            layout.addView(tvHbsc);
        }

        //分隔符
        View lineView = new View(getContext());
        lineView.setBackgroundColor(Color.parseColor("#99b6f9"));
        LinearLayout.LayoutParams lineLparams = new LinearLayout.LayoutParams(2, 200);
        lineLparams.leftMargin = 20;
        lineLparams.rightMargin = 20;
        lineView.setLayoutParams(lineLparams);
        layout.addView(lineView);

        // The end pair mirrors the start pair and shares the same hour and minute lists.
        final WheelView endHourView = createWheelView();
        final WheelView endMinuteView = createWheelView();
        endHourView.setTextSize(textSize);
        endMinuteView.setTextSize(textSize);
        endHourView.setUseWeight(useWeight);
        endMinuteView.setUseWeight(useWeight);

        endHourView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        endHourView.setItems(hours, selectedEndHour);
        endHourView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedEndHour = hours.get(index);
            }
        });
        layout.addView(endHourView);

        //  小时
        if (!TextUtils.isEmpty(hourLabel)) {
            TextView tvHbsc = createLabelView();
            tvHbsc.setTextSize(textSize);
            tvHbsc.setText(hourLabel);
            layout.addView(tvHbsc);
        }

        endMinuteView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        endMinuteView.setItems(minutes, selectedEndMinute);
        endMinuteView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedEndMinute = minutes.get(index);
            }
        });
        layout.addView(endMinuteView);

        //  分钟
        if (!TextUtils.isEmpty(minuteLabel)) {
            TextView tvHbsc = createLabelView();
            tvHbsc.setTextSize(textSize);
            tvHbsc.setText(minuteLabel);
            layout.addView(tvHbsc);
        }
        return layout;
    }

    @Override
    protected void onSubmit() {
        // Compares hours first and looks at minutes only on a tie. With start "09:30" and end
        // "09:15" the hours are equal and "15" sorts before "30", so a toast shows and the dialog
        // stays open; equal times pass.
        if (selectedEndHour.compareTo(selectedStartHour) < 0
                || (selectedEndHour.compareTo(selectedStartHour) == 0 && selectedEndMinute.compareTo(selectedStartMinute) < 0)) {
            Toast.makeText(getContext(), "结束时间不能小于开始时间", Toast.LENGTH_SHORT).show();
        } else {
            if (onTimePickListener != null) {
                onTimePickListener.onTimePick(selectedStartHour, selectedStartMinute, selectedEndHour, selectedEndMinute);
            }
            // Dismisses only when the range is valid, so after a rejected pick the wheels stay as
            // they are for correction.
            dismiss();
        }

    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.onTimePickListener = listener;
    }



    /**
     * Receives the four selected strings exactly as the fields hold them, for example "08", "30",
     * "11", "00".
     */
    public interface OnTimePickListener {
        void onTimePick(String startHourStr, String startMinuteStr, String endHourStr, String endMinuteStr);
    }

}
