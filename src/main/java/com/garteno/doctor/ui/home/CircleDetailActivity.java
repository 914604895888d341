/*
 * Fills the post detail screen from the serialized post in the intent extras, with no network
 * call. onCreate sets the layout and binds the annotated fields through ButterKnife. initView then
 * writes the author's avatar, name, text, images and time into those fields and lists the comments
 * with CommunicateItemAdapter.
 */
package com.garteno.doctor.ui.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.doctor.R;
import com.garteno.doctor.adapter.CommunicateItemAdapter;
import com.garteno.doctor.entity.ForumListDataBean;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseTitleActivity;
import com.garbelio.library.util.DateUtils;
import com.garbelio.library.view.FullyLinearLayoutManager;
import com.garbelio.library.view.MultiImageView;

import java.util.Arrays;
import java.util.List;

/**
 * Detail screen of a forum post handed on by CommunicateActivity as "forumBean": its author, text, images,
 * time and comments.
 */
public class CircleDetailActivity extends BaseTitleActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.multiImagView)
    MultiImageView multiImagView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.rcv)
    RecyclerView rcv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_circle_detail);
        // Binding must follow setContentView, since the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("详情");
        setBack();
        // The extras must hold "forumBean"; without any extras this line throws.
        ForumListDataBean.ForumBean forumBean = (ForumListDataBean.ForumBean) getIntent().getExtras().getSerializable("forumBean");
        Glide.with(mContext).load(forumBean.getHeadImgUrlPath()).into(ivHead);
        tvName.setText(forumBean.getNickName());
        tvContent.setText(forumBean.getContent());
        if (!TextUtils.isEmpty(forumBean.getImageUrl())) {
            // imageUrl is a comma-separated list, so "a.jpg,b.jpg" gives two images; an empty or
            // null value leaves the image grid unset.
            multiImagView.setList(Arrays.asList(forumBean.getImageUrl().split(",")));
        }
        tvTime.setText(DateUtils.dateString(forumBean.getCreateDate()));
        List<ForumListDataBean.ForumCommentBean> comments = forumBean.getForumComment();
        // A null comment list is shown as a count of 0.
        tvComment.setText("评论(" + (comments == null ? 0 : comments.size()) + ")");
        rcv.setLayoutManager(new FullyLinearLayoutManager(mContext));
        rcv.setAdapter(new CommunicateItemAdapter(mContext, comments, R.layout.item_communicate_inner));
    }

    @Override
    public void bindEvent() {

    }
}
