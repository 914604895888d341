/*
 * Lists collected news items, showing each item's title, subtitle and creation date in three text
 * views.
 */
package com.garteno.doctor.adapter;

import android.content.Context;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.NewsCollectDataBean;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class NewsCollectAdapter extends BaseRecylerAdapter<NewsCollectDataBean.NewsCollectBean> {

    public NewsCollectAdapter(Context context, List<NewsCollectDataBean.NewsCollectBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        final NewsCollectDataBean.NewsCollectBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title, entity.getTitle());
        holder.setText(R.id.tv_content, entity.getSubtitle());
        // createDate is shown as the raw string, with no date formatting, unlike the parsed time
        // in MyTestAdapter.
        holder.setText(R.id.tv_time, entity.getCreateDate());
    }
}
