/*
 * Binds hospital items to list rows. Each row shows the name, the address, a team-size label
 * joined with the doctor count, and the logo that Glide loads.
 */
package com.garteno.doctor.adapter;

import android.content.Context;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.HospitalDataBean;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class HospitalAdapter extends BaseRecylerAdapter<HospitalDataBean.HospitalBean> {

    public HospitalAdapter(Context context, List<HospitalDataBean.HospitalBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        HospitalDataBean.HospitalBean entity = mDatas.get(position);

        holder.setText(R.id.tv_title, entity.getName());
        holder.setText(R.id.tv_content, entity.getAddress());
        holder.setText(R.id.tv_num, "团队人数：" + entity.getDoctorCount());
        // Glide loads the logo URL into iv_img asynchronously, while the three text fields above
        // are set at once during the bind.
        Glide.with(context).load(entity.getLogoUrl()).into(holder.getImageView(R.id.iv_img));
    }
}
