/*
 * Shows the signed-in user's profile as an editable form and saves the changes back to the server.
 * Text fields are edited in place. Other values are chosen through option pickers, network-backed
 * lists, an image selector and child activities, and each choice stores an id in a field and
 * updates a label. The save action reads those shared fields in commit, which posts only the
 * non-empty ones. A hospital must be chosen before a department, and a college before a major.
 * Picking a new hospital clears the department, so the save check forces it to be chosen again.
 */
package com.garteno.doctor.ui.person;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.DepartDataBean;
import com.garteno.doctor.entity.GoodatListDataBean;
import com.garteno.doctor.entity.MajorDataBean;
import com.garteno.doctor.entity.ProfessionDataBean;
import com.garteno.doctor.entity.UserDataBean;
import com.garteno.doctor.utils.AddressPickTask;
import com.garteno.doctor.utils.Utils;
import com.garteno.doctor.view.timeview.Custom2ItemPicker;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseBean;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.constant.JumpConstant;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.util.VerifyUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

public class EditPersonActivity extends BaseTitleActivity {

    /**
     * Request code for the department list screen. onActivityResult compares against it to read
     * the two department ids and the display name; the skill list uses the literal 102 instead.
     */
    public static final int KESHI_CODE = 10101;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.ll_hospital)
    LinearLayout llHospital;
    @BindView(R.id.tv_part)
    TextView tvPart;
    @BindView(R.id.ll_part)
    LinearLayout llPart;
    @BindView(R.id.tv_zhicheng)
    TextView tvZhicheng;
    @BindView(R.id.ll_zhicheng)
    LinearLayout llZhicheng;
    @BindView(R.id.ll_erweima)
    LinearLayout llErweima;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.ll_major)
    LinearLayout llMajor;
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.ll_edu)
    LinearLayout llEdu;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.tv_goodat)
    TextView tvGoodat;
    @BindView(R.id.ll_goodat)
    LinearLayout llGoodat;
    @BindView(R.id.ll_school_root)
    LinearLayout llSchoolRoot;
    @BindView(R.id.ll_hospital_root)
    LinearLayout llHospitalRoot;
    /**
     * First-level departments from findKeshi. pickKeshi builds the left picker column from this
     * list, and onItemSelect indexes back into it by position.
     */
    private List<DepartDataBean.DepartBean> departs;
    /**
     * Second-level departments for the left entry selected most recently. Each getRightDatas
     * response replaces this list, and onItemSelect reads the right position against it.
     */
    private List<DepartDataBean.DepartBean> rightDeparts;
    private List<MajorDataBean.MajorBean> majorList;
    /**
     * Seeded from the stored user in initView, so the department screen opens without choosing a
     * hospital again. pickHospital overwrites it, and ll_part and findKeshi refuse to proceed
     * while it is empty.
     */
    private String hospitalId;
    private String positionalId;
    private String educationId;
    private List<ProfessionDataBean.ProfessionBean> professionBeans;
    /**
     * These ids stay null until a picker or a child screen sets them. commit sends each one only
     * when it is non-empty, so untouched fields are left out of the request.
     */
    private String medicalCollegeId;
    private String administrativeOneId;
    private String administrativeTwoId;
    private String majorId;
    /**
     * Set only by pickSex, as "1" or "2". initView displays the stored sex but does not copy it
     * here, so sex is sent only after the picker is used.
     */
    private String sex;
    /**
     * Local file path of the newly chosen image, not a URL. commit uploads it as a file part under
     * the same key.
     */
    private String headImgUrlPath;
    private String nickName;
    private String age;
    /**
     * Comma-joined ids of the skills returned from the skill list screen, for example "3,7".
     * getGoodatList only fills the label, so this stays null until a new selection comes back.
     */
    private String labelId;
    private String resume;
    private ArrayList<ProfessionDataBean.ProfessionBean> goodatList;
    private ArrayList<DepartDataBean.DepartBean> departList;
    private String departmentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_edit_person);
        ButterKnife.bind(this);
    }

    /**
     * Fills the form from the cached user and sets up the save action on the title bar.
     */
    @Override
    public void initView() {
        setTitle("个人信息");
        setBack();
        // Saving runs judge first, and commit runs only if judge returns true.
        setRight("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (judge())
                    commit();
            }
        });
        UserDataBean.UserBean user = Utils.getUser();
        etName.setText(user.getNickName());
        etAge.setText(user.getAge());
        tvPhone.setText(user.getMobile());
        // Only "1" is shown as male; any other value, including null, is shown as female. pickSex
        // uses the same encoding.
        tvSex.setText("1".equals(user.getSex()) ? "男" : "女");
        tvHospital.setText(user.getHiName());
        tvPart.setText(user.getAdministrativeName());
        tvZhicheng.setText(user.getPositionalName());
        tvSchool.setText(user.getHiName());
        tvMajor.setText(user.getMajorName());
        tvEdu.setText(user.getEducationName());
        Log.e("getUser","getUser "+Utils.getUser().getPositionalId());
        Log.e("getUser","getUser "+Utils.getUser().toString());
        Glide.with(mContext).load(user.getHeadImgUrlPath()).into(ivHead);

        // User type "3" shows the college, major and education rows and hides the hospital rows.
        // Every other type does the reverse.
        if ("3".equals(user.getType())) {//学校
            llSchoolRoot.setVisibility(View.VISIBLE);
            llHospitalRoot.setVisibility(View.GONE);
        } else {
            llSchoolRoot.setVisibility(View.GONE);
            llHospitalRoot.setVisibility(View.VISIBLE);

        }
        etInfo.setText(user.getResume());
        // Without this seed, tapping the department row would toast and stop even though a
        // hospital is already displayed.
        hospitalId=user.getHospitalId();
        //获取擅长
        getGoodatList();

    }

    /**
     * Blocks saving only when a hospital is shown and the department label is empty. An empty
     * hospital passes. After pickHospital clears tvPart, saving is refused until a department is
     * chosen.
     */
    private boolean judge() {
        String hos = tvHospital.getText().toString().trim();
        String keshi = tvPart.getText().toString().trim();
        if (!TextUtils.isEmpty(hos) && TextUtils.isEmpty(keshi)) {
            showToast("请选择科室");
            return false;
        }
        return true;
    }

    /**
     * Loads the member's saved skill labels and shows their short names joined with commas. It
     * does not set labelId.
     */
    private void getGoodatList(){
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        HttpCall.post().setContext(mContext).setParams(params).setUrl("https://www.doctor-service.example/treatHeartFront/rest/member/label/list.do").build().call(new HttpCallBack<GoodatListDataBean>() {
            @Override
            public void successful(String response, int id, GoodatListDataBean entity) {
                // A null or empty list leaves the label as it was.
                if (entity.getData() == null || entity.getData().isEmpty()) {
                } else {
                    List<GoodatListDataBean.DataBean> data = entity.getData();
                    StringBuilder sbName = new StringBuilder("");
                    // The last item gets no trailing comma, and items with an empty short name are
                    // skipped. For example, ["A","B"] gives "A,B".
                    for (int i = 0; i < data.size(); i++) {
                        if (i == data.size() - 1) {
                            if(!TextUtils.isEmpty(data.get(i).getShortZh())){
                                sbName.append(data.get(i).getShortZh());
                            }
                        } else {
                            if(!TextUtils.isEmpty(data.get(i).getShortZh())){
                                sbName.append(data.get(i).getShortZh()).append(",");
                            }
                        }
                    }
                    tvGoodat.setText(sbName.toString());
                }
            }

            @Override
            public void defeated(GoodatListDataBean entity, Exception e, int id) {

            }
        }, GoodatListDataBean.class);

    }

    /**
     * Reads the three free-text fields, then builds the request from them and the id fields set by
     * the pickers.
     */
    private void commit() {
        nickName = etName.getText().toString().trim();//姓名
        age = etAge.getText().toString().trim();//年龄
        resume = etInfo.getText().toString().trim();//简介


        HashMap<String, String> params = new HashMap<>();
        // The user id and the displayed phone number are always sent. Every other key is added
        // only when its value is non-empty.
        params.put("id", Utils.getUserId());
        params.put("mobile", tvPhone.getText().toString());
        if (!TextUtils.isEmpty(nickName))//姓名
            params.put("nickName", nickName);
        if (!TextUtils.isEmpty(hospitalId))//医院
            params.put("hospitalId", hospitalId);
        if (!TextUtils.isEmpty(administrativeOneId))//一级科室
            params.put("administrativeOneId", administrativeOneId);
        if (!TextUtils.isEmpty(administrativeTwoId))//二级科室
            params.put("administrativeTwoId", administrativeTwoId);
        if (!TextUtils.isEmpty(positionalId))//职称
            params.put("positionalId", positionalId);
        if (!TextUtils.isEmpty(medicalCollegeId))//学校
            params.put("medicalCollegeId", medicalCollegeId);
        if (!TextUtils.isEmpty(majorId))//专业
            params.put("majorId", majorId);
        if (!TextUtils.isEmpty(educationId))//学历
            params.put("educationId", educationId);
        if (!TextUtils.isEmpty(age))//年龄
            params.put("age", age);
        if (!TextUtils.isEmpty(sex))//性别
            params.put("sex", sex);
        if (!TextUtils.isEmpty(labelId))//擅长
            params.put("labelId", labelId);
        if (!TextUtils.isEmpty(resume))//简介
            params.put("resume", resume);
        // The file map stays empty unless a new head image was picked in this session.
        HashMap<String, File> fileMap = new HashMap<>();
        if (!TextUtils.isEmpty(headImgUrlPath))  {//头像
            fileMap.put("headImgUrlPath", new File(headImgUrlPath));
        }

        Log.e("params","params "+params);
        // Posts the fields with the optional file. Success closes the screen, and failure leaves
        // the form open with its values intact.
        HttpCall.post().setContext(this).setParams(params).setFile(fileMap).setUrl("https://www.doctor-service.example/treatHeartFront/rest/member/updateMember.do").build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successful(String response, int id, BaseBean entity) {
                finish();
            }

            @Override
            public void defeated(BaseBean entity, Exception e, int id) {

            }
        }, BaseBean.class);

    }

    /**
     * Attaches the emoji filter to the two typed fields that feed commit.
     */
    @Override
    public void bindEvent() {
        VerifyUtil.noEmoji(etName);
        VerifyUtil.noEmoji(etAge);
    }

    @OnClick({R.id.ll_part, R.id.ll_zhicheng, R.id.tv_sex, R.id.ll_hospital, R.id.ll_head, R.id.ll_phone, R.id.ll_school, R.id.ll_major, R.id.ll_goodat, R.id.ll_edu, 2131296681})
    public void onViewClicked(View view) {
        // Dispatches each bound row click to its picker or child screen.
        switch (view.getId()) {
            case R.id.tv_sex:
                pickSex();
                break;
            case R.id.ll_hospital:
                //选择医院
                pickHospital();
                break;
            case R.id.ll_phone:
                skipAct(ChangePhoneActivity.class);
                break;
            // Allows a single image with the camera shown. The chosen path comes back through
            // onActivityResult under REQUEST_IMAGE.
            case R.id.ll_head:
                MultiImageSelector.create(mContext)
                        .showCamera(true)
                        .count(1)
                        .single()
                        .multi()
                        .start(mContext, JumpConstant.REQUEST_IMAGE);
                break;
            // The department screen needs the hospital id in its bundle. It returns the chosen ids
            // under KESHI_CODE.
            case R.id.ll_part:
                if (TextUtils.isEmpty(hospitalId))
                    showToast("请先选择医院");
                else {
                    Bundle bundle = new Bundle();
                    bundle.putString("hospitalId", hospitalId);
                    skipActForResult(KeshiListActivity.class,bundle,KESHI_CODE);
                }
                break;
            // "0" loads the positional dictionary and "1" loads the education dictionary. The same
            // string later picks which label and id the selection fills.
            case R.id.ll_zhicheng:
                getEduOrZhicheng("0");
                break;
            case R.id.ll_school:
                getCollege();
                break;
            case R.id.ll_major:
                findMajorList();
                break;
            case R.id.ll_edu:
                getEduOrZhicheng("1");
                break;
            // The selected skills come back under request code 102.
            case R.id.ll_goodat:
                skipActForResult(GoodatListActivity.class, 102);
                break;

        }
    }

    /**
     * Lets the user pick a college through AddressPickTask. The picked id is kept for commit and
     * for loading the major list.
     */
    private void getCollege() {
        AddressPickTask task = new AddressPickTask(mContext, "1");
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {

            }

            @Override
            public void onPickResult(String name, String id) {
                medicalCollegeId = id;
                tvSchool.setText(name);
            }
        });
        task.execute();
    }

    /**
     * Lets the user pick a hospital through AddressPickTask.
     */
    private void pickHospital() {
        AddressPickTask task = new AddressPickTask(mContext);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {

            }

            @Override
            public void onPickResult(String name, String id) {
                //医院有更新，科室要重置
                hospitalId = id;
                tvHospital.setText(name);
                administrativeOneId="";
                administrativeTwoId="";
                tvPart.setText("");
            }
        });
        task.execute();

    }

    //获取专业列表
    private void findMajorList() {
        // Majors are listed per college, so the request needs medicalCollegeId.
        if (TextUtils.isEmpty(medicalCollegeId))
            showToast("请先选择医学院");
        else {
            HashMap<String, String> params = new HashMap<>();
            params.put("medicalCollegeId", medicalCollegeId);
            HttpCall.post().setContext(this).setParams(params).setUrl("https://www.doctor-service.example/treatHeartFront/rest/medical/college/major/list.do").build().call(new HttpCallBack<MajorDataBean>() {
                @Override
                public void successful(String response, int id, MajorDataBean entity) {
                    // The response is stored in majorList before pickMajor runs, because the
                    // picker callback maps the chosen index back to this list.
                    majorList = entity.getData();
                    pickMajor();
                }

                @Override
                public void defeated(MajorDataBean entity, Exception e, int id) {

                }
            }, MajorDataBean.class);
        }
    }

    //获取科室列表
    private void findKeshi() {
        // First-level departments are listed per hospital. The request key is spelled "hospitaId",
        // as written here.
        if (TextUtils.isEmpty(hospitalId))
            showToast("请先选择医院");
        else {
            HashMap<String, String> params = new HashMap<>();
            params.put("hospitaId", hospitalId);
            HttpCall.post().setContext(this).setParams(params).setUrl("https://www.doctor-service.example/treatHeartFront/rest/hospital/administrative/first/list.do").build().call(new HttpCallBack<DepartDataBean>() {
                @Override
                public void successful(String response, int id, DepartDataBean entity) {
                    departs = entity.getData();
                    pickKeshi();
                }

                @Override
                public void defeated(DepartDataBean entity, Exception e, int id) {

                }
            }, DepartDataBean.class);
        }
    }

    /**
     * Builds a two-column department picker. The left column comes from departs; the right column
     * is filled asynchronously by getRightDatas, first for entry 0 and again each time the left
     * selection changes.
     */
    public void pickKeshi() {
        if (departs == null || departs.size() <= 0) {
            showToast("没有可选科室");
            return;
        }
        List<String> leftList = new ArrayList<>();
        for (DepartDataBean.DepartBean depart : departs) {
            leftList.add(depart.getName());
        }


        final Custom2ItemPicker picker = new Custom2ItemPicker(this, leftList);
        picker.setOnItemSelectListener(new Custom2ItemPicker.OnItemSelectListener() {
            @Override
            public void onItemSelect(int leftPosi, String leftItem, int rightPosi, String rightItem) {
                tvPart.setText(leftItem +" "+ rightItem);
                // Positions map straight to the lists, so the right id comes from whichever
                // second-level list was loaded last.
                administrativeOneId = departs.get(leftPosi).getId();
                administrativeTwoId = rightDeparts.get(rightPosi).getId();
            }

            @Override
            public void onLeftItemSelect(int leftPosi, String leftItem) {
                getRightDatas(departs.get(leftPosi).getId(), picker);
            }
        });
        picker.show();
        // Loads the right column for the first left entry so it is populated when the picker
        // opens.
        getRightDatas(departs.get(0).getId(), picker);
    }

    /**
     * Fetches the second-level departments under one first-level id. It replaces rightDeparts and
     * pushes the names into the open picker.
     */
    private void getRightDatas(String hospitalAdministrativeFirstId, final Custom2ItemPicker picker) {

        HashMap<String, String> params = new HashMap<>();
        params.put("hospitalAdministrativeFirstId", hospitalAdministrativeFirstId);
        HttpCall.post().setContext(this).setParams(params).setUrl("https://www.doctor-service.example/treatHeartFront/rest/hospital/administrative/second/list.do").build().call(new HttpCallBack<DepartDataBean>() {
            @Override
            public void successful(String response, int id, DepartDataBean entity) {
                rightDeparts = entity.getData();
                List<String> rightList = new ArrayList<>();
                for (DepartDataBean.DepartBean depart : rightDeparts) {
                    rightList.add(depart.getName());
                }
                picker.setRightDatas(rightList);
            }

            @Override
            public void defeated(DepartDataBean entity, Exception e, int id) {

            }
        }, DepartDataBean.class);


    }

    /**
     * Any type other than "1" maps to "positional". Both modes share professionBeans, so the last
     * response decides what the picker shows.
     */
    private void getEduOrZhicheng(final String type) {
        String typeCode = "positional";
        if ("1".equals(type))
            typeCode = "education";
        HashMap<String, String> params = new HashMap<>();
        params.put("typeCode", typeCode);
        HttpCall.post().setContext(this).setParams(params).setUrl("https://www.doctor-service.example/treatHeartFront/rest/systemDictionary/list.do").build().call(new HttpCallBack<ProfessionDataBean>() {

            @Override
            public void successful(String response, int id, ProfessionDataBean entity) {
                professionBeans = entity.getData();
                pickProfessionOrEdu(type);
            }

            @Override
            public void defeated(ProfessionDataBean entity, Exception e, int id) {

            }
        }, ProfessionDataBean.class);

    }

    /**
     * Lists dictionary short names in response order, so the index the picker returns maps
     * straight back into professionBeans. An empty or null list shows a type-specific toast
     * instead of a picker.
     */
    public void pickProfessionOrEdu(final String type) {
        if (professionBeans == null || professionBeans.size() == 0) {
            if ("0".equals(type))
                showToast("没有可选职业");
            else
                showToast("没有可选学历");
            return;
        }
        List<String> names = new ArrayList<>();
        for (ProfessionDataBean.ProfessionBean professionBean : professionBeans) {
            names.add(professionBean.getShortZh());
        }

        OptionPicker picker = new OptionPicker(this, names);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0f);
        picker.setShadowColor(Color.parseColor("#16C0E3"), 40);
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(11);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Type "0" sets the professional title; any other type sets education.
                if ("0".equals(type)) {//职称
                    tvZhicheng.setText(item);
                    positionalId = professionBeans.get(index).getId();
                } else {
                    educationId = professionBeans.get(index).getId();
                    tvEdu.setText(item);
                }
            }
        });
        picker.show();

    }


    /**
     * Shows the majors from the last findMajorList response. The picked index maps back into
     * majorList to get majorId.
     */
    public void pickMajor() {
        if (majorList == null || majorList.size() == 0) {
            showToast("没有可选专业");
            return;
        }
        List<String> names = new ArrayList<>();
        for (MajorDataBean.MajorBean majorBean : majorList) {
            names.add(majorBean.getName());
        }

        OptionPicker picker = new OptionPicker(this, names);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0f);
        picker.setShadowColor(Color.parseColor("#16C0E3"), 40);
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(11);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                majorId = majorList.get(index).getId();
                tvMajor.setText(item);
            }
        });
        picker.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The three request codes are checked independently, and each one acts only on RESULT_OK.
        if (requestCode == JumpConstant.REQUEST_IMAGE && resultCode == RESULT_OK) {
            // The selector returns its paths under "select_result". Only the first path is kept
            // and previewed, and an empty list changes nothing.
            ArrayList<String> selectPaths = data.getStringArrayListExtra("select_result");
            if (selectPaths.size() > 0) {
                headImgUrlPath = selectPaths.get(0);
                Glide.with(mContext).load(headImgUrlPath).into(ivHead);
            }
        }
        //擅长选择返回
        if (requestCode == 102 && resultCode == RESULT_OK) {
            if (null != data) {
                // Ids and names are joined in the same order. For example, items with ids "3" and
                // "7" named "A" and "B" give labelId "3,7" and the label "A,B".
                goodatList = (ArrayList<ProfessionDataBean.ProfessionBean>) data.getExtras().getSerializable("goodatList");
                //擅长list拼接展示
                if (goodatList != null && goodatList.size() > 0) {
                    StringBuilder sb = new StringBuilder("");
                    StringBuilder sbLableIds = new StringBuilder("");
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
        if (requestCode == KESHI_CODE && resultCode == RESULT_OK) {
            if (null != data) {
                // A department chosen on the child screen overrides any earlier ids and sets the
                // label to the returned name.
                administrativeOneId = data.getExtras().getString("administrativeOneId");
                administrativeTwoId = data.getExtras().getString("administrativeTwoId");
                departmentName = data.getExtras().getString("departmentName");
                tvPart.setText(departmentName);
            }
        }
    }

    /**
     * Shows a two-option sex picker. Index 0 stores "1" and index 1 stores "2", matching the "1"
     * check in initView.
     */
    public void pickSex() {
        OptionPicker picker = new OptionPicker(this, new String[]{
                "男",
                "女"
        });
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0f);
        picker.setShadowColor(Color.parseColor("#16C0E3"), 40);
        picker.setCycleDisable(true);
        picker.setTextSize(11);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvSex.setText(item);
                if (index == 0)
                    sex = "1";
                else
                    sex = "2";
            }
        });
        picker.show();
    }


}
