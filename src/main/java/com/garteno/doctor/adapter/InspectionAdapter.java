/*
 * Binds patient visit entries into rows grouped by visit date. A date header shows only on the
 * first row of each date, followed by the patient's name, visit time, sex, age, avatar and a state
 * label. The type field, set by setType, decides at bind time whether a row shows the apply
 * button. A click on that button is passed, with the row's position, to the OnCancelClickListener
 * from setListener, which is read at click time.
 */
package com.garteno.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.DoctorVisitListDataBean;
import com.bumptech.glide.Glide;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class InspectionAdapter extends BaseRecylerAdapter<DoctorVisitListDataBean.DoctorVisitBean> {
    /**
     * Only the value "0" shows tv_apply; null or any other value hides it on rows bound after the
     * call.
     */
    private String type;//判断可以预约

    public interface OnCancelClickListener {
        public void onClick(int position);

    }

    private OnCancelClickListener listener;

    public InspectionAdapter(Context context, List<DoctorVisitListDataBean.DoctorVisitBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }


    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        final DoctorVisitListDataBean.DoctorVisitBean entity = mDatas.get(position);
        LinearLayout ll_time = holder.getLinearLayout(R.id.ll_time);
        TextView tv_state = holder.getTextView(R.id.tv_state);
        TextView tv_apply = holder.getTextView(R.id.tv_apply);

        tv_state.setVisibility(View.GONE);
        // getSeeDate must hold a date and a time separated by a space; with no space, todayTimes
        // has one element and reading index 1 throws.
        String[] todayTimes = mDatas.get(position).getSeeDate().split(" ");


        final String todayDate = todayTimes[0];
        final String todayTime = todayTimes[1];
        // Rows are grouped by comparing each date with the previous item's. For seeDates "D1
        // 09:00" then "D1 10:30", the second row hides ll_time. The first row always shows it, so
        // the list must be sorted by date for the headers to group.
        if (position > 0) {
            String[] yesterdayTimes = mDatas.get(position - 1).getSeeDate().split(" ");
            String yesterdayDate = yesterdayTimes[0];

            if (yesterdayDate.equals(todayDate)) {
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
        holder.setText(R.id.tv_sex, "性别：" + ("1".equals(entity.getSex()) ? "男" : "女"));
        holder.setText(R.id.tv_age, "年龄：" + entity.getAge() + "岁");
        Glide.with(context).load(entity.getHeadUrl()).placeholder(R.drawable.head_test).into(holder.getImageView(R.id.iv_img));

        // tv_state was hidden above, so any state other than "0", "1" and "2" leaves it hidden.
        // getState must not be null, because switching on a null String throws.
        switch (entity.getState()) {
            case "0":
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText("待确认接诊");

                break;
            case "1":
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText("已确认接诊");

                break;
            case "2":
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText("已开始诊治");

                break;
        }

        if ("0".equals(type)) {
            tv_apply.setVisibility(View.VISIBLE);
        } else {
            tv_apply.setVisibility(View.GONE);
        }

        tv_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // position is the one captured when this row was bound.
                    listener.onClick(position);
                }
            }
        });
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setListener(OnCancelClickListener listener) {
        this.listener = listener;
    }
}
