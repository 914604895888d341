/*
 * Response wrapper for one page of a doctor's appointments; data holds the rows and the page
 * count. Each row describes one visit with its id, time, patient name, sex, age, avatar and state,
 * and has getters only.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.util.List;

/**
 * 医生的就诊预约列表（分页）
 */
public class DoctorVisitListDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DoctorVisitBean> rows;
        /**
         * The page count is text; parse it before comparing it with a page number.
         */
        private String pages;

        public List<DoctorVisitBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    /**
     * Sex, age and state are all strings too, so numeric or coded values must be compared as text,
     * e.g. "1", not 1.
     */
    public static class DoctorVisitBean {
        private String id;
        /** yyyy-MM-dd HH:mm */
        private String seeDate;
        private String name;
        private String sex;
        private String age;
        private String headUrl;
        private String state;

        public String getId() {
            return id;
        }

        public String getSeeDate() {
            return seeDate;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getState() {
            return state;
        }
    }
}
