/*
 * Adapter for meeting records whose convert binds nothing, so rows get no per-item data from this
 * class.
 */
package com.garteno.doctor.adapter;

import android.content.Context;

import com.garteno.doctor.entity.MyMeetingDataBean;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class MyTrainAdapter extends BaseRecylerAdapter<MyMeetingDataBean.MyMeetingBean> {

    public MyTrainAdapter(Context context, List<MyMeetingDataBean.MyMeetingBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    /**
     * The body is empty, so no view in the row is updated from the MyMeetingBean at this position.
     */
    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
    }
}
