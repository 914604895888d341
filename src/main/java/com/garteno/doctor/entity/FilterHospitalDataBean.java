/*
 * Response wrapper whose data is a plain list of hospital filter options; each option adds an id
 * to the name it inherits from FilterBean.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.util.List;

/**
 * 筛选用的医院列表
 */
public class FilterHospitalDataBean extends BaseBean {

    private List<FilterHospitalBean> data;

    public List<FilterHospitalBean> getData() {
        return data;
    }

    public static class FilterHospitalBean extends FilterBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
