/*
 * Lists doctors, with an avatar that Glide loads from headImgUrlPath, the nickname, and labelled
 * shortZh and resume lines.
 */
package com.garteno.doctor.adapter;

import android.content.Context;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.DoctorDataBean;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class ProfessionalDoctorAdapter extends BaseRecylerAdapter<DoctorDataBean.DoctorBean> {

    public ProfessionalDoctorAdapter(Context context, List<DoctorDataBean.DoctorBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        final DoctorDataBean.DoctorBean entity = mDatas.get(position);

        Glide.with(context).load(entity.getHeadImgUrlPath()).into(holder.getImageView(R.id.iv_img));
        holder.setText(R.id.tv_title, entity.getNickName());
        // The labels 职称 (title) and 简介 (profile) are prefixed by concatenation, so a null field
        // shows as the text "null".
        holder.setText(R.id.tv_content, "职称：" + entity.getShortZh());
        holder.setText(R.id.tv_num, "简介：" + entity.getResume());

    }

}
