/*
 * Binds messages to rows that show only the title, coloured by the message's read state.
 */
package com.garteno.doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.MessageDataBean;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class MessageAdapter extends BaseRecylerAdapter<MessageDataBean.MessageBean> {

    public MessageAdapter(Context context, List<MessageDataBean.MessageBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }


    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        MessageDataBean.MessageBean entity = mDatas.get(position);
        TextView tv_title = holder.getTextView(R.id.tv_title);
        tv_title.setText(entity.getTitle());

        // isRead "0" gives a black title; any other value, null included, gives gray #666666, so
        // the two states differ only in colour.
        if ("0".equals(entity.getIsRead())) {
            tv_title.setTextColor(Color.BLACK);
        } else {
            tv_title.setTextColor(Color.parseColor("#666666"));
        }
    }
}
