/*
 * Renders each comment as one styled line built with SpanUtils. The author's name is colored
 * #3f568b and is followed by ": " and the content. When toNickName is set, the reply form puts "
 * 回复 " (reply) and the colored target name between them. For authors A and B with content hi, the
 * line reads "A 回复 B: hi".
 */
package com.garteno.doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.ForumListDataBean;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;
import com.garbelio.library.util.SpanUtils;

import java.util.List;

public class CommunicateItemAdapter extends BaseRecylerAdapter<ForumListDataBean.ForumCommentBean>{
    public CommunicateItemAdapter(Context context, List<ForumListDataBean.ForumCommentBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ForumListDataBean.ForumCommentBean entity = mDatas.get(position);
        TextView tv_comment = holder.getTextView(R.id.tv_comment);
        // isEmpty treats null and "" alike, so either gives the plain form without a reply target.
        if(TextUtils.isEmpty(entity.getToNickName())){
            tv_comment.setText(new SpanUtils()
                    .append(entity.getNickName()).setForegroundColor(Color.parseColor("#3f568b"))
                    .append(": "+entity.getContent()).create());
        }else{
            tv_comment.setText(new SpanUtils()
                    .append(entity.getNickName()).setForegroundColor(Color.parseColor("#3f568b"))
                    .append(" 回复 ")
                    .append(entity.getToNickName()).setForegroundColor(Color.parseColor("#3f568b"))
                    .append(": "+entity.getContent()).create());
        }
    }
}
