/*
 * Shows voucher rows whose background, status label and title color follow the voucher's isUse
 * value, then fills in the title, the redeem code and the end date.
 */
package com.garteno.doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garteno.doctor.R;
import com.garteno.doctor.entity.MyVoucherDataBean;
import com.garbelio.library.base.BaseRecylerAdapter;
import com.garbelio.library.base.MyRecylerViewHolder;

import java.util.List;

public class MyVoucherAdapter extends BaseRecylerAdapter<MyVoucherDataBean.MyVoucherBean> {

    public MyVoucherAdapter(Context context, List<MyVoucherDataBean.MyVoucherBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        final MyVoucherDataBean.MyVoucherBean entity = mDatas.get(position);
        final FrameLayout fl_status = holder.getFrameLayout(R.id.fl_status);
        final TextView tv_status = holder.getTextView(R.id.tv_status);
        final TextView tv_title = holder.getTextView(R.id.tv_title);
        // isUse "0" gives bg_voucher_2 with 立即使用 and a black title, and "1" gives bg_voucher_1
        // with 使用中. Any other value, null included, falls to bg_voucher_3 with 已过期 and a grey
        // #666666 title.
        if ("0".equals(entity.getIsUse())) {
            fl_status.setBackgroundResource(R.drawable.bg_voucher_2);
            tv_status.setText("立即使用");
            tv_title.setTextColor(Color.parseColor("#000000"));
        } else if ("1".equals(entity.getIsUse())) {
            fl_status.setBackgroundResource(R.drawable.bg_voucher_1);
            tv_status.setText("使用中");
            tv_title.setTextColor(Color.parseColor("#000000"));
        } else {
            fl_status.setBackgroundResource(R.drawable.bg_voucher_3);
            tv_status.setText("已过期");
            tv_title.setTextColor(Color.parseColor("#666666"));
        }
        // Every branch sets all three styled views, so a reused row never keeps the previous
        // item's styling.
        holder.setText(R.id.tv_title, entity.getTitle());
        holder.setText(R.id.tv_code, "视频券编码：" + entity.getRedeemCode());
        holder.setText(R.id.tv_limit_time, "有效期至：" + entity.getEndDate());
    }
}
