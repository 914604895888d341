package com.garteno.doctor.ui.inspection;

import android.view.View;

import com.garteno.doctor.R;
import com.garbelio.library.base.BaseFragment;

/**
 * 主页的「门诊」标签
 */
public class InspectionFragment extends BaseFragment {

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_inspection;
    }

    @Override
    public void initView() {
        mContentView.findViewById(R.id.tv_time_manager).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipAct(TimeManagerActivity.class);
            }
        });
    }

    @Override
    public void bindEvent() {

    }
}
