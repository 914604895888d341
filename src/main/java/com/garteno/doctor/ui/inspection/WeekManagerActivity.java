/*
 * Lets the user edit a weekly schedule of fourteen time slots, a morning and an afternoon range
 * for each of days 1 to 7, and save it to a server. Slots are first filled from the "weekTimes"
 * list in the launching intent's extras. Tapping a slot opens a start/end picker, and tapping its
 * close icon clears it. The Save action in the title bar turns the filled slots into JSON and
 * posts them with the current member id. The slot text views are the only store of the schedule: a
 * slot's value is its text in the form "start~end", and its close icon is shown while it has a
 * value.
 */
package com.garteno.doctor.ui.inspection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.WeekTimeDataBean;
import com.garteno.doctor.utils.Utils;
import com.garteno.doctor.view.timeview.CustomStartEndTimePicker;
import com.garbelio.library.base.BaseBean;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WeekManagerActivity extends BaseTitleActivity {

    /**
     * Fields come in groups of four per day, numbered 1 to 7: a morning text view, its close icon,
     * an afternoon text view and its close icon. Every method below picks views by that day
     * number, so a new slot needs a field, a case in each switch and an addTimeBean call.
     */
    @BindView(R.id.tv_1_am)
    TextView tv1Am;
    @BindView(R.id.iv_am_close_1)
    ImageView ivAmClose1;
    @BindView(R.id.tv_1_pm)
    TextView tv1Pm;
    @BindView(R.id.iv_pm_close_1)
    ImageView ivPmClose1;
    @BindView(R.id.tv_2_am)
    TextView tv2Am;
    @BindView(R.id.iv_am_close_2)
    ImageView ivAmClose2;
    @BindView(R.id.tv_2_pm)
    TextView tv2Pm;
    @BindView(R.id.iv_pm_close_2)
    ImageView ivPmClose2;
    @BindView(R.id.tv_3_am)
    TextView tv3Am;
    @BindView(R.id.iv_am_close_3)
    ImageView ivAmClose3;
    @BindView(R.id.tv_3_pm)
    TextView tv3Pm;
    @BindView(R.id.iv_pm_close_3)
    ImageView ivPmClose3;
    @BindView(R.id.tv_4_am)
    TextView tv4Am;
    @BindView(R.id.iv_am_close_4)
    ImageView ivAmClose4;
    @BindView(R.id.tv_4_pm)
    TextView tv4Pm;
    @BindView(R.id.iv_pm_close_4)
    ImageView ivPmClose4;
    @BindView(R.id.tv_5_am)
    TextView tv5Am;
    @BindView(R.id.iv_am_close_5)
    ImageView ivAmClose5;
    @BindView(R.id.tv_5_pm)
    TextView tv5Pm;
    @BindView(R.id.iv_pm_close_5)
    ImageView ivPmClose5;
    @BindView(R.id.tv_6_am)
    TextView tv6Am;
    @BindView(R.id.iv_am_close_6)
    ImageView ivAmClose6;
    @BindView(R.id.tv_6_pm)
    TextView tv6Pm;
    @BindView(R.id.iv_pm_close_6)
    ImageView ivPmClose6;
    @BindView(R.id.tv_7_am)
    TextView tv7Am;
    @BindView(R.id.iv_am_close_7)
    ImageView ivAmClose7;
    @BindView(R.id.tv_7_pm)
    TextView tv7Pm;
    @BindView(R.id.iv_pm_close_7)
    ImageView ivPmClose7;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_week_manager);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // the bound fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("周安排管理");
        setBack();
        // Saving happens only through this title-bar action, which calls commit with whatever the
        // slot text views show at that moment.
        setRight("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit();
            }
        });
        // The extras must hold the schedule list under the "weekTimes" key. A null or empty list
        // leaves every slot as the layout defines it.
        ArrayList<WeekTimeDataBean.WeekTimeBean> weekTimes = (ArrayList<WeekTimeDataBean.WeekTimeBean>) getIntent().getExtras().getSerializable("weekTimes");
        if (weekTimes != null && weekTimes.size() > 0) {
            for (int i = 0; i < weekTimes.size(); i++) {
                WeekTimeDataBean.WeekTimeBean weekTimeBean = weekTimes.get(i);
                // The day number is matched as the strings "1" to "7". An entry with any other
                // value is skipped. If two entries name the same day, the later one wins for each
                // half-day it has a complete range for.
                switch (weekTimeBean.getWeekDay()) {
                    case "1":
                        setTimeToView(weekTimeBean, tv1Am, tv1Pm, ivAmClose1, ivPmClose1);
                        break;
                    case "2":
                        setTimeToView(weekTimeBean, tv2Am, tv2Pm, ivAmClose2, ivPmClose2);
                        break;
                    case "3":
                        setTimeToView(weekTimeBean, tv3Am, tv3Pm, ivAmClose3, ivPmClose3);
                        break;
                    case "4":
                        setTimeToView(weekTimeBean, tv4Am, tv4Pm, ivAmClose4, ivPmClose4);
                        break;
                    case "5":
                        setTimeToView(weekTimeBean, tv5Am, tv5Pm, ivAmClose5, ivPmClose5);
                        break;
                    case "6":
                        setTimeToView(weekTimeBean, tv6Am, tv6Pm, ivAmClose6, ivPmClose6);
                        break;
                    case "7":
                        setTimeToView(weekTimeBean, tv7Am, tv7Pm, ivAmClose7, ivPmClose7);
                        break;
                }
            }
        }
    }

    /**
     * Fills one day's two slots from a bean. Each half-day is shown only when both its start and
     * end are non-empty. For example, a morning start "08:00" and end "11:30" become "08:00~11:30"
     * with the close icon visible. If either part is empty, the icon is hidden and the text view's
     * current text is left unchanged.
     */
    private void setTimeToView(WeekTimeDataBean.WeekTimeBean weekTimeBean, TextView tvAm, TextView tvPm, ImageView ivAm, ImageView ivPm) {
        if (!TextUtils.isEmpty(weekTimeBean.getAmStartTime()) && !TextUtils.isEmpty(weekTimeBean.getAmEndTime())) {
            tvAm.setText(weekTimeBean.getAmStartTime() + "~" + weekTimeBean.getAmEndTime());
            ivAm.setVisibility(View.VISIBLE);
        } else {
            ivAm.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(weekTimeBean.getPmStartTime()) && !TextUtils.isEmpty(weekTimeBean.getPmEndTime())) {
            tvPm.setText(weekTimeBean.getPmStartTime() + "~" + weekTimeBean.getPmEndTime());
            ivPm.setVisibility(View.VISIBLE);
        } else {
            ivPm.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the save request from two parameters: "memberId" from Utils.getUserId(), and "json"
     * holding the slot list from getSelectJson. The request is sent as a POST through HttpCall
     * with the activity context.
     */
    private void commit() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("json", getSelectJson());
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl("https://www.clinic.example/treatHeartFront/rest/doctor/week/date/add.do")
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String response, int id, BaseBean bean) {
                        // On success the caller receives RESULT_OK, so it can tell a save from a
                        // back press, and the screen closes. The failure callback does nothing, so
                        // the screen stays open with the user's edits intact.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void defeated(BaseBean bean, Exception e, int id) {

                    }
                }, BaseBean.class);
    }

    @Override
    public void bindEvent() {

    }

    /**
     * A single handler serves all 28 views. A close icon empties its slot's text and hides itself,
     * which drops that half-day from the next save. A slot's text view opens the picker in AM or
     * PM mode, following the row it belongs to.
     */
    @OnClick({R.id.iv_am_close_1, R.id.iv_am_close_2, R.id.iv_am_close_3, R.id.iv_am_close_4, R.id.iv_am_close_5, R.id.iv_am_close_6, R.id.iv_am_close_7, R.id.iv_pm_close_1, R.id.iv_pm_close_2, R.id.iv_pm_close_3, R.id.iv_pm_close_4, R.id.iv_pm_close_5, R.id.iv_pm_close_6, R.id.iv_pm_close_7, R.id.tv_1_am, R.id.tv_1_pm, R.id.tv_2_am, R.id.tv_2_pm, R.id.tv_3_am, R.id.tv_3_pm, R.id.tv_4_am, R.id.tv_4_pm, R.id.tv_5_am, R.id.tv_5_pm, R.id.tv_6_am, R.id.tv_6_pm, R.id.tv_7_am, R.id.tv_7_pm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_am_close_1:
                tv1Am.setText("");
                ivAmClose1.setVisibility(View.GONE);
                break;
            case R.id.iv_am_close_2:
                tv2Am.setText("");
                ivAmClose2.setVisibility(View.GONE);
                break;
            case R.id.iv_am_close_3:
                tv3Am.setText("");
                ivAmClose3.setVisibility(View.GONE);
                break;
            case R.id.iv_am_close_4:
                tv4Am.setText("");
                ivAmClose4.setVisibility(View.GONE);
                break;
            case R.id.iv_am_close_5:
                tv5Am.setText("");
                ivAmClose5.setVisibility(View.GONE);
                break;
            case R.id.iv_am_close_6:
                tv6Am.setText("");
                ivAmClose6.setVisibility(View.GONE);
                break;
            case R.id.iv_am_close_7:
                tv7Am.setText("");
                ivAmClose7.setVisibility(View.GONE);
                break;
            case R.id.iv_pm_close_1:
                tv1Pm.setText("");
                ivPmClose1.setVisibility(View.GONE);
                break;
            case R.id.iv_pm_close_2:
                tv2Pm.setText("");
                ivPmClose2.setVisibility(View.GONE);
                break;
            case R.id.iv_pm_close_3:
                tv3Pm.setText("");
                ivPmClose3.setVisibility(View.GONE);
                break;
            case R.id.iv_pm_close_4:
                tv4Pm.setText("");
                ivPmClose4.setVisibility(View.GONE);
                break;
            case R.id.iv_pm_close_5:
                tv5Pm.setText("");
                ivPmClose5.setVisibility(View.GONE);
                break;
            case R.id.iv_pm_close_6:
                tv6Pm.setText("");
                ivPmClose6.setVisibility(View.GONE);
                break;
            case R.id.iv_pm_close_7:
                tv7Pm.setText("");
                ivPmClose7.setVisibility(View.GONE);
                break;
            case R.id.tv_1_am:
                pickTime(tv1Am, CustomStartEndTimePicker.AM);
                break;
            case R.id.tv_1_pm:
                pickTime(tv1Pm, CustomStartEndTimePicker.PM);
                break;
            case R.id.tv_2_am:
                pickTime(tv2Am, CustomStartEndTimePicker.AM);
                break;
            case R.id.tv_2_pm:
                pickTime(tv2Pm, CustomStartEndTimePicker.PM);
                break;
            case R.id.tv_3_am:
                pickTime(tv3Am, CustomStartEndTimePicker.AM);
                break;
            case R.id.tv_3_pm:
                pickTime(tv3Pm, CustomStartEndTimePicker.PM);
                break;
            case R.id.tv_4_am:
                pickTime(tv4Am, CustomStartEndTimePicker.AM);
                break;
            case R.id.tv_4_pm:
                pickTime(tv4Pm, CustomStartEndTimePicker.PM);
                break;
            case R.id.tv_5_am:
                pickTime(tv5Am, CustomStartEndTimePicker.AM);
                break;
            case R.id.tv_5_pm:
                pickTime(tv5Pm, CustomStartEndTimePicker.PM);
                break;
            case R.id.tv_6_am:
                pickTime(tv6Am, CustomStartEndTimePicker.AM);
                break;
            case R.id.tv_6_pm:
                pickTime(tv6Pm, CustomStartEndTimePicker.PM);
                break;
            case R.id.tv_7_am:
                pickTime(tv7Am, CustomStartEndTimePicker.AM);
                break;
            case R.id.tv_7_pm:
                pickTime(tv7Pm, CustomStartEndTimePicker.PM);
                break;
        }

    }

    /**
     * Opens a start/end picker for one slot. The slot's current trimmed text and the AM/PM mode
     * are handed to the picker's constructor. Nothing changes unless the picker reports a choice
     * through the listener.
     */
    private void pickTime(final TextView textView, int timeMode) {
        CustomStartEndTimePicker picker=new CustomStartEndTimePicker(mContext,textView.getText().toString().trim(),timeMode);
        picker.setTitleText("请选择开始和结束时间");
        picker.setOnTimePickListener(new CustomStartEndTimePicker.OnTimePickListener() {
            @Override
            public void onTimePick(String startHour, String startMinute, String endHour, String endMinute) {
                // Joins the four parts into the same "start~end" form that addTimeBean later
                // splits. For example, "08", "30", "11" and "00" give "08:30~11:00".
                String time=startHour + ":" + startMinute + "~" + endHour + ":" + endMinute;
                textView.setText(time);
                // The close icon is found by the text view's id, because the listener only holds
                // the text view. Each text view id maps to the close icon in its own day and
                // half-day.
                switch (textView.getId()) {
                    case R.id.tv_1_am:
                        ivAmClose1.setVisibility(View.VISIBLE);
                        break;
                    case R.id.tv_1_pm:
                        ivPmClose1.setVisibility(View.VISIBLE);
                        break;
                    case R.id.tv_2_am:
                        ivAmClose2.setVisibility(View.VISIBLE);
                        break;
                    case R.id.tv_2_pm:
                        ivPmClose2.setVisibility(View.VISIBLE);
                        break;
                    case R.id.tv_3_am:
                        ivAmClose3.setVisibility(View.VISIBLE);
                        break;
                    case R.id.tv_3_pm:
                        ivPmClose3.setVisibility(View.VISIBLE);
                        break;
                    case R.id.tv_4_am:
                        ivAmClose4.setVisibility(View.VISIBLE);
                        break;
                    case R.id.tv_4_pm:
                        ivPmClose4.setVisibility(View.VISIBLE);
                        break;
                    case R.id.tv_5_am:
                        ivAmClose5.setVisibility(View.VISIBLE);
                        break;
                    case R.id.tv_5_pm:
                        ivPmClose5.setVisibility(View.VISIBLE);
                        break;
                    case R.id.tv_6_am:
                        ivAmClose6.setVisibility(View.VISIBLE);
                        break;
                    case R.id.tv_6_pm:
                        ivPmClose6.setVisibility(View.VISIBLE);
                        break;
                    case R.id.tv_7_am:
                        ivAmClose7.setVisibility(View.VISIBLE);
                        break;
                    case R.id.tv_7_pm:
                        ivPmClose7.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        picker.show();
    }

    /**
     * Collects the slots in day order 1 to 7 and serialises them with JsonUtil. Days with both
     * slots empty are left out, so the list can hold anywhere from zero to seven entries.
     */
    private String getSelectJson() {
        List<WeekTimeDataBean.WeekTimeBean> list = new ArrayList<>();
        addTimeBean("1", tv1Am, tv1Pm, list);
        addTimeBean("2", tv2Am, tv2Pm, list);
        addTimeBean("3", tv3Am, tv3Pm, list);
        addTimeBean("4", tv4Am, tv4Pm, list);
        addTimeBean("5", tv5Am, tv5Pm, list);
        addTimeBean("6", tv6Am, tv6Pm, list);
        addTimeBean("7", tv7Am, tv7Pm, list);

        return JsonUtil.toJson(list);
    }

    /**
     * Turns one day's two text views into a bean and appends it to the list, but only if at least
     * one slot has text. It relies on each non-empty slot holding "start~end". Both setTimeToView
     * and the picker callback write text in that form.
     */
    private void addTimeBean(String weekDay, TextView amTv, TextView pmTv, List<WeekTimeDataBean.WeekTimeBean> list) {
        String amTime = amTv.getText().toString().trim();
        String pmTime = pmTv.getText().toString().trim();
        if (!TextUtils.isEmpty(amTime) || !TextUtils.isEmpty(pmTime)) {
            String amStartTime = "";
            String amEndTime = "";
            String pmStartTime = "";
            String pmEndTime = "";
            if (!TextUtils.isEmpty(amTime)) {
                // Splitting on "~" gives the start at index 0 and the end at index 1. For example,
                // "08:30~11:00" gives "08:30" and "11:00".
                String[] times = amTime.split("~");
                amStartTime = times[0];
                amEndTime = times[1];
            }
            if (!TextUtils.isEmpty(pmTime)) {
                String[] times = pmTime.split("~");
                pmStartTime = times[0];
                pmEndTime = times[1];
            }
            // A half-day with no text is sent with empty start and end strings. For example, a day
            // with only an afternoon range of "14:00~17:00" gives the values "", "", "14:00" and
            // "17:00".
            list.add(new WeekTimeDataBean.WeekTimeBean(weekDay, amStartTime, amEndTime, pmStartTime, pmEndTime));
        }
    }

}
