/*
 * Recycler adapter for a dialog's list of times; each entry's text is handed as-is to the holder
 * for the tv_time view of its row.
 */
package com.garteno.doctor.adapter;

import android.content.Context;

import com.garteno.doctor.R;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 设置多个时间点的弹窗里的时间列表
 */
public class SetTimeDialogAdapter extends BaseRecylerAdapter<String> {

    public SetTimeDialogAdapter(Context context, List<String> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_time, mDatas.get(position));
    }
}
