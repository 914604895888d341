/*
 * Lists one patient's daily measurement records. The patient name and sex come from setData and
 * are the same on every row, while pressures, glucose, heart rate and time come from each record.
 */
package com.garteno.doctor.adapter;

import android.content.Context;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.MyDailyDataBean;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;
import com.garbelio.library.util.DateUtils;

import java.util.List;

public class MyTestAdapter extends BaseRecylerAdapter<MyDailyDataBean.MyDailyBean> {
    /**
     * Only setData assigns these two fields. Until it is called both are null, and a null sex
     * gives 女.
     */
    private String patientName;
    private String patientSex;

    public MyTestAdapter(Context context, List<MyDailyDataBean.MyDailyBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        MyDailyDataBean.MyDailyBean entity = mDatas.get(position);
        holder.setText(R.id.tv_name, patientName);
        holder.setText(R.id.tv_sex, "1".equals(patientSex) ? "男" : "女");
        // String concatenation turns a null measurement into the text "null" after the label.
        holder.setText(R.id.tv_high_press, "高压：" + entity.getHypertension());
        holder.setText(R.id.tv_low_press, "低压：" + entity.getHypotension());
        holder.setText(R.id.tv_blood_sugar, "血糖：" + entity.getBloodGlucose() + "mmol/L");
        holder.setText(R.id.tv_heart_rate, "心率：" + entity.getHeartRate() + "次/分钟");
        // createDate must parse as a long, so a null or non-numeric value throws
        // NumberFormatException while the row is bound.
        holder.setText(R.id.tv_time, "测量时间：" + DateUtils.longToString(Long.parseLong(entity.getCreateDate())));
    }

    /**
     * Only stores the values and does not notify the adapter, so call it before binding or refresh
     * afterwards.
     */
    public void setData(String patientName, String patientSex) {
        this.patientName = patientName;
        this.patientSex = patientSex;
    }
}
