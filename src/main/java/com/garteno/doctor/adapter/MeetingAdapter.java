/*
 * Binds the user's meeting entries to rows: the title, the description, a meeting-time label with
 * the start date, and a status text chosen from the entry's state.
 */
package com.garteno.doctor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.MyMeetingDataBean;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class MeetingAdapter extends BaseRecylerAdapter<MyMeetingDataBean.MyMeetingBean> {

    public MeetingAdapter(Context context, List<MyMeetingDataBean.MyMeetingBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }


    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        MyMeetingDataBean.MyMeetingBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title, entity.getTitle());
        holder.setText(R.id.tv_content, entity.getDescription());
        holder.setText(R.id.tv_time, "会议时间：" + entity.getStartDate());
        TextView tvStatus = holder.getTextView(R.id.tv_status);

        // State "0" shows the under-review text and "2" the rejected text. Every other value, null
        // included, shows the signed-up text, because equals is called on the literal.
        if ("0".equals(entity.getState())) {
            tvStatus.setText("审核中");
        } else if ("2".equals(entity.getState())) {
            tvStatus.setText("已拒绝");
        } else {
            tvStatus.setText("已报名");
        }

    }
}
