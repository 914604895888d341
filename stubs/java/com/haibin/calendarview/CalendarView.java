// Stand-in for CalendarView (com.haibin.calendarview, not served here): only the members this app calls;
// a month grid of day cells (text: the day number, then the scheme texts; content description: the day
// number). Tapping a cell reports onDateSelected(day, true); moving to another month selects its first
// day (today in the current month) and reports onDateSelected(day, false). showYearSelectLayout lists
// years; tapping one reports onYearChange(year) and shows that year's month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final int curYear, curMonth, curDay;
    private int showYear, showMonth, selectedDay;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnDateSelectedListener onDateSelectedListener;
    private OnYearChangeListener onYearChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        showYear = curYear;
        showMonth = curMonth;
        selectedDay = curDay;
        showMonthGrid();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        onYearChangeListener = listener;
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

    public void setSchemeDate(List<Calendar> dates) {
        schemes.clear();
        for (Calendar date : dates) {
            schemes.put(key(date.getYear(), date.getMonth(), date.getDay()), date);
        }
        showMonthGrid();
    }

    public void scrollToCurrent() {
        moveTo(curYear, curMonth);
    }

    /**
     * Months here run back and forth without any year limit, while the library stops at the range
     * it is configured with.
     */
    public void scrollToPre() {
        moveTo(showMonth == 1 ? showYear - 1 : showYear, showMonth == 1 ? 12 : showMonth - 1);
    }

    public void scrollToNext() {
        moveTo(showMonth == 12 ? showYear + 1 : showYear, showMonth == 12 ? 1 : showMonth + 1);
    }

    public void showYearSelectLayout(int year) {
        removeAllViews();
        for (int y = year - 4; y <= year + 4; y++) {
            final int picked = y;
            TextView item = cell(String.valueOf(y));
            item.setTextColor(y == year ? Color.RED : Color.DKGRAY);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onYearChangeListener != null) {
                        onYearChangeListener.onYearChange(picked);
                    }
                    moveTo(picked, showMonth);
                }
            });
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void moveTo(int year, int month) {
        showYear = year;
        showMonth = month;
        selectedDay = year == curYear && month == curMonth ? curDay : 1;
        showMonthGrid();
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(day(selectedDay), false);
        }
    }

    /**
     * The month is rebuilt here as plain rows of text cells with no swiping, so the month changes
     * only through the scroll methods or the year list; the library pages months in a pager that
     * the user swipes.
     */
    private void showMonthGrid() {
        removeAllViews();
        LinearLayout row = newRow();
        for (String name : WEEK) {
            row.addView(cell(name), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        java.util.Calendar first = new GregorianCalendar(showYear, showMonth - 1, 1);
        int blanks = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        row = newRow();
        for (int i = 0; i < blanks; i++) {
            row.addView(cell(""), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        for (int d = 1; d <= days; d++) {
            if (row.getChildCount() == 7) {
                row = newRow();
            }
            row.addView(dayCell(d), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        while (row.getChildCount() < 7) {
            row.addView(cell(""), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /**
     * Scheme marks show here as extra text lines under the day number and as the text colour; the
     * library draws them in its own month-view painters.
     */
    private View dayCell(final int d) {
        Calendar marked = schemes.get(key(showYear, showMonth, d));
        StringBuilder text = new StringBuilder(String.valueOf(d));
        if (marked != null) {
            if (!marked.schemeTexts.isEmpty()) {
                text.append('\n').append(TextUtils.join("\n", marked.schemeTexts));
            } else if (!TextUtils.isEmpty(marked.getScheme())) {
                text.append('\n').append(marked.getScheme());
            }
        }
        TextView cell = cell(text.toString());
        cell.setContentDescription(String.valueOf(d));
        if (marked != null) {
            cell.setTextColor(marked.getSchemeColor());
        }
        if (showYear == curYear && showMonth == curMonth && d == curDay) {
            cell.setTextColor(Color.RED);
        }
        cell.setSelected(d == selectedDay);
        if (d == selectedDay) {
            cell.setBackgroundColor(0xFFE0E0E0);
        }
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDay = d;
                showMonthGrid();
                if (onDateSelectedListener != null) {
                    onDateSelectedListener.onDateSelected(day(d), true);
                }
            }
        });
        return cell;
    }

    /** The day as reported to the listener, with its scheme marks if it has any. */
    private Calendar day(int d) {
        Calendar marked = schemes.get(key(showYear, showMonth, d));
        if (marked != null) {
            return marked;
        }
        Calendar day = new Calendar();
        day.setYear(showYear);
        day.setMonth(showMonth);
        day.setDay(d);
        return day;
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, pad, 0, pad);
        return cell;
    }

    private static String key(int year, int month, int day) {
        return year + "-" + month + "-" + day;
    }
}
