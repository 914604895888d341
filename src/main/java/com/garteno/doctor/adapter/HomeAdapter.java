/*
 * Binds news items to list rows: each row shows the item's title, a creation time passed through
 * OtherUtils.correctTime, and an image that Glide loads from the item's image path.
 */
package com.garteno.doctor.adapter;

import android.content.Context;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.NewsDataBean;
import com.garteno.doctor.utils.OtherUtils;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class HomeAdapter extends BaseRecylerAdapter<NewsDataBean.NewsBean> {

    public HomeAdapter(Context context, List<NewsDataBean.NewsBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Reads the item at position from mDatas, the list given to the constructor. Glide loads
        // the picture asynchronously, so the row's text can appear before its image does.
        NewsDataBean.NewsBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title, entity.getTitle());
        holder.setText(R.id.tv_time, OtherUtils.correctTime(entity.getCreateDate()));
        Glide.with(context).load(entity.getImgUrlPath()).into(holder.getImageView(R.id.iv_img));

    }
}
