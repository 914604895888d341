/*
 * Screen for viewing and editing a weekly schedule of morning and afternoon time ranges for days 1
 * to 7. initView adds the save action and starts a POST that loads the member's stored week into
 * the fourteen slot text views. The user taps a slot to pick a range, or taps its close icon to
 * clear it. Saving reads the text views back rather than the loaded list. It turns each day with
 * at least one filled slot into a WeekTimeBean, posts the list as JSON, and closes the screen with
 * RESULT_OK on success.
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

public class WeekTimeManagerActivity extends BaseTitleActivity {
    /**
     * Slot text views, one morning and one afternoon view per day, with the day number in the id
     * suffix. Each holds either empty text or "start~end". That text is the only state that saving
     * reads.
     */
    @BindView(R.id.tv_1_am)
    TextView tv1Am;
    @BindView(R.id.tv_1_pm)
    TextView tv1Pm;
    @BindView(R.id.tv_2_am)
    TextView tv2Am;
    @BindView(R.id.tv_2_pm)
    TextView tv2Pm;
    @BindView(R.id.tv_3_am)
    TextView tv3Am;
    @BindView(R.id.tv_3_pm)
    TextView tv3Pm;
    @BindView(R.id.tv_4_am)
    TextView tv4Am;
    @BindView(R.id.tv_4_pm)
    TextView tv4Pm;
    @BindView(R.id.tv_5_am)
    TextView tv5Am;
    @BindView(R.id.tv_5_pm)
    TextView tv5Pm;
    @BindView(R.id.tv_6_am)
    TextView tv6Am;
    @BindView(R.id.tv_6_pm)
    TextView tv6Pm;
    @BindView(R.id.tv_7_am)
    TextView tv7Am;
    @BindView(R.id.tv_7_pm)
    TextView tv7Pm;
    /**
     * Close icons, one per slot. They are visible only while the matching slot shows a range, and
     * tapping one clears that slot.
     */
    @BindView(R.id.iv_am_close_1)
    ImageView ivAmClose1;
    @BindView(R.id.iv_am_close_2)
    ImageView ivAmClose2;
    @BindView(R.id.iv_am_close_3)
    ImageView ivAmClose3;
    @BindView(R.id.iv_am_close_4)
    ImageView ivAmClose4;
    @BindView(R.id.iv_am_close_5)
    ImageView ivAmClose5;
    @BindView(R.id.iv_am_close_6)
    ImageView ivAmClose6;
    @BindView(R.id.iv_am_close_7)
    ImageView ivAmClose7;
    @BindView(R.id.iv_pm_close_1)
    ImageView ivPmClose1;
    @BindView(R.id.iv_pm_close_2)
    ImageView ivPmClose2;
    @BindView(R.id.iv_pm_close_3)
    ImageView ivPmClose3;
    @BindView(R.id.iv_pm_close_4)
    ImageView ivPmClose4;
    @BindView(R.id.iv_pm_close_5)
    ImageView ivPmClose5;
    @BindView(R.id.iv_pm_close_6)
    ImageView ivPmClose6;
    @BindView(R.id.iv_pm_close_7)
    ImageView ivPmClose7;
    /**
     * The server's copy of the week, used only to fill the views. Edits never write back to it.
     */
    private ArrayList<WeekTimeDataBean.WeekTimeBean> weekTimes = new ArrayList<>();
    /**
     * Set once the week has loaded; until then saving does nothing, so a failed load never
     * overwrites the stored week with empty slots.
     */
    private boolean loaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_week_manager);
        // Binding must follow setContentView so the annotated fields resolve to views in the
        // inflated layout.
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        setTitle("周安排管理");
        setBack();
        // The save button calls commit, which returns early until the load below has succeeded.
        setRight("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        getWeekTime();
    }


    /**
     * 获取所有的 周安排
     */
    private void getWeekTime() {
        // The week is looked up by the current member's id, and the same key is sent again when
        // saving.
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl("https://www.doctor-service.example/treatHeartFront/rest/doctor/week/date/list.do").build().
                call(new HttpCallBack<WeekTimeDataBean>() {
                    @Override
                    public void successful(String json, int id, WeekTimeDataBean weekTimeDataBean) {

                        // The response may carry no data. Null and empty lists are both treated as
                        // a week with no slots.
                        List<WeekTimeDataBean.WeekTimeBean> data = weekTimeDataBean.getData();
                        String time = "";
                        // Clearing first means a repeated load replaces the list instead of
                        // appending duplicate days.
                        weekTimes.clear();
                        if (data != null && data.size() > 0) {
                            weekTimes.addAll(data);
                        }
                        for (int i = 0; i < weekTimes.size(); i++) {
                            String week = "";
                            String weekDay = weekTimes.get(i).getWeekDay();
                            switch (weekDay) {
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
                            if (i == weekTimes.size() - 1) {
                                time += week;
                            } else {
                                time += week + ",";

                            }
                        }
                        // Fills the views from weekTimes. Days absent from the response keep
                        // whatever their views already showed.
                        updateTime();
                        // Set even when the response held no days, so saving is then allowed and
                        // posts whatever the views contain.
                        loaded = true;
                    }

                    @Override
                    public void defeated(WeekTimeDataBean weekTimeDataBean, Exception e, int id) {

                    }
                }, WeekTimeDataBean.class);
    }

    /**
     * Routes each loaded day to its pair of views and icons by its weekDay code. Codes "1" to "7"
     * correspond to 周一 to 周日 in the load callback. Any other code matches no case and is ignored.
     */
    private void updateTime() {
        if (weekTimes != null && weekTimes.size() > 0) {
            for (int i = 0; i < weekTimes.size(); i++) {
                WeekTimeDataBean.WeekTimeBean weekTimeBean = weekTimes.get(i);
                // A switch on a String requires a non-null weekDay.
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
     * Each half of the day is handled on its own. A range needs both a start and an end. With
     * either missing, the close icon is hidden and the text view is left as it was.
     */
    private void setTimeToView(WeekTimeDataBean.WeekTimeBean weekTimeBean,
                               TextView am, TextView pm, ImageView amClose, ImageView pmClose) {
        if (TextUtils.isEmpty(weekTimeBean.getAmStartTime())
                || TextUtils.isEmpty(weekTimeBean.getAmEndTime())) {
            amClose.setVisibility(View.GONE);
        } else {
            // Writes the same "start~end" form that pickTime produces and addTimeBean splits. For
            // example, start "08:00" and end "12:00" become "08:00~12:00".
            am.setText(weekTimeBean.getAmStartTime() + "~" + weekTimeBean.getAmEndTime());
            amClose.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(weekTimeBean.getPmStartTime())
                || TextUtils.isEmpty(weekTimeBean.getPmEndTime())) {
            pmClose.setVisibility(View.GONE);
        } else {
            pm.setText(weekTimeBean.getPmStartTime() + "~" + weekTimeBean.getPmEndTime());
            pmClose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.iv_am_close_1, R.id.iv_am_close_2, R.id.iv_am_close_3, R.id.iv_am_close_4,
            R.id.iv_am_close_5, R.id.iv_am_close_6, R.id.iv_am_close_7,
            R.id.iv_pm_close_1, R.id.iv_pm_close_2, R.id.iv_pm_close_3, R.id.iv_pm_close_4,
            R.id.iv_pm_close_5, R.id.iv_pm_close_6, R.id.iv_pm_close_7,
            R.id.tv_1_am, R.id.tv_1_pm, R.id.tv_2_am, R.id.tv_2_pm, R.id.tv_3_am, R.id.tv_3_pm,
            R.id.tv_4_am, R.id.tv_4_pm, R.id.tv_5_am, R.id.tv_5_pm, R.id.tv_6_am, R.id.tv_6_pm, R.id.tv_7_am, R.id.tv_7_pm
    })
    public void onViewClicked(View view) {
        // There are two kinds of target. Close icons empty their slot's text, which makes
        // addTimeBean treat that half as unset on the next save. Slot text views open the picker
        // in the morning or afternoon mode.
        switch (view.getId()) {
            // Clearing changes only the view. The loaded weekTimes entry is left intact, but save
            // ignores it.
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
            // Each day's morning view opens the picker in AM mode and each afternoon view in PM
            // mode. The mode is passed straight to CustomStartEndTimePicker.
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
     * Opens a start and end time picker for one slot. On a pick, it writes the range into that
     * slot and shows its close icon. textView is final so the listener below can capture it.
     */
    private void pickTime(final TextView textView, int timeMode) {
        // The slot's current trimmed text, possibly empty, is handed to the picker along with the
        // mode, so a filled slot reopens with its existing range.
        CustomStartEndTimePicker picker = new CustomStartEndTimePicker(mContext, textView.getText().toString().trim(), timeMode);
        picker.setTitleText("请选择开始和结束时间");
        picker.setOnTimePickListener(new CustomStartEndTimePicker.OnTimePickListener() {
            @Override
            public void onTimePick(String startHour, String startMinute, String endHour, String endMinute) {
                // Hour and minute strings are joined as given. For example, "9", "00", "11", "30"
                // give "9:00~11:30". Only the single "~" matters to addTimeBean.
                String time = startHour + ":" + startMinute + "~" + endHour + ":" + endMinute;
                textView.setText(time);
                // The picked view's id selects which close icon to reveal. The id set mirrors the
                // text view cases in onViewClicked.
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
     * Sends the edited week as one JSON list in a single POST, keyed by member id.
     */
    private void commit() {
        if (!loaded) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        // The payload is built from the views at the moment of the click, not from weekTimes.
        params.put("json", getSelectJson());
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl("https://www.doctor-service.example/treatHeartFront/rest/doctor/week/date/add.do").build().
                call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String json, int id, BaseBean baseBean) {
                        // The caller learns of the save through RESULT_OK, and the screen then
                        // closes.
                        setResult(RESULT_OK);
                        finish();
                    }

                    // On failure the screen stays open and the edits remain in the views, so
                    // saving can be retried.
                    @Override
                    public void defeated(BaseBean baseBean, Exception e, int id) {

                    }
                }, BaseBean.class);
    }

    /**
     * 获取选择的周安排数据
     */
    private String getSelectJson() {
        // Days are visited in order 1 to 7, so the list is ordered by day. Days with both slots
        // empty are left out, and a fully cleared week yields an empty list.
        List<WeekTimeDataBean.WeekTimeBean> list = new ArrayList<>();
        addTimeBean("1", tv1Am, tv1Pm, list);
        addTimeBean("2", tv2Am, tv2Pm, list);
        addTimeBean("3", tv3Am, tv3Pm, list);
        addTimeBean("4", tv4Am, tv4Pm, list);
        addTimeBean("5", tv5Am, tv5Pm, list);
        addTimeBean("6", tv6Am, tv6Pm, list);
        addTimeBean("7", tv7Am, tv7Pm, list);
        // The list is serialized by the library JsonUtil and sent as the "json" parameter.
        return JsonUtil.toJson(list);
    }

    /**
     * 添加 周安排bean 对象
     *
     * @param weekDay 周几
     * @param amTv    上午TextView
     * @param pmTv    下午TextView
     * @param list    保存数据的集合
     */
    private void addTimeBean(String weekDay, TextView amTv, TextView pmTv, List<WeekTimeDataBean.WeekTimeBean> list) {
        // Trimming matches how pickTime reads the text, so whitespace-only text counts as empty.
        String amTime = amTv.getText().toString().trim();
        String pmTime = pmTv.getText().toString().trim();
        //上午或下午有时间
        if (!TextUtils.isEmpty(amTime) || !TextUtils.isEmpty(pmTime)) {
            // Unset halves are sent as empty strings, not omitted. A day with only an afternoon
            // range has an empty amStartTime and amEndTime.
            String amStartTime = "";
            String amEndTime = "";
            String pmStartTime = "";
            String pmEndTime = "";
            if (!TextUtils.isEmpty(amTime)) {
                // Any non-empty slot text must contain "~", or times[1] throws
                // ArrayIndexOutOfBoundsException. For example, "08:00~12:00" splits into "08:00"
                // and "12:00".
                String[] times = amTime.split("~");
                amStartTime = times[0];
                amEndTime = times[1];
            }
            if (!TextUtils.isEmpty(pmTime)) {
                String[] times = pmTime.split("~");
                pmStartTime = times[0];
                pmEndTime = times[1];
            }
            // The constructor's argument order is weekDay, morning start, morning end, afternoon
            // start, afternoon end.
            list.add(new WeekTimeDataBean.WeekTimeBean(weekDay,
                    amStartTime, amEndTime, pmStartTime, pmEndTime));
        }
    }
}
