package com.garteno.doctor.ui.video;

import android.view.View;

import com.garteno.doctor.R;
import com.garbelio.library.base.BaseFragment;

/**
 * 主页的「讲堂」标签
 */
public class LectureFragment extends BaseFragment {

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_lecture;
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        // 直播列表、回放列表
        View.OnClickListener list = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getChildFragmentManager().beginTransaction().replace(R.id.fl_lecture,
                        v.getId() == R.id.tv_live ? new LectureLiveFragment() : new PlaybackFragment()).commit();
            }
        };
        mContentView.findViewById(R.id.tv_live).setOnClickListener(list);
        mContentView.findViewById(R.id.tv_playback).setOnClickListener(list);
    }
}
