/*
 * Displays saved forum posts with the same pieces as the feed rows: avatar, name, content,
 * formatted time, an optional image grid and an optional linked-paper card. There are no nested
 * comments here. The only click handling is on images, which opens ImagePagerActivity at the
 * tapped index with the measured thumbnail size.
 */
package com.garteno.doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.ForumCollectDataBean;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;
import com.garbelio.library.ui.mine.activity.ImagePagerActivity;
import com.garbelio.library.util.DateUtils;
import com.garbelio.library.view.MultiImageView;

import java.util.Arrays;
import java.util.List;

public class ForumCollectAdapter extends BaseRecylerAdapter<ForumCollectDataBean.ForumCollectBean> {
    public ForumCollectAdapter(Context context, List<ForumCollectDataBean.ForumCollectBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ForumCollectDataBean.ForumCollectBean entity = mDatas.get(position);
        holder.setText(R.id.tv_name,"小明");
        Glide.with(context).load(entity.getHeadImgUrlPath()).into(holder.getImageView(R.id.iv_head));
        holder.setText(R.id.tv_content,entity.getContent());
        // Overwrites the placeholder text set above, so the nickname is what shows.
        holder.setText(R.id.tv_name,entity.getNickName());
        holder.setText(R.id.tv_time, DateUtils.dateString(entity.getCreateDate()));
        String imageUrl = entity.getImageUrl();

        MultiImageView multiImagView = (MultiImageView) holder.getView(R.id.multiImagView);
        // Null and "" both hide the grid; otherwise the comma-separated URLs are split, and
        // "a,b,c" gives three images.
        if(!TextUtils.isEmpty(imageUrl)){
            multiImagView.setVisibility(View.VISIBLE);
            final List<String> imgs = Arrays.asList(imageUrl.split(","));

            multiImagView.setList(imgs);
            multiImagView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(context,imgs, position, imageSize);

                }
            });
        }else{
            multiImagView.setVisibility(View.GONE);
        }

        // Visibility is set in both branches because holders are recycled; a non-empty maId shows
        // the card with its title and maContent.
        if(!TextUtils.isEmpty(entity.getMaId())){
            holder.getView(R.id.ll_lunwen).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_paper_title,entity.getTitle());
            holder.setText(R.id.tv_paper_content,entity.getMaContent());
        }else{
            holder.getView(R.id.ll_lunwen).setVisibility(View.GONE);
        }
    }
}
