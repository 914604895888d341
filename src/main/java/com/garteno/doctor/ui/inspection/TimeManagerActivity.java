/*
 * Screen for a doctor's visiting schedule: a valid date range with morning and afternoon hours, a
 * weekday plan, and per-day calendar times. initView starts three independent POST requests whose
 * success callbacks fill the fields and labels below. Picking a new range or new hours updates the
 * fields, then commit posts all seven values at once. The static range gates the week and calendar
 * rows. Those rows open other screens with request codes 101 and 102, and a RESULT_OK return
 * reloads the matching list.
 */
package com.garteno.doctor.ui.inspection;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.CommonTimeDataBean;
import com.garteno.doctor.entity.RiliTimeDataBean;
import com.garteno.doctor.entity.WeekTimeDataBean;
import com.garteno.doctor.utils.Utils;
import com.garteno.doctor.view.timeview.CustomStartEndDatePicker;
import com.garteno.doctor.view.timeview.CustomStartEndTimePicker;
import com.garbelio.library.base.BaseBean;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class TimeManagerActivity extends BaseTitleActivity {

    @BindView(R.id.ll_rili_time)
    LinearLayout llRiliTime;
    @BindView(R.id.ll_week_time)
    LinearLayout llWeekTime;
    @BindView(R.id.tv_date_0_time_am)
    TextView tvDate0TimeAm;
    @BindView(R.id.tv_date_0_time_pm)
    TextView tvDate0TimePm;
    @BindView(R.id.tv_week_time)
    TextView tvWeekTime;
    @BindView(R.id.tv_rili_time)
    TextView tvRiliTime;
    @BindView(R.id.tv_date_0)
    TextView tvDate0;
    /**
     * Static, so it outlives this instance; initView resets it so a range left from an earlier
     * screen cannot unlock the week and calendar rows before this screen's own load finishes.
     */
    public static String range;
    /**
     * These four defaults stay in use until the server sends both ends of a half-day or the user
     * picks one, and they are what commit sends otherwise.
     */
    private String amStartTime = "08:00";
    private String amEndTime = "11:30";
    private String pmStartTime = "13:00";
    private String pmEndTime = "17:30";
    /**
     * 设置的点周几时间
     */
    private ArrayList<WeekTimeDataBean.WeekTimeBean> weekTimes = new ArrayList<>();
    /**
     * Set once the week plan has loaded; until then the week row opens nothing, so an empty week
     * is never saved over the stored one.
     */
    private boolean weekLoaded;
    /**
     * 设置的每一天时间
     */
    private ArrayList<RiliTimeDataBean.RiliTimeBean> riliTimes = new ArrayList<>();
    /**
     * Written as "year-month-day" by either the load or the picker, always together with endDate;
     * commit sends nothing while this is empty.
     */
    private String startDate;
    private String endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_time_manager);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Cleared before any request starts, so range is set again only by getCommonTime or the
        // date picker.
        range = null;
        setBack();
        setTitle("就诊时间安排");
        // Uses request code 101, the same code as the week row, so a RESULT_OK from either week
        // screen reloads the week plan in onActivityResult.
        setRight("周安排管理", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipActForResult(WeekTimeManagerActivity.class, 101);
            }
        });
        // The three requests run independently and may finish in any order; each callback writes
        // only its own fields and labels.
        getCommonTime();
        getWeekTime();
        getRiliTime();
    }

    private void getCommonTime() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        // The only parameter is memberId from Utils.getUserId(); the result is parsed as
        // CommonTimeDataBean.
        HttpCall.post().setContext(mContext).setParams(params).setUrl("https://www.clinic-server.example/treatHeartFront/rest/doctor/default/date/detail.do").build().call(new HttpCallBack<CommonTimeDataBean>() {
            @Override
            public void successful(String response, int id, CommonTimeDataBean bean) {
                CommonTimeDataBean.CommonTimeBean commonTimeBean = bean.getData();
                if (commonTimeBean != null) {
                    // The range is taken only when both ends are non-empty, and it is stored as
                    // "<start>至<end>", the form the date picker later splits on 至.
                    if (!TextUtils.isEmpty(commonTimeBean.getStartDate()) && !TextUtils.isEmpty(commonTimeBean.getEndDate())) {
                        startDate = commonTimeBean.getStartDate();
                        endDate = commonTimeBean.getEndDate();
                        TimeManagerActivity.range = commonTimeBean.getStartDate() + "至" + commonTimeBean.getEndDate();
                        tvDate0.setText(commonTimeBean.getStartDate() + "至" + commonTimeBean.getEndDate());
                    }
                    // Each half-day pair is replaced only when both of its ends are present, so a
                    // half-filled pair keeps the defaults.
                    if (!TextUtils.isEmpty(commonTimeBean.getAmStartTime()) && !TextUtils.isEmpty(commonTimeBean.getAmEndTime())) {
                        amStartTime = commonTimeBean.getAmStartTime();
                        amEndTime = commonTimeBean.getAmEndTime();
                    }
                    if (!TextUtils.isEmpty(commonTimeBean.getPmStartTime()) && !TextUtils.isEmpty(commonTimeBean.getPmEndTime())) {
                        pmStartTime = commonTimeBean.getPmStartTime();
                        pmEndTime = commonTimeBean.getPmEndTime();
                    }
                    // Labels are written even when no times came back, showing the defaults as
                    // "08:00~11:30" and "13:00~17:30".
                    tvDate0TimeAm.setText(amStartTime + "~" + amEndTime);
                    tvDate0TimePm.setText(pmStartTime + "~" + pmEndTime);
                }
            }

            // Failures are ignored: the defaults stay, and range stays null, so the week and
            // calendar rows only show the toast.
            @Override
            public void defeated(CommonTimeDataBean bean, Exception e, int id) {
            }
        }, CommonTimeDataBean.class);
    }

    private void getWeekTime() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        HttpCall.post().setContext(mContext).setParams(params).setUrl("https://www.clinic-server.example/treatHeartFront/rest/doctor/week/date/list.do").build().call(new HttpCallBack<WeekTimeDataBean>() {
            @Override
            public void successful(String response, int id, WeekTimeDataBean bean) {
                List<WeekTimeDataBean.WeekTimeBean> data = bean.getData();
                String time = "";
                // A null or empty list leaves weekTimes with its earlier contents, while the label
                // below is set to "" and weekLoaded still becomes true.
                if (data != null && data.size() > 0) {
                    weekTimes.clear();
                    weekTimes.addAll(data);
                    String week;
                    for (int i = 0; i < weekTimes.size(); i++) {
                        week = "";
                        // Maps weekDay "1" through "7" to the labels for Monday through Sunday;
                        // any other value gives an empty label that is still joined into the text.
                        switch (weekTimes.get(i).getWeekDay()) {
                            case "1":
                                week = "周一";
                                break;
                            case "2":
                                week = "周二";
                                break;
                            case "3":
                                week = "周三";
                                break;
                            case "4":
                                week = "周四";
                                break;
                            case "5":
                                week = "周五";
                                break;
                            case "6":
                                week = "周六";
                                break;
                            case "7":
                                week = "周日";
                                break;
                        }

                        // A comma goes only between entries; for weekDays "1", "3" and "5" the
                        // text is "周一,周三,周五".
                        if (i == weekTimes.size() - 1) {
                            time += week;
                        } else {
                            time += week + ",";
                        }
                    }
                }
                tvWeekTime.setText(time);
                // Set only in the success path, so after a failed load the week row stays inert.
                weekLoaded = true;
            }

            @Override
            public void defeated(WeekTimeDataBean bean, Exception e, int id) {
            }
        }, WeekTimeDataBean.class);
    }

    private void getRiliTime() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        HttpCall.post().setContext(mContext).setParams(params).setUrl("https://www.clinic-server.example/treatHeartFront/rest/doctor/day/date/list.do").build().call(new HttpCallBack<RiliTimeDataBean>() {
            @Override
            public void successful(String response, int id, RiliTimeDataBean bean) {
                List<RiliTimeDataBean.RiliTimeBean> data = bean.getData();
                // Only a non-empty list replaces riliTimes and changes the label; otherwise the
                // label keeps its layout text.
                if (data != null && data.size() > 0) {
                    riliTimes.clear();
                    riliTimes.addAll(data);
                    tvRiliTime.setText("已设置时间，点击查看");
                }
            }

            @Override
            public void defeated(RiliTimeDataBean bean, Exception e, int id) {
            }
        }, RiliTimeDataBean.class);
    }

    @Override
    public void bindEvent() {

    }

    /**
     * 保存修改各个时间段
     */
    private void commit() {
        // Checking only startDate is enough here, because every place that sets it also sets
        // endDate.
        if (TextUtils.isEmpty(startDate)) {
            showToast("请选择有效日期区间");
        } else {
            // All seven values are sent every time, so editing only the hours also resends the
            // current range.
            HashMap<String, String> params = new HashMap<>();
            params.put("memberId", Utils.getUserId());
            params.put("startDate", startDate);
            params.put("endDate", endDate);
            params.put("amStartTime", amStartTime);
            params.put("amEndTime", amEndTime);
            params.put("pmStartTime", pmStartTime);
            params.put("pmEndTime", pmEndTime);
            // The response is ignored either way; the labels already show the new values whether
            // or not the save succeeds.
            HttpCall.post().setContext(mContext).setParams(params).setUrl("https://www.clinic-server.example/treatHeartFront/rest/doctor/default/date/add.do").build().call(new HttpCallBack<BaseBean>() {
                @Override
                public void successful(String response, int id, BaseBean bean) {

                }

                @Override
                public void defeated(BaseBean bean, Exception e, int id) {

                }
            }, BaseBean.class);
        }
    }

    @OnClick({R.id.ll_date_0, R.id.ll_date_0_time_am, R.id.ll_date_0_time_pm, R.id.ll_week_time, R.id.ll_rili_time})
    public void onViewClicked(View view) {
        // Shared by the week and calendar cases, each of which puts its own list under its own
        // key.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_date_0:
                CustomStartEndDatePicker customStartEndDatePicker = new CustomStartEndDatePicker(mContext);
                customStartEndDatePicker.setTitleText("选择日期有效区间");
                customStartEndDatePicker.setTextColor(getResources().getColor(R.color.colorPrimary));
                customStartEndDatePicker.setCancelTextColor(getResources().getColor(R.color.white));
                customStartEndDatePicker.setSubmitTextColor(getResources().getColor(R.color.white));
                customStartEndDatePicker.setTopLineColor(getResources().getColor(R.color.colorPrimary));
                customStartEndDatePicker.setDividerColor(getResources().getColor(R.color.colorPrimary));
                customStartEndDatePicker.setTopBackgroundColor(getResources().getColor(R.color.colorPrimary));

                //设置可选最大年份
                customStartEndDatePicker.setDateRangeEnd(DateUtils.getYear() + 10, 12, 31);
                // Together with the line above, this limits both the start and the end pickers to
                // the last day of the year ten years after the current one.
                customStartEndDatePicker.setEndDateRangeEnd(DateUtils.getYear() + 10, 12, 31);

                customStartEndDatePicker.setOnPickListener(new CustomStartEndDatePicker.OnPickListener() {
                    @Override
                    public void onPick(String startYear, String startMonth, String startDay, String endYear, String endMonth, String endDay) {
                        // Builds "Y1-M1-D1至Y2-M2-D2" from the picker's strings as given, then
                        // commits at once, so each pick is saved right away.
                        range = startYear + "-" + startMonth + "-" + startDay + "至" + endYear + "-" + endMonth + "-" + endDay;
                        tvDate0.setText(range);
                        startDate = startYear + "-" + startMonth + "-" + startDay;
                        endDate = endYear + "-" + endMonth + "-" + endDay;
                        commit();
                    }
                });

                // The picker starts from the current label: an empty label selects today for both
                // ends, otherwise the label's two halves around 至 are parsed.
                String time = tvDate0.getText().toString();
                if (TextUtils.isEmpty(time)) {
                    Calendar ca = Calendar.getInstance();
                    // Calendar.MONTH is zero-based, hence the +1 the picker needs for its month.
                    customStartEndDatePicker.setSelectedItem(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH) + 1, ca.get(Calendar.DATE));
                    customStartEndDatePicker.setSelectedItemEnd(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH) + 1, ca.get(Calendar.DATE));
                } else {
                    String[] times = time.split("至");
                    Calendar caStart = Calendar.getInstance();
                    caStart.setTime(DateUtils.parse(times[0], "yy-MM-dd"));
                    // Both ends are read back through Calendar, with the same +1 for the month.
                    customStartEndDatePicker.setSelectedItem(caStart.get(Calendar.YEAR), caStart.get(Calendar.MONTH) + 1, caStart.get(Calendar.DATE));
                    Calendar caEnd = Calendar.getInstance();
                    caEnd.setTime(DateUtils.parse(times[1], "yy-MM-dd"));
                    customStartEndDatePicker.setSelectedItemEnd(caEnd.get(Calendar.YEAR), caEnd.get(Calendar.MONTH) + 1, caEnd.get(Calendar.DATE));
                }
                customStartEndDatePicker.show();
                break;
            case R.id.ll_date_0_time_am:
                // AM and PM share pickTime; the constant decides which pair of fields the pick
                // overwrites.
                pickTime(CustomStartEndTimePicker.AM, tvDate0TimeAm);
                break;
            case R.id.ll_date_0_time_pm:
                pickTime(CustomStartEndTimePicker.PM, tvDate0TimePm);
                break;
            case R.id.ll_week_time:
                // The week row needs a range and a finished week load; before the load succeeds, a
                // tap does nothing and shows nothing.
                if (TextUtils.isEmpty(range)) {
                    showToast("请先选择有效时间段");
                } else if (weekLoaded) {
                    // Sends the current weekTimes as a serializable list, and the screen returns
                    // under request code 101.
                    bundle.putSerializable("weekTimes", weekTimes);
                    skipActForResult(WeekManagerActivity.class, bundle, 101);
                }
                break;
            case R.id.ll_rili_time:
                // The calendar row needs only a range, so riliTimes may still be empty if
                // getRiliTime has not finished.
                if (TextUtils.isEmpty(range)) {
                    showToast("请先选择有效时间段");
                } else {
                    bundle.putSerializable("riliTimes", riliTimes);
                    // Request code 102 ties the result back to getRiliTime in onActivityResult.
                    skipActForResult(PickDataTimeActivity.class, bundle, 102);
                }
                break;
        }
    }

    private void pickTime(final int type, final TextView textView) {
        // The picker is seeded with the label's current text, such as "08:00~11:30", and with the
        // half-day type.
        CustomStartEndTimePicker customStartEndTimePicker = new CustomStartEndTimePicker(mContext, textView.getText().toString().trim(), type);
        customStartEndTimePicker.setTitleText("请选择开始和结束时间");
        customStartEndTimePicker.setOnTimePickListener(new CustomStartEndTimePicker.OnTimePickListener() {
            @Override
            public void onTimePick(String startHour, String startMinute, String endHour, String endMinute) {
                // The picker's parts are joined as given: start "09","00" and end "12","00" give
                // "09:00~12:00", and the fields get "09:00" and "12:00".
                String time = startHour + ":" + startMinute + "~" + endHour + ":" + endMinute;
                textView.setText(time);
                // Any type other than AM is treated as PM.
                if (CustomStartEndTimePicker.AM == type) {
                    amStartTime = startHour + ":" + startMinute;
                    amEndTime = endHour + ":" + endMinute;
                } else {
                    pmStartTime = startHour + ":" + startMinute;
                    pmEndTime = endHour + ":" + endMinute;
                }
                // Saves immediately after each pick, sending the range and all four times.
                commit();
            }
        });
        customStartEndTimePicker.show();
    }

    /**
     * 接收回传结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload, so a cancelled child screen leaves the current data
        // and labels as they are.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            getRiliTime();
        }
        if (requestCode == 101 && resultCode == RESULT_OK) {
            getWeekTime();
        }
    }
}
