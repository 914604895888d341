/*
 * Response wrapper whose data is a plain list of FilterBean options, each with only a name.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.util.List;

/**
 * 筛选用的科室列表、讲者列表
 */
public class HostDataBean extends BaseBean {

    private List<FilterBean> data;

    public List<FilterBean> getData() {
        return data;
    }
}
