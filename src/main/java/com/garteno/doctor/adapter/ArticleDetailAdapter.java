/*
 * Renders article entries, each with a title, the description as body text, the creation date
 * exactly as the bean holds it and a picture loaded by Glide.
 */
package com.garteno.doctor.adapter;

import android.content.Context;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.ArticalDetailDataBean;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class ArticleDetailAdapter extends BaseRecylerAdapter<ArticalDetailDataBean.ListBean> {


    public ArticleDetailAdapter(Context context, List<ArticalDetailDataBean.ListBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ArticalDetailDataBean.ListBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title,entity.getTitle());
        holder.setText(R.id.tv_content,entity.getDescription());
        holder.setText(R.id.tv_time,entity.getCreateDate());
        // Glide loads asynchronously; rebinding a recycled holder issues a new request for the
        // same ImageView, which replaces the earlier one.
        Glide.with(context).load(entity.getImageUrl()).into(holder.getImageView(R.id.iv_img));
    }
}
