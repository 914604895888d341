package com.garteno.doctor.ui.person;

import android.view.View;

import com.garteno.doctor.R;
import com.garteno.doctor.ui.person.collect.CollectActivity;
import com.garteno.doctor.ui.person.meetingtrain.MyMeetingActivity;
import com.garbelio.library.base.BaseFragment;

/**
 * 主页的「我的」标签
 */
public class PersonFragment extends BaseFragment {

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_person;
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        mContentView.findViewById(R.id.tv_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipAct(CollectActivity.class);
            }
        });
        mContentView.findViewById(R.id.tv_my_meeting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipAct(MyMeetingActivity.class);
            }
        });
    }
}
