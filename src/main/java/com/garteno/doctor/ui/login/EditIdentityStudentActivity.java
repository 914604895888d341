/*
 * Collects a student's real name, medical college, major and education level, and posts them to
 * the member-update endpoint. Each row tap in onViewClicked opens a chooser. The college comes
 * from AddressPickTask, while majors and education levels are fetched from the server and shown in
 * an OptionPicker whose listener writes the chosen id into a field. Majors depend on the chosen
 * college, so a college must be picked first, and changing it clears the major. commit checks the
 * name and the three ids in order, sends them, then moves on to GreetingActivity.
 */
package com.garteno.doctor.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.garteno.doctor.MainActivity;
import com.garteno.doctor.R;
import com.garteno.doctor.entity.MajorDataBean;
import com.garteno.doctor.entity.ProfessionDataBean;
import com.garteno.doctor.utils.AddressPickTask;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.base.BaseBean;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.util.VerifyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditIdentityStudentActivity extends BaseTitleActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.ll_hospital)
    LinearLayout llHospital;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.ll_major)
    LinearLayout llMajor;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.ll_education)
    LinearLayout llEducation;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Id of the chosen college. It is null until a pick, and both commit and findMajorList require
     * it.
     */
    private String medicalCollegeId;
    /**
     * Id of the chosen major. It is reset to null whenever a different college is picked, so a
     * major from another college is never sent.
     */
    private String majorId;
    /**
     * Id of the chosen education level, taken from the dictionary entry at the picked index.
     */
    private String educationId;
    /**
     * Majors from the last fetch. The picker's index points into this list because the labels are
     * built from it in the same order.
     */
    private List<MajorDataBean.MajorBean> majorList;
    /**
     * Education entries from the last dictionary fetch, indexed the same way as the labels shown
     * in the picker.
     */
    private List<ProfessionDataBean.ProfessionBean> professionBeans;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_edit_identity_student);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("完善个人信息");
        setBack();
        // The right-hand action skips the form and opens MainActivity without sending anything.
        setRight("稍后填写", v -> skipAct(MainActivity.class));
    }

    @Override
    public void bindEvent() {
        VerifyUtil.noEmoji(etName);
    }


    @OnClick({R.id.ll_hospital, R.id.ll_major, R.id.ll_education, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_hospital:
                final AddressPickTask task = new AddressPickTask(mContext, "1");
                // The callback receives the picked college's display name and id.
                task.setCallback(new AddressPickTask.Callback() {
                    @Override
                    public void onPickResult(String name, String id) {
                        // Compare before overwriting. Picking a different college clears the
                        // major, since majors are listed per college. This also happens on the
                        // first pick, while the stored id is still null. Re-picking the same
                        // college keeps the major.
                        if (!id.equals(medicalCollegeId)) {
                            majorId = null;
                            tvMajor.setText("");
                        }
                        medicalCollegeId = id;
                        tvHospital.setText(name);
                    }

                    @Override
                    public void onAddressInitFailed() {

                    }
                });
                task.execute();
                break;
            case R.id.ll_major:
                findMajorList();
                break;
            case R.id.ll_education:
                // "education" is the dictionary type code that asks the server for education
                // levels.
                getEduOrZhicheng("education");
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    /**
     * 提交个人信息
     */
    private void commit() {
        String nickName = etName.getText().toString().trim();
        // Checks run in a fixed order and only the first failure is shown. For example, a filled
        // name with no college shows "请选择医学院" and nothing is sent.
        if (TextUtils.isEmpty(nickName)) {
            showToast("请输入真实姓名");
        } else if (TextUtils.isEmpty(medicalCollegeId)) {
            showToast("请选择医学院");
        } else if (TextUtils.isEmpty(majorId)) {
            showToast("请选择专业");
        } else if (TextUtils.isEmpty(educationId)) {
            showToast("请选择学历");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", Utils.getUserId());
            params.put("nickName", nickName);
            params.put("medicalCollegeId", medicalCollegeId);
            params.put("majorId", majorId);
            params.put("educationId", educationId);
            // Every submit from this screen sends type as the fixed value "3".
            params.put("type", "3");
            HttpCall.post()
                    .setContext(this)
                    .setParams(params)
                    .setUrl("https://www.api-host.example/treatHeartFront/rest/member/updateMember.do")
                    .build()
                    .call(new HttpCallBack<BaseBean>() {
                        @Override
                        public void successful(String resultStr, int id, BaseBean bean) {
                            // On success the greeting screen opens and this one finishes, so back
                            // does not return to the form.
                            skipAct(GreetingActivity.class);
                            finish();
                        }

                        @Override
                        public void defeated(BaseBean bean, Exception e, int id) {

                        }
                    }, BaseBean.class);
        }
    }

    /**
     * 获取专业数据
     */
    private void findMajorList() {
        // Majors are fetched per college, so without a college id no request is made and a prompt
        // is shown instead.
        if (TextUtils.isEmpty(medicalCollegeId)) {
            showToast("请先选择医学院");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("medicalCollegeId", medicalCollegeId);
            HttpCall.post()
                    .setContext(this)
                    .setParams(params)
                    .setUrl("https://www.api-host.example/treatHeartFront/rest/medical/college/major/list.do")
                    .build()
                    .call(new HttpCallBack<MajorDataBean>() {
                        @Override
                        public void successful(String resultStr, int id, MajorDataBean bean) {
                            // Each tap refetches, and the new list replaces the previous one
                            // before the picker opens.
                            majorList = bean.getData();
                            pickMajor();
                        }

                        @Override
                        public void defeated(MajorDataBean bean, Exception e, int id) {

                        }
                    }, MajorDataBean.class);
        }
    }

    /**
     * 得到 学历 职称信息
     *
     * @param typeCode 字典类型
     */
    private void getEduOrZhicheng(String typeCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("typeCode", typeCode);
        HttpCall.post()
                .setContext(this)
                .setParams(params)
                .setUrl("https://www.api-host.example/treatHeartFront/rest/systemDictionary/list.do")
                .build()
                .call(new HttpCallBack<ProfessionDataBean>() {
                    @Override
                    public void successful(String resultStr, int id, ProfessionDataBean bean) {
                        // Replaces the previous entries, then opens the picker.
                        professionBeans = bean.getData();
                        pickEducation();
                    }

                    @Override
                    public void defeated(ProfessionDataBean bean, Exception e, int id) {

                    }
                }, ProfessionDataBean.class);
    }

    /**
     * 选择 专业
     */
    public void pickMajor() {
        // A missing or empty list shows "没有可选专业" instead of opening an empty picker.
        if (majorList == null || majorList.size() == 0) {
            showToast("没有可选专业");
            return;
        }
        // Labels are added in list order, so the picked index maps straight back to majorList.
        List<String> strings = new ArrayList<>();
        for (MajorDataBean.MajorBean item : majorList) {
            strings.add(item.getName());
        }
        OptionPicker picker = new OptionPicker(this, strings);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(Color.parseColor("#16C0E3"), 40);
        // Preselects the second row, index 1.
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(11);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The index refers to the same position in majorList. For example, picking the
                // third label stores the id of majorList.get(2).
                majorId = majorList.get(index).getId();
                tvMajor.setText(item);
            }
        });
        picker.show();
    }

    /**
     * 选择 学历
     */
    public void pickEducation() {
        // A missing or empty list shows "没有可选学历" instead of opening the picker.
        if (professionBeans == null || professionBeans.size() == 0) {
            showToast("没有可选学历");
            return;
        }
        List<String> strings = new ArrayList<>();
        for (ProfessionDataBean.ProfessionBean item : professionBeans) {
            // Shows each entry's getShortZh text. On pick, the id is read from the same index.
            strings.add(item.getShortZh());
        }
        OptionPicker picker = new OptionPicker(this, strings);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(Color.parseColor("#16C0E3"), 40);
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(11);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                educationId = professionBeans.get(index).getId();
                tvEducation.setText(item);
            }
        });
        picker.show();
    }

}
