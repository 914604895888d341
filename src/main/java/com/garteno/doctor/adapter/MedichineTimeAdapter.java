/*
 * Recycler adapter that passes each string of the list, unchanged, to the holder for the tv_time
 * view of its row, using the layout id given to the constructor.
 */
package com.garteno.doctor.adapter;

import android.content.Context;

import com.garteno.doctor.R;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 一种药的每次用药时间（HH:mm，未选为空）
 */
public class MedichineTimeAdapter extends BaseRecylerAdapter<String> {

    public MedichineTimeAdapter(Context context, List<String> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_time, mDatas.get(position));
    }
}
