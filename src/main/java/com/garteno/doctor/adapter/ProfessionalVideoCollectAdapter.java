/*
 * Fills each recycler row with one collected professional video. The title, description and
 * creation date go into three text views, and Glide loads the cover image URL into the row's image
 * view. Nothing else is bound, so the row has no click handling here.
 */
package com.garteno.doctor.adapter;

import android.content.Context;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.ProfessionalVideoCollectDataBean;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class ProfessionalVideoCollectAdapter extends BaseRecylerAdapter<ProfessionalVideoCollectDataBean.ProfessionalVideoCollectBean> {
    public ProfessionalVideoCollectAdapter(Context context, List<ProfessionalVideoCollectDataBean.ProfessionalVideoCollectBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // The entity is read fresh from mDatas on every bind, so a recycled row always shows the
        // item now at this position.
        final ProfessionalVideoCollectDataBean.ProfessionalVideoCollectBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title, entity.getTitle());
        holder.setText(R.id.tv_content, entity.getDescription());
        holder.setText(R.id.tv_time, entity.getCreateDate());
        // The creation date is shown exactly as the bean returns it; no date formatting happens
        // here.
        Glide.with(context).load(entity.getImageUrl()).into(holder.getImageView(R.id.iv_img));
    }
}
