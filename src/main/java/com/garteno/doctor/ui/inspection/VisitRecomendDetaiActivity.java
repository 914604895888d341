package com.garteno.doctor.ui.inspection;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.PatientCaseReportAdapter;
import com.garteno.doctor.entity.PatientCaseReportListDataBean;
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

/**
 * @类说明:推荐就诊详情
 */
public class VisitRecomendDetaiActivity extends BaseTitleActivity implements View.OnClickListener {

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
    @BindView(R.id.rcv_reports)
    RecyclerView rcvReports;

    private TextView tv_collect;
    private String id;
    private List<PatientCaseReportListDataBean.PatientCaseReportBean> reports = new ArrayList<>();

    private CommonPopupWindow popWindow;
    private VisitDetailDataBean.VisitDetailBean detailBean;
    private PatientCaseReportAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_visit_detail);
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        id = getIntent().getExtras().getString("id");
        setTitle("患者就诊信息");
        setBack();
        setRightIv(R.drawable.add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopWindow();
            }
        });
        initPopWindow();
        tvCommit.setText("确认就诊");

        adapter = new PatientCaseReportAdapter(mContext, reports, R.layout.item_case_report);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle b = new Bundle();
                b.putSerializable("report", reports.get(position));
                skipAct(CaseReportDetailActivity.class, b);
            }
        });
        rcvReports.setLayoutManager(new LinearLayoutManager(mContext));
        rcvReports.setAdapter(adapter);
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("memberId", Utils.getUserId());
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl("https://www.treat-heart.example/treatHeartFront/rest/see/order/findDoctorDetail.do")
                .build()
                .call(new HttpCallBack<VisitDetailDataBean>() {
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

    private void updateView() {
        if (detailBean != null) {
            getPatientCaseReportList();
            tvName.setText("患者姓名: " + detailBean.getName());
            tvPhone.setText("联系电话: " + detailBean.getMobile());
            tvSex.setText("性别: " + (("1".equals(detailBean.getSex())) ? "男" : "女"));
            tvAge.setText("年龄: " + detailBean.getAge() + "岁");
            tvSymptom.setText(detailBean.getSymptom());
            tvTime4.setText(detailBean.getSeeDate());
            tvTuijian.setVisibility(View.VISIBLE);
            tvFeedBack.setVisibility(View.GONE);
            tvSureCure.setVisibility(View.GONE);
            tvCommit.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvCancel.setText("取消就诊");
            if ("0".equals(detailBean.getRecommendState())) {
                tvTuijian.setVisibility(View.GONE);
                tvSureCure.setText("确认接诊");
                tvSureCure.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                tvSureCure.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText("拒绝接诊");
            } else if ("2".equals(detailBean.getRecommendState())) {
                tvTuijian.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText("您已拒绝接诊");
            } else {
                switch (detailBean.getState()) {
                    case "0":
                        tvTuijian.setVisibility(View.GONE);
                        tvSureCure.setText("确认接诊");
                        tvSureCure.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        tvSureCure.setVisibility(View.VISIBLE);
                        tvCancel.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        if (isToday(detailBean.getSeeDate() + ":00")) {
                            tvCommit.setText("开始诊治");
                        } else {
                            tvCommit.setText("已确认接诊");
                        }
                        tvCommit.setVisibility(View.VISIBLE);
                        tvCancel.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        // 改善情况界面
                        tvFeedBack.setVisibility(View.VISIBLE);
                        break;
                }
            }

            if ("0".equals(detailBean.getIsRecommend())) {
                tvTuijian.setVisibility(View.GONE);
            } else {
                tvTuijian.setVisibility(View.VISIBLE);
            }
            Drawable drawable;
            if (Integer.parseInt(detailBean.getIsCount()) > 0) {
                drawable = getResources().getDrawable(R.drawable.like_green);
                tv_collect.setText("  取消收藏");
            } else {
                drawable = getResources().getDrawable(R.drawable.like_black);
                tv_collect.setText("  收藏");
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_collect.setCompoundDrawables(drawable, null, null, null);
        }
    }

    private void getPatientCaseReportList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberPatientId", detailBean.getMemberPatientId());
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl("https://www.treat-heart.example/treatHeartFront/rest/member/patient/medical/findPatientMedicalList.do")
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

    public boolean isToday(String seeDate) {
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);

        Calendar cal = Calendar.getInstance();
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

    @OnClick({R.id.tv_tuijian, R.id.tv_commit, R.id.tv_feed_back, R.id.tv_sure_cure, R.id.tv_cancel})
    public void onViewClicked(View view) {
        if (detailBean == null) return;
        Bundle b = new Bundle();
        switch (view.getId()) {
            case R.id.tv_tuijian:
                b.putString("type", "2");
                b.putString("orderId", id);
                skipAct(HospitalActivity.class, b);
                break;
            case R.id.tv_commit:
                String txt = tvCommit.getText().toString().trim();
                if (txt.equals("开始诊治")) {
                    beginTreat();
                }
                break;
            case R.id.tv_feed_back:
                b.putString("seeOrderId", id);
                skipAct(VisitFeedBackActivity.class, b);
                break;
            case R.id.tv_sure_cure:
                if ("0".equals(detailBean.getRecommendState())) {
                    auditRecommend("1");
                } else {
                    doctorSureCure();
                }
                break;
            case R.id.tv_cancel:
                if ("0".equals(detailBean.getRecommendState())) {
                    auditRecommend("2");
                } else if (!"2".equals(detailBean.getRecommendState())) {
                    // 取消预约
                    if ("0".equals(detailBean.getState())) {
                        SureDialog dialog = new SureDialog(mContext);
                        dialog.setMessage("是否确定取消预约");
                        dialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                doctorCancelApply();
                            }
                        });
                        dialog.show();
                    } else {
                        //取消就诊
                        b.putString("id", id);
                        skipAct(CancelVisitReqActivity.class, b);
                    }
                }
                break;
        }
    }

    private void auditRecommend(String recommendState) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("recommendState", recommendState);
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl("https://www.treat-heart.example/treatHeartFront/rest/see/order/auditRecommendDoctor.do")
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String response, int id, BaseBean bean) {
                        initData();
                    }

                    @Override
                    public void defeated(BaseBean bean, Exception e, int id) {

                    }
                }, BaseBean.class);
    }

    private void doctorSureCure() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl("https://www.treat-heart.example/treatHeartFront/rest/see/order/affirm.do")
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String response, int id, BaseBean bean) {
                        initData();
                    }

                    @Override
                    public void defeated(BaseBean bean, Exception e, int id) {

                    }
                }, BaseBean.class);
    }

    private void doctorCancelApply() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl("https://www.treat-heart.example/treatHeartFront/rest/see/order/doctorCancelApply.do")
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String response, int id, BaseBean bean) {
                        finish();
                    }

                    @Override
                    public void defeated(BaseBean bean, Exception e, int id) {

                    }
                }, BaseBean.class);
    }

    private void beginTreat() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl("https://www.treat-heart.example/treatHeartFront/rest/see/order/cure.do")
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String response, int id, BaseBean bean) {
                        initData();
                    }

                    @Override
                    public void defeated(BaseBean bean, Exception e, int id) {

                    }
                }, BaseBean.class);
    }

    /******************
     * 右上角popWindow
     ************************/
    private void initPopWindow() {
        View popView = LayoutInflater.from(mContext).inflate(
                R.layout.pop_collect, null);
        TextView tv_consult = (TextView) popView.findViewById(R.id.tv_consult);
        tv_collect = (TextView) popView.findViewById(R.id.tv_collect);
        TextView tv_share = (TextView) popView.findViewById(R.id.tv_share);
        tv_share.setVisibility(View.GONE);
        tv_consult.setOnClickListener(this);
        tv_collect.setOnClickListener(this);
        tv_share.setOnClickListener(this);

        popWindow = new CommonPopupWindow.Builder(mContext).setView(popView)
                .setWidthAndHeight(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(1f).setOutsideTouchable(true).create();
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mContext.getWindow()
                        .getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);

            }
        });
    }

    protected void showPopWindow() {
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 1.0f;
        mContext.getWindow().setAttributes(params);
        popWindow.showAsDropDown(ivRight, 0, 0);
    }

    private void share() {
    }

    @Override
    public void onClick(View view) {
        if (detailBean == null) return;
        switch (view.getId()) {
            case R.id.tv_consult:
                RongIM.getInstance().startPrivateChat(mContext, detailBean.getMemberId(), detailBean.getName());
                break;
            case R.id.tv_collect:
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

    private void collect(final boolean collect) {
        String url = "https://www.treat-heart.example/treatHeartFront/rest/member/collect/add.do";
        if (!collect) {
            url = "https://www.treat-heart.example/treatHeartFront/rest/member/collect/cancel.do";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("relevanceId", id);
        params.put("type", "6");
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl(url)
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String response, int id, BaseBean bean) {
                        Drawable drawable = getResources().getDrawable(R.drawable.like_black);
                        if (Integer.parseInt(detailBean.getIsCount()) > 0) {
                            detailBean.setIsCount("-1");
                            tv_collect.setText("  收藏");
                            showToast("取消收藏成功");
                        } else {
                            drawable = getResources().getDrawable(R.drawable.like_green);
                            detailBean.setIsCount("1");
                            tv_collect.setText("  取消收藏");
                            showToast("收藏成功");
                        }
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_collect.setCompoundDrawables(drawable, null, null, null);
                    }

                    @Override
                    public void defeated(BaseBean bean, Exception e, int id) {

                    }
                }, BaseBean.class);
    }
}
