/*
 * Lets the doctor view and set morning and afternoon time slots for each day on a calendar.
 * initView reads the existing slots from the intent, and initData turns each one into a local
 * TimeBean and a marked calendar day. Tapping a date inside the allowed range opens SetTimeDialog,
 * filled in from the times list when that date already has a slot. On confirm, commitTime posts
 * the slot, and on success it updates times and redraws every marker from it. The times list and
 * the calendar markers are kept in step only through initData and that success callback.
 */
package com.garteno.doctor.ui.inspection;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.RiliTimeDataBean;
import com.garteno.doctor.utils.OtherUtils;
import com.garteno.doctor.utils.Utils;
import com.garteno.doctor.view.dialog.SetTimeDialog;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.garbelio.library.base.BaseBean;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PickDataTimeActivity extends BaseTitleActivity implements CalendarView.OnDateSelectedListener, CalendarView.OnYearChangeListener {

    @BindView(R.id.tv_month_day)
    TextView tvMonthDay;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_lunar)
    TextView tvLunar;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.ib_calendar)
    ImageView ibCalendar;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;

    /**
     * Year of the last selected date, used as the starting year when the year selector opens.
     */
    private int mYear;
    /**
     * The one scheme colour used for every marked day and its slots.
     */
    private int color = 0xFFF44F33;
    /**
     * Slots passed in by the launching screen; initData walks it, so it must be present.
     */
    private ArrayList<RiliTimeDataBean.RiliTimeBean> riliTimes;
    /**
     * Local record of each marked day's slots, used to fill in the dialog and to rebuild all
     * markers after a save.
     */
    private ArrayList<TimeBean> times = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_pick_date_time);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK, whether or not anything was saved, and it is set before
        // super so the result reaches the caller.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void initView() {
        // The "riliTimes" extra must hold an ArrayList of RiliTimeBean for this cast to work.
        riliTimes = (ArrayList<RiliTimeDataBean.RiliTimeBean>) getIntent().getExtras().getSerializable("riliTimes");
        setBack();
        setTitle("日历选择时间");
        calendarView.setOnDateSelectedListener(this);
        calendarView.setOnYearChangeListener(this);
        tvYear.setText(String.valueOf(calendarView.getCurYear()));
        mYear = calendarView.getCurYear();
        // The header starts on today's month and day, with the lunar label set to "today".
        tvMonthDay.setText(calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        tvLunar.setText("今日");
        initData();
    }

    protected void initData() {
        List<Calendar> schemes = new ArrayList<>();
        // Cleared first so that calling initData again rebuilds times instead of duplicating it.
        times.clear();
        for (int i = 0; i < riliTimes.size(); i++) {
            RiliTimeDataBean.RiliTimeBean riliTimeBean = riliTimes.get(i);
            // doctorDate is split on "-" into year, month and day parts, in that order.
            String[] dates = riliTimeBean.getDoctorDate().split("-");
            int year = Integer.parseInt(dates[0]);
            int month = OtherUtils.transformInt(dates[1]);
            int day = OtherUtils.transformInt(dates[2]);
            String amTime = "";
            String pmTime = "";
            if (!TextUtils.isEmpty(riliTimeBean.getAmStartTime())) {
                // Slots are stored as "start~end", for example "08:00" and "12:00" become
                // "08:00~12:00"; commitTime later splits on "~", so both places must use the same
                // separator.
                amTime = riliTimeBean.getAmStartTime() + "~" + riliTimeBean.getAmEndTime();
            }
            if (!TextUtils.isEmpty(riliTimeBean.getPmStartTime())) {
                pmTime = riliTimeBean.getPmStartTime() + "~" + riliTimeBean.getPmEndTime();
            }
            times.add(new TimeBean(year, month, day, amTime, pmTime));
            // Every marked day gets the scheme text "@", plus one sub-scheme for each slot that is
            // not empty.
            schemes.add(getSchemeCalendar(year, month, day, color, "@", amTime, pmTime));
        }
        // setSchemeDate replaces all markers at once with this list.
        calendarView.setSchemeDate(schemes);
    }

    /**
     * Builds the marker for one day; it adds zero, one or two sub-schemes, depending on which slot
     * strings are not empty.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text, String amTime, String pmTime) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        if (!TextUtils.isEmpty(amTime)) {
            calendar.addScheme(color, amTime);
        }
        if (!TextUtils.isEmpty(pmTime)) {
            calendar.addScheme(color, pmTime);
        }
        return calendar;
    }

    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.ib_calendar, R.id.tv_pre, R.id.tv_next, R.id.tv_month_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The icon scrolls back to today, and the two arrows move one page back or forward.
            case R.id.ib_calendar:
                calendarView.scrollToCurrent();
                break;
            case R.id.tv_pre:
                calendarView.scrollToPre();
                break;
            case R.id.tv_next:
                calendarView.scrollToNext();
                break;
            case R.id.tv_month_day:
                // Both branches open the year selector at mYear; only when the calendar is
                // expanded are the lunar and year labels hidden and the year shown in the
                // month-day label.
                if (!calendarLayout.isExpand()) {
                    calendarView.showYearSelectLayout(mYear);
                } else {
                    calendarView.showYearSelectLayout(mYear);
                    tvLunar.setVisibility(View.GONE);
                    tvYear.setVisibility(View.GONE);
                    tvMonthDay.setText(String.valueOf(mYear));
                }
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        // Only taps are checked against TimeManagerActivity.range; a tap outside it shows a toast
        // and leaves the header unchanged.
        if (isClick && !OtherUtils.isInRange(TimeManagerActivity.range, calendar)) {
            showToast("不在有效时间段内");
            return;
        }
        tvLunar.setVisibility(View.VISIBLE);
        tvYear.setVisibility(View.VISIBLE);
        // Header shows the chosen month and day, its year and its lunar text, and mYear follows
        // the selection.
        tvMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        tvYear.setText(String.valueOf(calendar.getYear()));
        tvLunar.setText(calendar.getLunar());
        mYear = calendar.getYear();
        // Selections that were not taps only update the header and never open the dialog.
        if (isClick) {
            SetTimeDialog dialog = new SetTimeDialog(mContext);
            TimeBean timeBean = getTimeBean(calendar);
            // A date with no saved slot opens the dialog without preset times.
            if (timeBean != null) {
                dialog.setDatas(timeBean.amTime, timeBean.pmTime);
            }
            dialog.setOnYesClickListener(new SetTimeDialog.OnYesClickListener() {
                @Override
                public void onYesClick(String amTime, String pmTime) {
                    // The tapped date is captured here, so the save applies to the day that opened
                    // the dialog.
                    commitTime(calendar, amTime, pmTime);
                }
            });
            dialog.show();
        }
    }

    private void commitTime(final Calendar calendar, final String amTime, final String pmTime) {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        // Builds doctorDate in the same year-month-day shape, separated by "-", that initData
        // splits.
        params.put("doctorDate", calendar.getYear() + "-" + OtherUtils.transformTime(calendar.getMonth()) + "-" + OtherUtils.transformTime(calendar.getDay()));
        if (!TextUtils.isEmpty(amTime)) {
            // Part 0 of the "~" split is the start time and part 1 is the end time; an empty slot
            // sends neither parameter.
            String[] times = amTime.split("~");
            params.put("amStartTime", times[0]);
            params.put("amEndTime", times[1]);
        }
        if (!TextUtils.isEmpty(pmTime)) {
            String[] times = pmTime.split("~");
            params.put("pmStartTime", times[0]);
            params.put("pmEndTime", times[1]);
        }
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl("https://www.app-server.example/treatHeartFront/rest/doctor/day/date/add.do")
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String response, int id, BaseBean beans) {
                        // After a successful save, every marker is rebuilt from times so the
                        // calendar matches the local record; on failure, times and markers stay as
                        // they were.
                        List<Calendar> schemes = new ArrayList<>();
                        boolean contain = false;
                        for (int i = 0; i < times.size(); i++) {
                            TimeBean timeBean = times.get(i);
                            if (timeBean.equlesDate(calendar)) {
                                timeBean.year = calendar.getYear();
                                timeBean.month = calendar.getMonth();
                                timeBean.day = calendar.getDay();
                                // The new slot strings replace the old ones, so an empty string
                                // removes that slot's sub-scheme in the rebuild.
                                timeBean.amTime = amTime;
                                timeBean.pmTime = pmTime;
                                contain = true;
                            }
                            schemes.add(getSchemeCalendar(timeBean.year, timeBean.month, timeBean.day, color, "@", timeBean.amTime, timeBean.pmTime));
                        }
                        // A date that has no entry yet is appended to times and given its own
                        // marker.
                        if (!contain) {
                            times.add(new TimeBean(calendar.getYear(), calendar.getMonth(), calendar.getDay(), amTime, pmTime));
                            schemes.add(getSchemeCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay(), color, "@", amTime, pmTime));
                        }
                        calendarView.setSchemeDate(schemes);
                    }

                    @Override
                    public void defeated(BaseBean bean, Exception exception, int id) {

                    }
                }, BaseBean.class);
    }

    /**
     * One day's slots as kept in times: the calendar date plus the morning and afternoon
     * "start~end" strings, each possibly empty.
     */
    public static class TimeBean implements Serializable {
        int year;
        int month;
        int day;
        String amTime;
        String pmTime;

        public TimeBean() {
        }

        public TimeBean(int year, int month, int day, String amTime, String pmTime) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.amTime = amTime;
            this.pmTime = pmTime;
        }

        /**
         * Two dates match when year, month and day are all equal; the slot strings are ignored.
         */
        public boolean equlesDate(Calendar calendar) {
            return this.year == calendar.getYear()
                    && this.month == calendar.getMonth()
                    && this.day == calendar.getDay();
        }
    }

    /**
     * Returns the first entry in times for the given date, or null when that date has no entry.
     */
    public TimeBean getTimeBean(Calendar calendar) {
        for (int i = 0; i < times.size(); i++) {
            TimeBean timeBean = times.get(i);
            if (timeBean.year == calendar.getYear()
                    && timeBean.month == calendar.getMonth()
                    && timeBean.day == calendar.getDay()) {
                return timeBean;
            }
        }
        return null;
    }

    @Override
    public void onYearChange(int year) {
        // While the year view is changing, the month-day label shows only the year.
        tvMonthDay.setText(String.valueOf(year));
    }

}
