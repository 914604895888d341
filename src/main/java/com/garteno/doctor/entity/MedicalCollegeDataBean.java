/*
 * Response wrapper whose data is a list of hospitals or medical colleges, each just an id and a
 * name, both strings with getters only.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.util.List;

/**
 * 医院或医学院列表
 */
public class MedicalCollegeDataBean extends BaseBean {

    private List<MedicalCollegeBean> data;

    public List<MedicalCollegeBean> getData() {
        return data;
    }

    public static class MedicalCollegeBean {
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
