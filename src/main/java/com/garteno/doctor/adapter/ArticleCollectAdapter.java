/*
 * Binds each saved-article bean to a row, showing only its title and content text. The adapter has
 * no click handling and no state of its own beyond mDatas.
 */
package com.garteno.doctor.adapter;

import android.content.Context;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.ArticleCollectDataBean;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class ArticleCollectAdapter extends BaseRecylerAdapter<ArticleCollectDataBean.ArticleCollectBean>{
    public ArticleCollectAdapter(Context context, List<ArticleCollectDataBean.ArticleCollectBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ArticleCollectDataBean.ArticleCollectBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title,entity.getTitle());
        holder.setText(R.id.tv_content,entity.getContent());
    }
}
