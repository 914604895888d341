/*
 * Binds video items to rows showing the title, description, creation date and an image that Glide
 * loads.
 */
package com.garteno.doctor.adapter;

import android.content.Context;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.VideoListDataBean;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class LectureLeftAdapter extends BaseRecylerAdapter<VideoListDataBean.VideoBean>{

    public LectureLeftAdapter(Context context, List<VideoListDataBean.VideoBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        VideoListDataBean.VideoBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title, entity.getTitle());
        holder.setText(R.id.tv_content, entity.getDescription());
        // The creation date is shown as the item's raw string, with no formatting through
        // OtherUtils or DateUtil. Glide then loads imageUrl into iv_img.
        holder.setText(R.id.tv_time, entity.getCreateDate());

        Glide.with(context).load(entity.getImageUrl()).into(holder.getImageView(R.id.iv_img));
    }
}
