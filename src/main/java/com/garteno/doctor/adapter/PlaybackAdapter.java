/*
 * Lists playback entries, showing the subject, description and start time as text and loading the
 * thumb URL into an image through Glide.
 */
package com.garteno.doctor.adapter;

import android.content.Context;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.PlaybackBean;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class PlaybackAdapter extends BaseRecylerAdapter<PlaybackBean.Data.Playback> {
    public PlaybackAdapter(Context context, List<PlaybackBean.Data.Playback> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        PlaybackBean.Data.Playback entity = mDatas.get(position);
        // Any exception during binding is caught and printed instead of thrown. Fields set before
        // the failure stay set, so a bad entry leaves its row partly filled.
        try {
            holder.setText(R.id.tv_title, entity.subject);
            holder.setText(R.id.tv_content, entity.desc);
            holder.setText(R.id.tv_time, entity.start_time);
            Glide.with(context).load(entity.thumb).into(holder.getImageView(R.id.iv_img));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
