/*
 * Adapter over a list of strings in which every row shows the same fixed remote image, loaded by
 * Glide.
 */
package com.garteno.doctor.adapter;

import android.content.Context;

import com.garteno.doctor.R;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class VisitListAdapter extends BaseRecylerAdapter<String> {

    public VisitListAdapter(Context context, List<String> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Neither the position nor the row's string is read here, so each row loads an identical
        // image.
        Glide.with(context).load("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1950986086,1581142951&fm=27&gp=0.jpg").into(holder.getImageView(R.id.iv_img));
    }
}
