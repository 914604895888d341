/*
 * Lists professional groups with the name, the description and a 团队人数 (team size) line built from
 * doctorNumber.
 */
package com.garteno.doctor.adapter;

import android.content.Context;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.ProfessionalGroupDataBean;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class ProfessionalGroupAdapter extends BaseRecylerAdapter<ProfessionalGroupDataBean.GroupBean> {

    public ProfessionalGroupAdapter(Context context, List<ProfessionalGroupDataBean.GroupBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ProfessionalGroupDataBean.GroupBean entity = mDatas.get(position);


        holder.setText(R.id.tv_title, entity.getName());
        holder.setText(R.id.tv_content, entity.getDescription());
        // Concatenation turns doctorNumber into text, so a null count appears as "null".
        holder.setText(R.id.tv_num, "团队人数：" + entity.getDoctorNumber());

    }
}
