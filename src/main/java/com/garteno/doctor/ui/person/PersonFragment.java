package com.garteno.doctor.ui.person;

import com.garteno.doctor.R;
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

    }
}
