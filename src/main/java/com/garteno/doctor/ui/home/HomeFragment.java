package com.garteno.doctor.ui.home;

import android.os.Bundle;
import android.view.View;

import com.garteno.doctor.R;
import com.garteno.doctor.ui.inspection.MeetingTrainActivity;
import com.garbelio.library.base.BaseFragment;

/**
 * 主页的「首页」标签
 */
public class HomeFragment extends BaseFragment {

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_home;
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        mContentView.findViewById(R.id.tv_meeting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipAct(MeetingTrainActivity.class);
            }
        });
        mContentView.findViewById(R.id.tv_hospital).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                skipAct(HospitalActivity.class, bundle);
            }
        });
        mContentView.findViewById(R.id.tv_cooperate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipAct(HospitalCooperateActivity.class);
            }
        });
        mContentView.findViewById(R.id.tv_visit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipAct(VisitListActivity.class);
            }
        });
    }
}
