/*
 * Binds collected meeting and training items to rows with the title, the description and a start
 * time passed through OtherUtils.correctTime, labelled according to the item's type.
 */
package com.garteno.doctor.adapter;

import android.content.Context;
import android.view.View;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.MeetingTrainCollectDataBean;
import com.garteno.doctor.utils.OtherUtils;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class MeetingTrainCollectAdapter extends BaseRecylerAdapter<MeetingTrainCollectDataBean.MeetingTrainCollectBean> {

    public MeetingTrainCollectAdapter(Context context, List<MeetingTrainCollectDataBean.MeetingTrainCollectBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        MeetingTrainCollectDataBean.MeetingTrainCollectBean entity = mDatas.get(position);

        holder.setText(R.id.tv_title, entity.getTitle());
        holder.setText(R.id.tv_content, entity.getDescription());
        // Type "1" gets the meeting-time label; any other value, null included, gets the
        // training-time label, with the same start-date field in both cases.
        if ("1".equals(entity.getType())) {
            holder.setText(R.id.tv_time, "会议时间：" + OtherUtils.correctTime(entity.getStartDate()));
        } else {
            holder.setText(R.id.tv_time, "培训时间：" + OtherUtils.correctTime(entity.getStartDate()));
        }
        // tv_status is hidden on every row, so no status is ever shown for collected items.
        holder.getView(R.id.tv_status).setVisibility(View.GONE);
    }
}
