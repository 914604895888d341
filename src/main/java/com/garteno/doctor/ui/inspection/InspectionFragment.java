package com.garteno.doctor.ui.inspection;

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

    }

    @Override
    public void bindEvent() {

    }
}
