/*
 * Adapter over PatientInform items. Its bind step looks up the hospital image, name, address and
 * team account views of each row but writes no data into them, so rows keep their layout defaults.
 */
package com.garteno.doctor.adapter;

import android.content.Context;

import com.garteno.doctor.R;
import com.garteno.doctor.bean.PatientInform;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class TodayVisitAdapter extends BaseRecylerAdapter<PatientInform> {

    /**
     * Holds the same list reference that the constructor passes to the base class.
     */
    private List<PatientInform> patientInforms;

    public TodayVisitAdapter(Context context, List<PatientInform> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.patientInforms = mDatas;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        holder.getImageView(R.id.iv_hospital_img);
        holder.getTextView(R.id.tv_hospital_name);
        holder.getTextView(R.id.tv_hospital_add);
        holder.getTextView(R.id.tv_team_account);
    }

}
