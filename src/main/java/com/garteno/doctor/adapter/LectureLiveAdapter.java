/*
 * Binds live-stream items to rows showing the title, description, a formatted creation time and an
 * image that Glide loads.
 */
package com.garteno.doctor.adapter;

import android.content.Context;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.LiveListDataBean;
import com.garteno.doctor.utils.DateUtil;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class LectureLiveAdapter extends BaseRecylerAdapter<LiveListDataBean.LiveBean>{

    public LectureLiveAdapter(Context context, List<LiveListDataBean.LiveBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        LiveListDataBean.LiveBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title, entity.getTitle());
        holder.setText(R.id.tv_content, entity.getDescription());
        // getCreateDate must be a decimal long held as a string. Long.parseLong throws
        // NumberFormatException on null or non-numeric text, and DateUtil shows the number in the
        // 24-hour pattern yyyy-MM-dd HH:mm:ss.
        holder.setText(R.id.tv_time, DateUtil.getStringByFormat(Long.parseLong(entity.getCreateDate()), "yyyy-MM-dd HH:mm:ss"));

        Glide.with(context).load(entity.getImageUrl()).into(holder.getImageView(R.id.iv_img));
    }
}
