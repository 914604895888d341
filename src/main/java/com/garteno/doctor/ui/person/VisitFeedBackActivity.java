/*
 * Collects a doctor's treatment feedback and posts it to the server: treatment stage, diagnosis,
 * medication notes, a medication start and end date, a growing list of medicine rows with dose
 * times, and picked photos. The photo list always ends with a Configs.Empty slot, and filling that
 * last slot appends a new one. Dates come from pickDate's picker into startDate and endDate. On
 * commit, judge() reads and checks the inputs and joins each medicine's times into its dateTime.
 * Only if judge() passes does commit() upload the fields, the medicine JSON and the compressed
 * photos, then open MainActivity and finish.
 */
package com.garteno.doctor.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.garteno.doctor.MainActivity;
import com.garteno.doctor.R;
import com.garteno.doctor.adapter.AddImgAdapter;
import com.garteno.doctor.adapter.SetTimeAdapter;
import com.garteno.doctor.base.Configs;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.base.BaseBean;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.constant.JumpConstant;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.util.DateUtils;
import com.garbelio.library.util.ImageCompressUtil;
import com.garbelio.library.util.JsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

public class VisitFeedBackActivity extends BaseTitleActivity {

    @BindView(R.id.et_doctor_name)
    EditText etDoctorName;
    @BindView(R.id.et_progress)
    EditText etProgress;
    @BindView(R.id.et_visit_info)
    EditText etVisitInfo;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_medichine_info)
    EditText etMedichineInfo;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.ll_time_start)
    LinearLayout llTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.ll_time_end)
    LinearLayout llTimeEnd;
    /**
     * Both adapters hold these same list objects, so edits here show only after the matching
     * notifyDataSetChanged call.
     */
    private List<TimeEntity> nameInfos = new ArrayList<>();
    private List<String> imgs = new ArrayList<>();
    private String seeOrderId, cureStage, diagnoseResult, pharmacyContent, startDate, endDate;

    private AddImgAdapter addImgAdapter;
    private BaseRecylerAdapter timeAdapter;
    /**
     * Index of the photo slot last tapped, kept so onActivityResult knows which slot the selected
     * image fills.
     */
    private int pickPosi = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_visit_feed_back);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("诊疗中");
        setBack();
        // Seeding one blank medicine row and one Configs.Empty photo slot makes each list start
        // with exactly one visible row.
        nameInfos.clear();
        imgs.clear();
        nameInfos.add(new TimeEntity());
        imgs.add(Configs.Empty);

        timeAdapter = new SetTimeAdapter(mContext, nameInfos, R.layout.item_set_time);
        rcv.setLayoutManager(new LinearLayoutManager(mContext));
        rcv.setAdapter(timeAdapter);


        addImgAdapter = new AddImgAdapter(mContext, imgs, R.layout.item_add_img);
        addImgAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The result comes back later in onActivityResult, so the tapped position must be
                // saved before the selector opens.
                pickPosi = position;
                MultiImageSelector.create(mContext)
                        .showCamera(true)
                        .count(1).single()
                        .multi().start(mContext, JumpConstant.REQUEST_IMAGE);
            }
        });
        rcvImg.setLayoutManager(new LinearLayoutManager(mContext));
        rcvImg.setAdapter(addImgAdapter);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful REQUEST_IMAGE result is handled; a cancelled pick leaves the slot as
        // it was.
        if (requestCode == JumpConstant.REQUEST_IMAGE && resultCode == RESULT_OK) {
            //获取返回的图片列表
            List<String> path = data.getStringArrayListExtra("select_result");
            if (path.size() > 0) {
                String headPath = path.get(0);
                // Example: imgs is [Empty], slot 0 is tapped and a.jpg picked, giving [a.jpg];
                // pickPosi 0 equals size-1, so Empty is appended, giving [a.jpg, Empty]. Replacing
                // an earlier filled slot does not grow the list.
                imgs.set(pickPosi, headPath);
                if (pickPosi == imgs.size() - 1) {
                    imgs.add(Configs.Empty);
                }
                addImgAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.iv_add, R.id.tv_commit, R.id.ll_time_start, R.id.ll_time_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // The new row starts blank and is checked later in judge().
                nameInfos.add(new TimeEntity());
                timeAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_commit:
                // judge() also stores the trimmed texts and each row's dateTime that commit()
                // sends, so it must run first.
                if (judge())
                    commit();
                break;
            case R.id.ll_time_start:
                // Any value other than "2" is treated by pickDate as the start date.
                pickDate("1");
                break;
            case R.id.ll_time_end:
                pickDate("2");
                break;
        }
    }

    private void commit() {
        HashMap<String, String> params = new HashMap<>();
        params.put("doctorId", Utils.getUserId());
        // The order id comes from the launching Intent's extras, which must contain "seeOrderId".
        params.put("seeOrderId", getIntent().getExtras().getString("seeOrderId"));
        params.put("cureStage", cureStage);
        params.put("diagnoseResult", diagnoseResult);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("pharmacyContent", pharmacyContent);
        // Serialized after judge() has set each row's comma-joined dateTime.
        params.put("medicineJson", JsonUtil.toJson(nameInfos));
        HashMap<String, File[]> imgFiles = new HashMap<>();

        // The array is one shorter than imgs, leaving out the trailing Empty slot; example: [a, b,
        // Empty] gives length 2 with files[0] and files[1] holding compressed copies of a and b.
        File[] files = new File[imgs.size() - 1];
        for (int i = 0; i < imgs.size(); i++) {
            if (!imgs.get(i).equals(Configs.Empty)) {
                files[i] = ImageCompressUtil.compressPic(mContext, new File(imgs.get(i)));
            }
        }
        imgFiles.put("imageUrl", files);

        HttpCall.post()
                .setContext(mContext).setParams(params).setFiles(imgFiles)
                .setUrl("https://www.api.example/treatHeartFront/rest/member/pharmacy/add.do")
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String response, int id, BaseBean baseBean) {
                        // On success the user is sent to MainActivity and this screen is closed.
                        skipAct(MainActivity.class);
                        finish();
                    }

                    @Override
                    public void defeated(BaseBean baseBean, Exception e, int id) {

                    }
                }, BaseBean.class);
    }

    /**
     * Checks in a fixed order: stage, diagnosis, start date, end date, medication notes, then each
     * medicine row's name and times. The first failure shows a toast and returns false. For each
     * row that passes, the times are joined with commas into dateTime; for example,
     * ["08:00","20:00"] becomes "08:00,20:00", and an empty times list gives "". Rows before a
     * failing row keep the dateTime already set.
     */
    private boolean judge() {
        cureStage = etProgress.getText().toString().trim();
        diagnoseResult = etVisitInfo.getText().toString().trim();
        pharmacyContent = etMedichineInfo.getText().toString().trim();
        if (TextUtils.isEmpty(cureStage)) {
            showToast("请输入治疗阶段");
            return false;
        }
        if (TextUtils.isEmpty(diagnoseResult)) {
            showToast("请输入诊疗结果");
            return false;
        }


        if (TextUtils.isEmpty(startDate)) {
            showToast("请设置用药开始时间");
            return false;
        }
        if (TextUtils.isEmpty(endDate)) {
            showToast("请设置用药结束时间");
            return false;
        }
        if (TextUtils.isEmpty(pharmacyContent)) {
            showToast("请输入用药说明");
            return false;
        } else {
            for (TimeEntity nameInof : nameInfos) {
                String name = nameInof.getMedicine();
                List<String> times = nameInof.getTimes();
                if (TextUtils.isEmpty(name)) {
                    showToast("药品名称不能为空");
                    return false;
                } else {
                    StringBuilder sb = new StringBuilder("");
                    for (int i = 0; i < times.size(); i++) {
                        if (TextUtils.isEmpty(times.get(i))) {
                            showToast("请完善用药时间");
                            return false;
                        } else {
                            if (i == 0) {
                                sb.append(times.get(i));
                            } else {
                                sb.append("," + times.get(i));
                            }
                        }
                    }
                    nameInof.setDateTime(sb.toString());
                }
            }
        }
        return true;
    }


    /**
     * Preselects the picker from the matching TextView's text parsed as "yy-MM-dd", or from the
     * current time if it is empty. The range ends on Dec 31 five years from now. The picked value
     * is stored as "year-month-day", and the hour and minute are dropped.
     */
    private void pickDate(final String type) {
        String time = tvTimeStart.getText().toString();
        if ("2".equals(type))
            time = tvTimeEnd.getText().toString();
        Calendar curCa = Calendar.getInstance();//当前时间
        if (!TextUtils.isEmpty(time))
            curCa.setTime(DateUtils.parse(time, "yy-MM-dd"));
        DateTimePicker picker = new DateTimePicker(mContext, 0, -1);
        picker.setTitleText("选择时间和日期");
        picker.setDateRangeEnd(Calendar.getInstance().get(Calendar.YEAR) + 5, 12, 31);
        picker.setTextColor(getResources().getColor(R.color.colorPrimary));
        picker.setCancelTextColor(getResources().getColor(R.color.white));
        picker.setSubmitTextColor(getResources().getColor(R.color.white));
        picker.setTopLineColor(getResources().getColor(R.color.colorPrimary));
        picker.setDividerColor(getResources().getColor(R.color.colorPrimary));
        picker.setTopBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // Calendar months run from zero, so 1 is added to give the picker a month from 1 to 12.
        picker.setSelectedItem(curCa.get(Calendar.YEAR),
                curCa.get(Calendar.MONTH) + 1,
                curCa.get(Calendar.DAY_OF_MONTH),
                curCa.get(Calendar.HOUR_OF_DAY),
                curCa.get(Calendar.MINUTE));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                if ("2".equals(type)) {
                    endDate = (year + "-" + month + "-" + day);
                    tvTimeEnd.setText(endDate);
                } else {
                    startDate = (year + "-" + month + "-" + day);
                    tvTimeStart.setText(startDate);
                }

            }
        });
        picker.show();
    }

    /**
     * One medicine row, sent as part of medicineJson. useCount defaults to "1". times holds one
     * entry per dose time, and dateTime is the comma-joined string built from it by judge().
     */
    public static class TimeEntity {

        /**
         * medicine : 药品名称
         * dosage : 药品用量
         * useCount : 服药次数
         * <p/>
         */

        private String medicine;
        private String dosage;
        private String useCount = "1";
        /*** dateTime: 字符串时间以逗号隔开*/
        private List<String> times = new ArrayList<>();
        private String dateTime;

        public String getMedicine() {
            return medicine;
        }

        public void setMedicine(String medicine) {
            this.medicine = medicine;
        }

        public String getDosage() {
            return dosage;
        }

        public void setDosage(String dosage) {
            this.dosage = dosage;
        }

        public String getUseCount() {
            return useCount;
        }

        public void setUseCount(String useCount) {
            this.useCount = useCount;
        }

        public List<String> getTimes() {
            return times;
        }

        public void setTimes(List<String> times) {
            this.times = times;
        }

        public String getDateTime() {

            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }
    }
}
