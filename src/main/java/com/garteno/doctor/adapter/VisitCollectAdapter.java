/*
 * Shows collected visit records, grouping consecutive items under one date header. Each row splits
 * seeDate into its date and time parts. It shows the header only when the date changes from the
 * previous item. It then fills in patient details and a state label for states "0" and "1". The
 * list is expected to be ordered so that equal dates sit next to each other.
 */
package com.garteno.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.VisitCollectDataBean;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class VisitCollectAdapter extends BaseRecylerAdapter<VisitCollectDataBean.VisitCollectBean> {
    public VisitCollectAdapter(Context context, List<VisitCollectDataBean.VisitCollectBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        final VisitCollectDataBean.VisitCollectBean entity = mDatas.get(position);

        LinearLayout ll_time = holder.getLinearLayout(R.id.ll_time);
        TextView tv_state = holder.getTextView(R.id.tv_state);
        TextView tv_apply = holder.getTextView(R.id.tv_apply);

        // Recycled rows may still show an earlier state, so the label is hidden first and shown
        // again only for a known state.
        tv_state.setVisibility(View.GONE);
        // seeDate must hold a date and a time separated by a space. Without a space, reading
        // todayTimes[1] throws ArrayIndexOutOfBoundsException.
        String[] todayTimes = mDatas.get(position).getSeeDate().split(" ");
        String todayDate = todayTimes[0];
        String todayTime = todayTimes[1];

        // Show the date header only when the date differs from the previous item
        if (position > 0) {
            // Compares only the date part, so two visits on the same day at different times share
            // one header.
            if (mDatas.get(position - 1).getSeeDate().split(" ")[0].equals(todayDate)) {
                ll_time.setVisibility(View.GONE);
            } else {
                ll_time.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_time, "就诊日期：" + todayDate);
            }
        } else {
            ll_time.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_time, "就诊日期：" + todayDate);
        }

        holder.setText(R.id.tv_name, "患者姓名：" + entity.getName());
        holder.setText(R.id.tv_visit_time, "就诊时间：" + todayTime);
        // Only "1" shows male; any other value, including null, shows female.
        holder.setText(R.id.tv_sex, "性别：" + ("1".equals(entity.getSex()) ? "男" : "女"));
        holder.setText(R.id.tv_age, "年龄：" + entity.getAge() + "岁");
        Glide.with(context).load(entity.getHeadUrl()).into(holder.getImageView(R.id.iv_img));

        // A null state makes the string switch throw a NullPointerException; any other unlisted
        // value leaves the label hidden.
        switch (entity.getState()) {
            case "0":
                //待确认接诊
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText("待确认接诊");
                break;
            case "1":
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText("已确认接诊");
                break;
        }

        tv_apply.setVisibility(View.GONE);
    }
}
