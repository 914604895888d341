/*
 * Binds meeting and training items to rows. The title goes to tv_meeting_theme, the introduction
 * to tv_hospital_add, and the creation time, passed through OtherUtils.correctTime, to
 * tv_team_account after a meeting-time label.
 */
package com.garteno.doctor.adapter;

import android.content.Context;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.MeetingTrainDataBean;
import com.garteno.doctor.utils.OtherUtils;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class MeetingTrainAdapter extends BaseRecylerAdapter<MeetingTrainDataBean.MeetingTrainBean> {

    public MeetingTrainAdapter(Context context, List<MeetingTrainDataBean.MeetingTrainBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        MeetingTrainDataBean.MeetingTrainBean entity = mDatas.get(position);
        holder.getImageView(R.id.iv_hospital_img);
        holder.getTextView(R.id.tv_hospital_name);
        holder.getTextView(R.id.tv_hospital_add);
        holder.getTextView(R.id.tv_team_account);

        // Only tv_meeting_theme, tv_hospital_add and tv_team_account receive values from the item;
        // iv_hospital_img and tv_hospital_name are looked up above but given nothing here.
        holder.setText(R.id.tv_meeting_theme, entity.getTitle());
        holder.setText(R.id.tv_hospital_add, entity.getIntroduce());
        holder.setText(R.id.tv_team_account, "会议时间：" + OtherUtils.correctTime(entity.getCreateDate()));
    }
}
