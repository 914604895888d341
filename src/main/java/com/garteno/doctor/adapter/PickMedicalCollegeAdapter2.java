/*
 * Picker list over medical college beans, showing each college's name as the only text on a row.
 * No click handling is set in this class.
 */
package com.garteno.doctor.adapter;

import android.content.Context;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.MedicalCollegeDataBean;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class PickMedicalCollegeAdapter2 extends BaseRecylerAdapter<MedicalCollegeDataBean.MedicalCollegeBean> {

    public PickMedicalCollegeAdapter2(Context context, List<MedicalCollegeDataBean.MedicalCollegeBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_content, mDatas.get(position).getName());
    }
}
