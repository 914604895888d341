/*
 * Lists a patient's case reports, showing each report's creation date and its shortZh value.
 */
package com.garteno.doctor.adapter;

import android.content.Context;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.PatientCaseReportListDataBean;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class PatientCaseReportAdapter extends BaseRecylerAdapter<PatientCaseReportListDataBean.PatientCaseReportBean> {
    public PatientCaseReportAdapter(Context context, List<PatientCaseReportListDataBean.PatientCaseReportBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        PatientCaseReportListDataBean.PatientCaseReportBean entity = mDatas.get(position);
        // Both values are passed as received, so the date appears in whatever string form the bean
        // holds.
        holder.setText(R.id.tv_time, entity.getCreateDate());
        holder.setText(R.id.tv_name, entity.getShortZh());
    }
}
