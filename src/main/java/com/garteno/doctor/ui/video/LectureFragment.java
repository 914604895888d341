package com.garteno.doctor.ui.video;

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

    }
}
