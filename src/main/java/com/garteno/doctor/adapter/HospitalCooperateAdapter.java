/*
 * Binds hospital items into cooperation rows. Each row shows the hospital name, the project
 * content and the technology content, each after a fixed label, plus the logo that Glide loads.
 * Unlike HospitalAdapter, it fetches the TextViews first and sets them directly rather than
 * through holder.setText.
 */
package com.garteno.doctor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.HospitalDataBean;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class HospitalCooperateAdapter extends BaseRecylerAdapter<HospitalDataBean.HospitalBean> {

    public HospitalCooperateAdapter(Context context, List<HospitalDataBean.HospitalBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.getImageView(R.id.iv_hospital_img);
        TextView hospitalName = holder.getTextView(R.id.tv_hospital_name);
        TextView cooperateProject = holder.getTextView(R.id.tv_cooperate_project);
        TextView technicalIntroduction = holder.getTextView(R.id.tv_technical_introduction);

        // The same HospitalBean type that HospitalAdapter uses is read here, but this adapter
        // shows its project and technology fields instead of the address and doctor count.
        HospitalDataBean.HospitalBean hospitalCooperate = mDatas.get(position);


        hospitalName.setText(hospitalCooperate.getName());
        cooperateProject.setText("合作项目：" + hospitalCooperate.getProjectContent());
        technicalIntroduction.setText("技术简介：" + hospitalCooperate.getTechnologyContent());
        Glide.with(context).load(hospitalCooperate.getLogoUrl()).into(holder.getImageView(R.id.iv_hospital_img));

    }
}
