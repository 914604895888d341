/*
 * Lists collected professional articles with title, description and creation date as text, plus an
 * image that Glide loads from imageUrl.
 */
package com.garteno.doctor.adapter;

import android.content.Context;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.ProfessionalArticalCollectDataBean;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class ProfessionalArticalCollectAdapter extends BaseRecylerAdapter<ProfessionalArticalCollectDataBean.ProfessionalArticalCollectBean> {

    public ProfessionalArticalCollectAdapter(Context context, List<ProfessionalArticalCollectDataBean.ProfessionalArticalCollectBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        final ProfessionalArticalCollectDataBean.ProfessionalArticalCollectBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title, entity.getTitle());
        holder.setText(R.id.tv_content, entity.getDescription());
        holder.setText(R.id.tv_time, entity.getCreateDate());
        // Glide loads the image asynchronously into this row's view, and a new load into the same
        // view replaces any load still pending from a previous bind.
        Glide.with(context).load(entity.getImageUrl()).into(holder.getImageView(R.id.iv_img));
    }
}
