package com.garteno.doctor.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.ForumListDataBean;
import com.garteno.doctor.ui.home.PaperDetailActivity;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseActivity;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;
import com.garbelio.library.ui.mine.activity.ImagePagerActivity;
import com.garbelio.library.util.DateUtils;
import com.garbelio.library.view.FullyLinearLayoutManager;
import com.garbelio.library.view.MultiImageView;

import java.util.Arrays;
import java.util.List;

/**
 * Forum feed: each post row shows avatar, name, text, formatted time, an optional image grid, an
 * optional linked-paper card and a nested comment list. Taps on the avatar, a comment or the
 * tv_commit view are forwarded with the row position to one OnIconClickListener. The adapter
 * handles image and paper taps itself: the first opens the image pager, the second opens
 * PaperDetailActivity with the paper id.
 */
public class CommunicateAdapter extends BaseRecylerAdapter<ForumListDataBean.ForumBean> {

    /**
     * Null until setOnIconClickListener is called; every callback checks for null, so taps before
     * then do nothing.
     */
    private OnIconClickListener onIconClickListener;

    public CommunicateAdapter(Context context, List<ForumListDataBean.ForumBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(final MyRecylerViewHolder holder, final int position) {
        final ForumListDataBean.ForumBean entity = mDatas.get(position);
        holder.setText(R.id.tv_name,"小明");
        Glide.with(context).load(entity.getHeadImgUrlPath()).into(holder.getImageView(R.id.iv_head));
        holder.setText(R.id.tv_content,entity.getContent());
        // Overwrites the placeholder text set a few lines above, so the nickname is what shows.
        holder.setText(R.id.tv_name,entity.getNickName());
        holder.setText(R.id.tv_time, DateUtils.dateString(entity.getCreateDate()));
        String imageUrl = entity.getImageUrl();

        MultiImageView multiImagView = (MultiImageView) holder.getView(R.id.multiImagView);
        if(!TextUtils.isEmpty(imageUrl)){
            multiImagView.setVisibility(View.VISIBLE);
            // The field holds comma-separated URLs: "a,b" becomes two images. Arrays.asList
            // returns a fixed-size list backed by the split array.
            final List<String> imgs = Arrays.asList(imageUrl.split(","));

            multiImagView.setList(imgs);
            multiImagView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                // This position parameter shadows the row position; here it is the index of the
                // tapped image in imgs.
                @Override
                public void onItemClick(View view, int position) {
                    // The measured size of the tapped thumbnail is handed to the pager along with
                    // the whole list and the start index.
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(context,imgs, position, imageSize);

                }
            });
        }else{
            multiImagView.setVisibility(View.GONE);
        }

        // A non-empty maId means the post links a paper, so the card shows its title and
        // maContent; null and "" both hide it.
        if(!TextUtils.isEmpty(entity.getMaId())){
            holder.getView(R.id.ll_lunwen).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_paper_title,entity.getTitle());
            holder.setText(R.id.tv_paper_content,entity.getMaContent());
        }else{
            holder.getView(R.id.ll_lunwen).setVisibility(View.GONE);
        }

        final List<ForumListDataBean.ForumCommentBean> comments = entity.getForumComment();
        final RecyclerView rcv = (RecyclerView) holder.getView(R.id.rcv);
        // Null and empty comment lists are treated alike and hide the nested list.
        if(comments==null || comments.size()==0){
            rcv.setVisibility(View.GONE);
        }else{
            rcv.setVisibility(View.VISIBLE);
        }
        // A fresh layout manager and inner adapter are made on every bind, so a recycled holder
        // never keeps the previous row's comments.
        rcv.setLayoutManager(new FullyLinearLayoutManager(context));

        CommunicateItemAdapter adapter = new CommunicateItemAdapter(context, comments, R.layout.item_communicate_inner);
        rcv.setAdapter(adapter);

        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int innerPosi) {
                if(onIconClickListener!=null){
                    // Sends the outer row position, the comment index and that comment's memberId;
                    // a tap on the first comment of row 3 gives (3, 0, its memberId).
                    onIconClickListener.onCommentItemClick(position, innerPosi,comments.get(innerPosi).getMemberId());
                }
            }
        });

        holder.getView(R.id.ll_lunwen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id",entity.getMaId());
                ((BaseActivity)context).skipAct(PaperDetailActivity.class,bundle);
            }
        });

        holder.getView(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onIconClickListener!=null){
                    // Passes the tv_commit view itself along with the row position.
                    onIconClickListener.onMoreClick(position,holder.getView(R.id.tv_commit));
                }
            }
        });


        holder.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onIconClickListener!=null){
                    onIconClickListener.onHeadClick(position);
                }
            }
        });
    }

    public void setOnIconClickListener(OnIconClickListener onIconClickListener) {
        this.onIconClickListener = onIconClickListener;
    }

    /**
     * Callbacks for row actions the adapter does not handle itself; creatorId receives the tapped
     * comment's memberId.
     */
    public interface OnIconClickListener{
        void onHeadClick(int position);
        void onCommentItemClick(int position,int innerPosi,String creatorId);
        void onMoreClick(int position,View moreView);
    }
}
