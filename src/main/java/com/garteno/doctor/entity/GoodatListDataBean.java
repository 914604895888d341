/*
 * Response wrapper whose data is a list of tag entries, each carrying only a shortZh string.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.util.List;

/**
 * 医生擅长的标签列表
 */
public class GoodatListDataBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String shortZh;

        public String getShortZh() {
            return shortZh;
        }
    }
}
