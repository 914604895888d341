/*
 * Binds one doctor entry into each recycler row: the nickname and short specialty text go into two
 * text views, and Glide loads the head image URL into the row's image view.
 */
package com.garteno.doctor.adapter;

import android.content.Context;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.DoctorDataBean;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class ProfessionalGroupAdapter2 extends BaseRecylerAdapter<DoctorDataBean.DoctorBean> {
    public ProfessionalGroupAdapter2(Context context, List<DoctorDataBean.DoctorBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // The position indexes the base class's mDatas list, so a position outside it throws
        // IndexOutOfBoundsException from List.get.
        final DoctorDataBean.DoctorBean entity = mDatas.get(position);
        holder.setText(R.id.tv_name, entity.getNickName());
        holder.setText(R.id.tv_major, entity.getShortZh());
        Glide.with(context).load(entity.getHeadImgUrlPath()).into(holder.getImageView(R.id.iv_img));
    }
}
