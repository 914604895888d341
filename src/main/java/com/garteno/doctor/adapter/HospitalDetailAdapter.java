/*
 * Binds the second-level list of a hospital detail: each row shows the entry's name and its image,
 * which Glide loads and passes through GlideCircleTransform.
 */
package com.garteno.doctor.adapter;

import android.content.Context;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.HospitalDetailDataBean;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;
import com.garbelio.library.util.GlideCircleTransform;

import java.util.List;

public class HospitalDetailAdapter extends BaseRecylerAdapter<HospitalDetailDataBean.SecondListBean> {


    public HospitalDetailAdapter(Context context, List<HospitalDetailDataBean.SecondListBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        HospitalDetailDataBean.SecondListBean entity = mDatas.get(position);
        holder.setText(R.id.tv_content, entity.getName());
        // A new transform is built on each bind with the adapter's context, and it is applied
        // before the image reaches iv_icon.
        Glide.with(context).load(entity.getImageUrl()).transform(new GlideCircleTransform(context)).into(holder.getImageView(R.id.iv_icon));
    }
}
