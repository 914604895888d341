/*
 * Collects a doctor's profile (name, hospital, two-level department, title, skills and an optional
 * resume) and posts it as one update to the member endpoint. The hospital comes from
 * AddressPickTask, and it must be chosen before the department lists can be fetched. The
 * department picker shows first-level departments on the left and reloads the right column from
 * the server each time a left entry is selected, so both columns share the departs and
 * rightDeparts fields. Skills come back from GoodatListActivity under request code 102 and are
 * joined into a comma-separated labelId. commit checks the fields in a fixed order and moves on to
 * GreetingActivity only after the server reports success.
 */
package com.garteno.doctor.ui.login;

import android.content.Intent;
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
import com.garteno.doctor.entity.DepartDataBean;
import com.garteno.doctor.entity.ProfessionDataBean;
import com.garteno.doctor.ui.person.GoodatListActivity;
import com.garteno.doctor.utils.AddressPickTask;
import com.garteno.doctor.utils.Utils;
import com.garteno.doctor.view.timeview.Custom2ItemPicker;
import com.garbelio.library.base.BaseBean;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.util.VerifyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditIdentityActivity extends BaseTitleActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.ll_hospital)
    LinearLayout llHospital;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.ll_keshi)
    LinearLayout llKeshi;
    @BindView(R.id.tv_zhicheng)
    TextView tvZhicheng;
    @BindView(R.id.ll_zhicheng)
    LinearLayout llZhicheng;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_goodat)
    TextView tvGoodat;
    @BindView(R.id.et_info)
    EditText etInfo;

    /**
     * Holds the dictionary entries from the latest fetch; the index the picker returns is used
     * directly as a position in this list.
     */
    private List<ProfessionDataBean.ProfessionBean> professionBeans;

    /**
     * The first- and second-level department ids are both set in one picker callback, but commit
     * checks only the first and sends the second as it is.
     */
    private String administrativeOneId;
    private String administrativeTwoId;
    /**
     * Gates both findKeshi and commit: neither proceeds while it is empty.
     */
    private String hospitalId;
    private String positionalId;
    /**
     * Comma-joined ids of the chosen skills, built in onActivityResult.
     */
    private String labelId;

    private List<DepartDataBean.DepartBean> departs;
    /**
     * Replaced on every left-column selection, so it always matches the right column the picker is
     * showing.
     */
    private List<DepartDataBean.DepartBean> rightDeparts;
    private ArrayList<ProfessionDataBean.ProfessionBean> goodatList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_edit_identity);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The "跳过" (skip) action opens MainActivity and closes this screen without sending
        // anything.
        setTitle("完善个人信息");
        setBack();
        setRight("跳过", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipAct(MainActivity.class);
                finish();
            }
        });
    }

    @Override
    public void bindEvent() {
        // Emoji are filtered out of both free-text fields as the user types.
        VerifyUtil.noEmoji(etName);
        VerifyUtil.noEmoji(etInfo);
    }

    @OnClick({R.id.ll_goodat, R.id.ll_hospital, R.id.ll_keshi, R.id.ll_zhicheng, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_hospital:
                // Address loading failures are silently ignored, so the hospital label simply
                // stays unchanged.
                AddressPickTask task = new AddressPickTask(mContext);
                task.setCallback(new AddressPickTask.Callback() {
                    @Override
                    public void onAddressInitFailed() {
                    }

                    @Override
                    public void onPickResult(String name, String id) {
                        // Choosing a new hospital does not reset any department picked earlier.
                        hospitalId = id;
                        tvHospital.setText(name);
                    }

                });
                task.execute();
                break;
            case R.id.ll_keshi://科室
                findKeshi();
                break;
            case R.id.ll_zhicheng://职称和学位都可以
                getEduOrZhicheng("positional");
                break;
            case R.id.tv_commit:
                commit();
                break;
            case R.id.ll_goodat:
                // The request code 102 must match the check in onActivityResult.
                skipActForResult(GoodatListActivity.class, 102);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && resultCode == RESULT_OK) {
            if (data != null) {
                // The extras key "goodatList" must match the key the skills screen uses when it
                // returns its result.
                goodatList = (ArrayList<ProfessionDataBean.ProfessionBean>) data.getExtras().getSerializable("goodatList");
                // A null or empty result leaves the previous labelId and label text in place.
                if (goodatList != null && goodatList.size() > 0) {
                    StringBuilder sb = new StringBuilder("");
                    StringBuilder sbLableIds = new StringBuilder("");
                    // The separator goes only between items: entries with shortZh A and B and ids
                    // 3 and 7 produce "A,B" and "3,7".
                    for (int i = 0; i < goodatList.size(); i++) {
                        if (i == goodatList.size() - 1) {
                            sb.append(goodatList.get(i).getShortZh());
                            sbLableIds.append(goodatList.get(i).getId());
                        } else {
                            sb.append(goodatList.get(i).getShortZh()).append(",");
                            sbLableIds.append(goodatList.get(i).getId()).append(",");
                        }
                    }
                    labelId = sbLableIds.toString();
                    tvGoodat.setText(sb.toString());
                }
            }
        }
    }

    /**
     * Checks name, hospital, department, title and skills in that order; the first one that is
     * missing shows a toast and nothing is sent.
     */
    private void commit() {
        String nickName = etName.getText().toString().trim();
        String resume = etInfo.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            showToast("请输入真实姓名");
        } else if (TextUtils.isEmpty(hospitalId)) {
            showToast("请选择医院");
        } else if (TextUtils.isEmpty(administrativeOneId)) {
            showToast("请选择科室");
        } else if (TextUtils.isEmpty(positionalId)) {
            showToast("请选择专业");
        } else if (TextUtils.isEmpty(labelId)) {
            showToast("请选择擅长技能");
        } else {
            HashMap<String, String> params = new HashMap<>();
            // The user id is read from Utils at submit time.
            params.put("id", Utils.getUserId());
            params.put("nickName", nickName);
            params.put("hospitalId", hospitalId);
            params.put("administrativeOneId", administrativeOneId);
            params.put("administrativeTwoId", administrativeTwoId);
            params.put("positionalId", positionalId);
            // The "type" value is taken from the launching intent's extras, so this screen has to
            // be started with that extra present.
            params.put("type", getIntent().getExtras().getString("type"));
            // The resume is optional and is left out of the request entirely when blank.
            if (!TextUtils.isEmpty(resume)) {
                params.put("resume", resume);
            }
            params.put("labelId", labelId);
            HttpCall.post()
                    .setContext(this)
                    .setParams(params)
                    .setUrl("https://www.clinic-portal.example/treatHeartFront/rest/member/updateMember.do")
                    .build()
                    .call(new HttpCallBack<BaseBean>() {
                        @Override
                        public void successful(String response, int id, BaseBean entity) {
                            // Only a successful response leaves this screen; on failure the
                            // callback does nothing and the user stays on the form.
                            skipAct(GreetingActivity.class);
                            finish();
                        }

                        @Override
                        public void defeated(BaseBean entity, Exception e, int id) {
                        }
                    }, BaseBean.class);
        }
    }

    //职称
    private void getEduOrZhicheng(String typeCode) {
        // Fetches dictionary entries for typeCode, stores them in professionBeans and then opens
        // the picker; every tap triggers a fresh fetch.
        HashMap<String, String> params = new HashMap<>();
        params.put("typeCode", typeCode);
        HttpCall.post()
                .setContext(this)
                .setParams(params)
                .setUrl("https://www.clinic-portal.example/treatHeartFront/rest/systemDictionary/list.do")
                .build()
                .call(new HttpCallBack<ProfessionDataBean>() {
                    @Override
                    public void successful(String response, int id, ProfessionDataBean entity) {
                        professionBeans = entity.getData();
                        pickZhicheng();
                    }

                    @Override
                    public void defeated(ProfessionDataBean entity, Exception e, int id) {
                    }
                }, ProfessionDataBean.class);
    }

    private void findKeshi() {
        if (TextUtils.isEmpty(hospitalId)) {
            showToast("请先选择医院");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("hospitaId", hospitalId);
            HttpCall.post()
                    .setContext(this)
                    .setParams(params)
                    .setUrl("https://www.clinic-portal.example/treatHeartFront/rest/hospital/administrative/first/list.do")
                    .build()
                    .call(new HttpCallBack<DepartDataBean>() {
                        @Override
                        public void successful(String response, int id, DepartDataBean entity) {
                            // The first-level list is replaced before the picker is built, so the
                            // picker positions line up with this list.
                            departs = entity.getData();
                            pickKeshi();
                        }

                        @Override
                        public void defeated(DepartDataBean entity, Exception e, int id) {

                        }
                    }, DepartDataBean.class);
        }
    }

    public void pickKeshi() {
        // Left-column names are added in list order, so a left position is also an index into
        // departs.
        if (departs != null && departs.size() > 0) {
            List<String> leftList = new ArrayList<>();
            for (DepartDataBean.DepartBean depart : departs) {
                leftList.add(depart.getName());
            }
            final Custom2ItemPicker picker = new Custom2ItemPicker(this, leftList);
            picker.setOnItemSelectListener(new Custom2ItemPicker.OnItemSelectListener() {
                @Override
                public void onItemSelect(int leftPosi, String leftItem, int rightPosi, String rightItem) {
                    tvKeshi.setText(leftItem + " " + rightItem);
                    // Both ids are looked up by position; rightPosi refers to rightDeparts as it
                    // was last loaded.
                    administrativeOneId = departs.get(leftPosi).getId();
                    administrativeTwoId = rightDeparts.get(rightPosi).getId();
                }

                @Override
                public void onLeftItemSelect(int leftPosi, String leftItem) {
                    // Each left selection starts a new fetch, and its result replaces the right
                    // column and rightDeparts.
                    getRightDatas(departs.get(leftPosi).getId(), picker);
                }
            });
            // The picker is shown before its right column has data; the fetch for the first
            // department fills it in asynchronously.
            picker.show();
            getRightDatas(departs.get(0).getId(), picker);
        } else {
            showToast("没有可选科室");
        }
    }

    /**
     * Loads the second-level departments under one first-level id and pushes their names into the
     * given picker.
     */
    private void getRightDatas(String hospitalAdministrativeFirstId, final Custom2ItemPicker picker) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hospitalAdministrativeFirstId", hospitalAdministrativeFirstId);
        HttpCall.post()
                .setContext(this)
                .setParams(params)
                .setUrl("https://www.clinic-portal.example/treatHeartFront/rest/hospital/administrative/second/list.do")
                .build()
                .call(new HttpCallBack<DepartDataBean>() {
                    @Override
                    public void successful(String response, int id, DepartDataBean entity) {
                        rightDeparts = entity.getData();
                        // Names are kept in the same order as rightDeparts so a right position
                        // maps back to its id.
                        List<String> rightList = new ArrayList<>();
                        for (DepartDataBean.DepartBean rightDepart : rightDeparts) {
                            rightList.add(rightDepart.getName());
                        }
                        picker.setRightDatas(rightList);
                    }

                    @Override
                    public void defeated(DepartDataBean entity, Exception e, int id) {

                    }
                }, DepartDataBean.class);
    }

    public void pickZhicheng() {
        // An empty or missing list shows a toast instead of an empty picker.
        if (professionBeans == null || professionBeans.size() == 0) {
            showToast("没有可选职业");
        } else {
            List<String> names = new ArrayList<>();
            // Labels use shortZh in list order, so the picked index maps straight back into
            // professionBeans.
            for (ProfessionDataBean.ProfessionBean professionBean : professionBeans) {
                names.add(professionBean.getShortZh());
            }
            OptionPicker picker = new OptionPicker(this, names);
            // Touching outside does not dismiss the picker, and cycling is disabled so the wheel
            // stops at both ends.
            picker.setCanceledOnTouchOutside(false);
            picker.setDividerRatio(0.0F);
            picker.setShadowColor(Color.parseColor("#16C0E3"), 40);
            // Preselects the second entry, index 1, rather than the first.
            picker.setSelectedIndex(1);
            picker.setCycleDisable(true);
            picker.setTextSize(11);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    tvZhicheng.setText(item);
                    // The id, not the displayed text, is what commit sends as positionalId.
                    positionalId = professionBeans.get(index).getId();
                }
            });
            picker.show();
        }
    }
}
