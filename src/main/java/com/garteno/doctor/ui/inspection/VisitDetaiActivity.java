/*
 * Shows the details of one visit order, whose id comes from the "id" intent extra, and offers the
 * doctor's actions on it. initData posts the order id and the current user id. Its success
 * callback stores the result in detailBean and calls updateView, which fills the patient fields,
 * loads the patient's case reports and picks which action buttons to show from the recommend and
 * order state. The affirm and cure requests reload the detail so the buttons are redrawn, while a
 * successful cancel closes the screen. A popup anchored to the title's right icon offers chat
 * through RongIM and a favourite toggle that tracks detailBean's isCount. The adapter and popup
 * views must exist before initData runs, because its callbacks write to both.
 */
package com.garteno.doctor.ui.inspection;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.PatientCaseReportAdapter;
import com.garteno.doctor.entity.PatientCaseReportListDataBean;
import com.garteno.doctor.entity.UserDataBean;
import com.garteno.doctor.entity.VisitDetailDataBean;
import com.garteno.doctor.ui.home.HospitalActivity;
import com.garteno.doctor.ui.person.CaseReportDetailActivity;
import com.garteno.doctor.ui.person.VisitFeedBackActivity;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.base.BaseBean;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.http.call.HttpCall;
import com.garbelio.library.http.call.HttpCallBack;
import com.garbelio.library.popwin.CommonPopupWindow;
import com.garbelio.library.util.DateUtils;
import com.garbelio.library.widget.dialog.SureDialog;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class VisitDetaiActivity extends BaseTitleActivity implements View.OnClickListener {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_symptom)
    TextView tvSymptom;
    @BindView(R.id.tv_time_4)
    TextView tvTime4;
    @BindView(R.id.tv_tuijian)
    TextView tvTuijian;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_feed_back)
    TextView tvFeedBack;
    @BindView(R.id.tv_sure_cure)
    TextView tvSureCure;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_recommend_to)
    TextView tvRecommendTo;
    @BindView(R.id.rcv_reports)
    RecyclerView rcvReports;

    /**
     * Latest order detail from the server, replaced on each successful load; it stays null until
     * the first load, and both click handlers return early while it is null.
     */
    private VisitDetailDataBean.VisitDetailBean detailBean;
    /**
     * Order id sent with every request; it stays null if the activity was started without extras.
     */
    private String id;
    /**
     * Shared with the adapter by reference, so it is refilled in place rather than reassigned.
     */
    private List<PatientCaseReportListDataBean.PatientCaseReportBean> reports = new ArrayList<>();
    private PatientCaseReportAdapter adapter;
    private CommonPopupWindow popView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_visit_detail);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Without extras, id remains null and is still sent as the "id" parameter.
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("id");
        }
        setTitle("患者就诊信息");
        setBack();
        // The add icon in the title bar opens the collect/consult popup.
        setRightIv(R.drawable.add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopWindow();
            }
        });
        initPopWindow();
        // Placeholder label; updateView hides this view until the order state is "1" and then sets
        // its final text.
        tvCommit.setText("已确认就诊");

        adapter = new PatientCaseReportAdapter(mContext, reports, R.layout.item_case_report);
        // position indexes reports directly, which works because the adapter was built on this
        // same list.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("report", reports.get(position));
                skipAct(CaseReportDetailActivity.class, bundle);
            }
        });
        rcvReports.setLayoutManager(new LinearLayoutManager(mContext));
        rcvReports.setAdapter(adapter);
        // Runs last so the adapter and the popup's tv_collect exist before updateView touches
        // them.
        initData();
    }

    /**
     * Fetches the order detail; on failure nothing changes, so the screen keeps its previous
     * state. doctorSureCure and beginTreat call this again to redraw after a state change.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("memberId", Utils.getUserId());
        HttpCall.post().setContext(mContext).setParams(params).setUrl("https://www.clinic-app.example/treatHeartFront/rest/see/order/findDoctorDetail.do").build().call(new HttpCallBack<VisitDetailDataBean>() {
            @Override
            public void successful(String response, int id, VisitDetailDataBean bean) {
                detailBean = bean.getData();
                updateView();
            }

            @Override
            public void defeated(VisitDetailDataBean bean, Exception e, int id) {

            }
        }, VisitDetailDataBean.class);

    }

    /**
     * Resets all action views first (only tvTuijian visible), then enables the ones for the
     * current case, so a reload never leaves buttons from an earlier state showing.
     */
    private void updateView() {
        if (detailBean != null) {
            // The case report list is refetched on every refresh because it depends on
            // memberPatientId from the detail.
            getPatientCaseReportList();
            tvName.setText("患者姓名: " + detailBean.getName());
            tvPhone.setText("联系电话: " + detailBean.getMobile());
            // Only "1" maps to 男 (male); any other value, including null, shows 女 (female).
            tvSex.setText("性别: " + ("1".equals(detailBean.getSex()) ? "男" : "女"));
            tvAge.setText("年龄: " + detailBean.getAge() + "岁");
            tvSymptom.setText(detailBean.getSymptom());
            tvTime4.setText(detailBean.getSeeDate());
            tvTuijian.setVisibility(View.VISIBLE);
            tvFeedBack.setVisibility(View.GONE);
            tvSureCure.setVisibility(View.GONE);
            tvCommit.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvRecommendTo.setVisibility(View.GONE);
            // Order recommended onward ("0") to a doctor other than the current user: only a
            // read-only cancel label is shown, and the recipient's name is loaded into
            // tvRecommendTo.
            if ("0".equals(detailBean.getRecommendState()) && !Utils.getUserId().equals(detailBean.getToRecommendDoctorId())) {
                tvTuijian.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText("已推荐给其他医生");
                getRecommendInfo(detailBean.getToRecommendDoctorId());
            } else {
                // 0待确认 1已确认就诊 2完成就诊
                switch (detailBean.getState()) {
                    // Pending order: the doctor can accept it (tv_sure_cure) or cancel it.
                    case "0":
                        tvTuijian.setVisibility(View.GONE);
                        tvSureCure.setText("确认接诊");
                        tvSureCure.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        tvSureCure.setVisibility(View.VISIBLE);
                        tvCancel.setVisibility(View.VISIBLE);
                        break;
                    // isToday gets seeDate with ":00" appended, so seeDate carries no seconds. The
                    // label becomes "开始诊治" only on the visit day, and onViewClicked reads that
                    // label to decide whether to start treatment.
                    case "1":
                        //就诊时间当天显示开始诊疗
                        if (isToday(detailBean.getSeeDate() + ":00")) {
                            tvCommit.setText("开始诊治");
                        } else {
                            tvCommit.setText("已确认接诊");
                        }
                        tvCommit.setVisibility(View.VISIBLE);
                        tvCancel.setVisibility(View.VISIBLE);
                        break;
                    // Finished visit: only feedback is offered, and tvCancel stays hidden.
                    case "2":
                        tvFeedBack.setVisibility(View.VISIBLE);
                        break;
                }
            }
            // Applied after both branches above, so isRecommend alone decides tvTuijian's final
            // visibility. For example, state "0" hides it in the switch, but any isRecommend other
            // than "0" shows it again.
            if ("0".equals(detailBean.getIsRecommend())) {
                tvTuijian.setVisibility(View.GONE);
            } else {
                tvTuijian.setVisibility(View.VISIBLE);
            }

            Drawable drawable1 = getResources().getDrawable(R.drawable.like_black);
            // isCount above zero means already favourited: green icon and a cancel label; zero or
            // below shows the black icon.
            if (Integer.parseInt(detailBean.getIsCount()) > 0) {
                drawable1 = getResources().getDrawable(R.drawable.like_green);
                tv_collect.setText("  取消收藏");
            } else {
                tv_collect.setText("  收藏");
            }
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // first or the icon is not shown.
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tv_collect.setCompoundDrawables(drawable1, null, null, null);


        }
    }

    /**
     * Looks up the doctor the order was recommended to, passing that doctor's id as both "id" and
     * "memberId", and shows their nickname once the reply arrives.
     */
    private void getRecommendInfo(String toRecommendDoctorId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", toRecommendDoctorId);
        params.put("memberId", toRecommendDoctorId);
        HttpCall.post().setContext(mContext).setUnShowToast().setParams(params).setUrl("https://www.clinic-app.example/treatHeartFront/rest/member/findMember.do").build().call(new HttpCallBack<UserDataBean>() {
            @Override
            public void successful(String response, int id, UserDataBean bean) {
                UserDataBean.UserBean user = bean.getData();
                tvRecommendTo.setVisibility(View.VISIBLE);
                tvRecommendTo.setText("就诊订单已推荐给：" + user.getNickName());

            }

            @Override
            public void defeated(UserDataBean bean, Exception e, int id) {

            }
        }, UserDataBean.class);
    }

    /**
     * Loads the case reports for the order's memberPatientId and swaps them into the shared list
     * before notifying the adapter.
     */
    private void getPatientCaseReportList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberPatientId", detailBean.getMemberPatientId());
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl("https://www.clinic-app.example/treatHeartFront/rest/member/patient/medical/findPatientMedicalList.do")
                .build()
                .call(new HttpCallBack<PatientCaseReportListDataBean>() {
                    @Override
                    public void successful(String response, int id, PatientCaseReportListDataBean bean) {
                        List<PatientCaseReportListDataBean.PatientCaseReportBean> reportBeans = bean.getData();
                        reports.clear();
                        reports.addAll(reportBeans);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(PatientCaseReportListDataBean bean, Exception e, int id) {

                    }
                }, PatientCaseReportListDataBean.class);
    }

    /**
     * 判断是否是当天
     */
    public boolean isToday(String seeDate) {
        // "Today" means the same year and day-of-year as the device clock in the default time
        // zone. The year check matters: the same day-of-year in a different year gives diffDay 0
        // but still returns false.
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);

        Calendar cal = Calendar.getInstance();
        // The parse format is whatever DateUtils.parse expects; updateView passes seeDate + ":00".
        Date date = DateUtils.parse(seeDate);
        cal.setTime(date);

        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffDay = cal.get(Calendar.DAY_OF_YEAR)
                    - pre.get(Calendar.DAY_OF_YEAR);

            if (diffDay == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.ll_test, R.id.tv_cancel, R.id.tv_tuijian, R.id.tv_sure_cure, R.id.tv_commit, R.id.tv_feed_back})
    public void onViewClicked(View view) {
        // Ignores every click until the first detail load has succeeded.
        if (detailBean == null) return;
        // One bundle is shared by all cases, and each case fills only the keys its target screen
        // reads.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_test:
                bundle.putSerializable("patientId", detailBean.getMemberPatientId());
                bundle.putSerializable("patientName", detailBean.getName());
                bundle.putSerializable("patientSex", detailBean.getSex());
                skipAct(MyTestActivity.class, bundle);
                break;
            case R.id.tv_cancel:
                //被推荐方无权取消
                if ("0".equals(detailBean.getRecommendState()) && !Utils.getUserId().equals(detailBean.getToRecommendDoctorId())) {
                    return;
                }
                //待确认状态
                if ("0".equals(detailBean.getState())) {
                    final SureDialog dialog = new SureDialog(mContext);
                    dialog.setMessage("是否确定取消预约");
                    dialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            doctorCancelApply();
                        }
                    });
                    dialog.show();
                } else {
                    bundle.putString("id", id);
                    skipAct(CancelVisitReqActivity.class, bundle);
                }
                break;
            case R.id.tv_tuijian:
                // Opens hospital selection with type "2" and this order as orderId, which starts
                // recommending the order onward.
                bundle.putString("type", "2");
                bundle.putString("orderId", id);
                skipAct(HospitalActivity.class, bundle);
                break;
            case R.id.tv_sure_cure:
                doctorSureCure();
                break;
            case R.id.tv_commit:
                //开始诊疗
                if (tvCommit.getText().toString().trim().equals("开始诊治")) {
                    beginTreat();
                }
                break;
            case R.id.tv_feed_back:
                bundle.putString("seeOrderId", id);
                skipAct(VisitFeedBackActivity.class, bundle);
                break;
        }
    }

    //确认接诊
    private void doctorSureCure() {
        // Accepts the pending order, then reloads through initData so updateView switches the
        // buttons to the state-"1" layout.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpCall.post().setContext(mContext).setParams(params).setUrl("https://www.clinic-app.example/treatHeartFront/rest/see/order/affirm.do").build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successful(String response, int id, BaseBean bean) {
                initData();
            }

            @Override
            public void defeated(BaseBean bean, Exception e, int id) {

            }
        }, BaseBean.class);
    }

    //医生取消就诊申请
    private void doctorCancelApply() {
        // Cancels the order; on success the activity finishes instead of reloading.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpCall.post().setContext(mContext).setParams(params).setUrl("https://www.clinic-app.example/treatHeartFront/rest/see/order/doctorCancelApply.do").build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successful(String response, int id, BaseBean bean) {
                finish();
            }

            @Override
            public void defeated(BaseBean bean, Exception e, int id) {

            }
        }, BaseBean.class);
    }

    //开始治疗
    private void beginTreat() {
        // Starts treatment for the order, then reloads so the buttons follow the new state.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpCall.post().setContext(mContext).setParams(params).setUrl("https://www.clinic-app.example/treatHeartFront/rest/see/order/cure.do").build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successful(String response, int id, BaseBean bean) {
                initData();
            }

            @Override
            public void defeated(BaseBean bean, Exception e, int id) {

            }
        }, BaseBean.class);
    }

    //收藏等popwindow
    private View popView;
    /**
     * tv_collect is written both by updateView and by collect's callback, so its label and icon
     * always follow detailBean's isCount.
     */
    private TextView tv_consult, tv_collect, tv_share;

    private void initPopWindow() {
        // Inflated without a parent; the popup supplies the window it is shown in.
        popView = LayoutInflater.from(mContext).inflate(R.layout.pop_collect, null);
        tv_consult = (TextView) popView.findViewById(R.id.tv_consult);
        tv_collect = (TextView) popView.findViewById(R.id.tv_collect);
        tv_share = (TextView) popView.findViewById(R.id.tv_share);
        // The share entry is hidden, so only consult and collect are reachable.
        tv_share.setVisibility(View.GONE);
        tv_consult.setOnClickListener(this);
        tv_collect.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        // Wraps its content and closes when the user touches outside it.
        popView1 = new CommonPopupWindow.Builder(mContext)
                .setView(popView)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(1f)
                .setOutsideTouchable(true)
                .create();
        // Resets the activity window's alpha to fully opaque whenever the popup closes.
        popView1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });

    }

    /**
     * Shown under ivRight, the title bar's right icon set in initView.
     */
    protected void showPopWindow() {
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 1.0f;
        mContext.getWindow().setAttributes(params);
        popView1.showAsDropDown(ivRight, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Handles clicks from the popup's entries and, like onViewClicked, does nothing before the
        // detail has loaded.
        if (detailBean == null) return;
        switch (v.getId()) {
            case R.id.tv_consult:
                // Opens a RongIM private chat with the order's member, using the patient name as
                // the title.
                RongIM.getInstance().startPrivateChat(mContext, detailBean.getMemberId(), detailBean.getName());
                break;
            case R.id.tv_collect:
                // The current isCount picks the request: above zero removes the favourite,
                // otherwise one is added.
                if (Integer.parseInt(detailBean.getIsCount()) > 0) {
                    collect(false);
                } else {
                    collect(true);
                }
                break;
            case R.id.tv_share:
                share();
                break;
        }

    }

    /**
     * Adds or removes a favourite of type "6" for this order (relevanceId) under the current user.
     * It toggles the state locally instead of reloading the detail.
     */
    private void collect(final boolean collect) {
        String url = "https://www.clinic-app.example/treatHeartFront/rest/member/collect/add.do";
        if (!collect)
            url = "https://www.clinic-app.example/treatHeartFront/rest/member/collect/cancel.do";
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("relevanceId", id);
        params.put("type", "6");
        HttpCall.post().setContext(mContext).setParams(params).setUrl(url).build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successful(String response, int id, BaseBean bean) {
                Drawable drawable1 = getResources().getDrawable(R.drawable.like_black);
                // isCount is read again when the reply arrives and set to "1" or "-1". A later
                // click therefore sends the opposite request without a refetch, and "-1" keeps the
                // parseInt check at or below zero.
                if (Integer.parseInt(detailBean.getIsCount()) > 0) {
                    detailBean.setIsCount("-1");
                    tv_collect.setText("  收藏");
                    showToast("取消收藏成功");
                } else {
                    drawable1 = getResources().getDrawable(R.drawable.like_green);
                    detailBean.setIsCount("1");
                    tv_collect.setText("  取消收藏");
                    showToast("收藏成功");
                }
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tv_collect.setCompoundDrawables(drawable1, null, null, null);

            }

            @Override
            public void defeated(BaseBean bean, Exception e, int id) {

            }
        }, BaseBean.class);
    }

    private void share() {

    }


}
