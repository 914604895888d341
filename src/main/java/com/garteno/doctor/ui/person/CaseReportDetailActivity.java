/*
 * Shows a single patient case report received as the Serializable intent extra "report". Its
 * creation date goes into a text view, and its images fill a vertical list with one row per URL.
 */
package com.garteno.doctor.ui.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.CaseReportImgAdapter;
import com.garteno.doctor.entity.PatientCaseReportListDataBean;
import com.garbelio.library.base.BaseTitleActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 患者病历详情
 */

public class CaseReportDetailActivity extends BaseTitleActivity {


    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    /**
     * This list is owned here and handed to the adapter, which shows one entry per image URL.
     */
    private List<String> list = new ArrayList<>();
    private CaseReportImgAdapter adapter;
    private PatientCaseReportListDataBean.PatientCaseReportBean report;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_case_report_detail);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("患者病历详情");
        setBack();
        report = (PatientCaseReportListDataBean.PatientCaseReportBean) getIntent().getExtras().getSerializable("report");
        // imageUrl holds comma-separated URLs; for example, "a.jpg,b.jpg" gives two rows. Trailing
        // empty pieces are dropped by split, while a string with no comma becomes a single entry.
        String[] imgs = report.getImageUrl().split(",");
        list.addAll(Arrays.asList(imgs));
        adapter=new CaseReportImgAdapter(mContext,list,R.layout.item_case_report_img);
        rcvImg.setLayoutManager(new LinearLayoutManager(mContext));
        rcvImg.setAdapter(adapter);
        tvTime.setText(report.getCreateDate());
    }

    @Override
    public void bindEvent() {

    }
}
