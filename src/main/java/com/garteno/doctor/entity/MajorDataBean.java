/*
 * Response wrapper whose data is a list of majors, each an id and a name held as strings with
 * getters only.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.util.List;

/**
 * 医学院专业列表
 */
public class MajorDataBean extends BaseBean {

    private List<MajorBean> data;

    public List<MajorBean> getData() {
        return data;
    }

    public static class MajorBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
