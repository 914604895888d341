/*
 * Recycler adapter for a list of image paths or URLs; for each position it loads the entry with
 * Glide into the iv_img view of the row layout given to the constructor.
 */
package com.garteno.doctor.adapter;

import android.content.Context;

import com.garteno.doctor.R;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 病历图片
 */
public class CaseReportImgAdapter extends BaseRecylerAdapter<String> {

    public CaseReportImgAdapter(Context context, List<String> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        Glide.with(context).load(mDatas.get(position)).into(holder.getImageView(R.id.iv_img));
    }
}
