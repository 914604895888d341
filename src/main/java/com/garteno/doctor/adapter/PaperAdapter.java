/*
 * Binds paper items, putting each item's title and content into the row's two text views.
 */
package com.garteno.doctor.adapter;

import android.content.Context;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.PaperDataBean;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class PaperAdapter extends BaseRecylerAdapter<PaperDataBean.PaperBean> {
    public PaperAdapter(Context context, List<PaperDataBean.PaperBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Reads the item at this position straight from mDatas, with no null checks on the item or
        // its fields.
        PaperDataBean.PaperBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title, entity.getTitle());
        holder.setText(R.id.tv_content, entity.getContent());
    }
}
