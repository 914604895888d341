/*
 * Holds a hospital's department groups as a plain list with no page count; each GroupBean gives an
 * id, name, description and doctor count.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.util.List;

/**
 * 医院的科室分组列表
 */
public class ProfessionalGroupDataBean extends BaseBean {

    private List<GroupBean> data;

    public List<GroupBean> getData() {
        return data;
    }

    public static class GroupBean {
        private String id;
        private String name;
        private String description;
        /**
         * The doctor count is text, so it can be shown as is but must be parsed before any
         * arithmetic.
         */
        private String doctorNumber;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getDoctorNumber() {
            return doctorNumber;
        }
    }
}
