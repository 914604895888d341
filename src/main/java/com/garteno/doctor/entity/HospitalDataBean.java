/*
 * Response wrapper for one page of hospitals. data holds the rows and the page count, and each row
 * holds a hospital's id, name, address, doctor count, logo, images and several text sections. Rows
 * are Serializable so a whole hospital can be passed between screens in an Intent.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 医院列表（分页）
 */
public class HospitalDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HospitalBean> rows;
        /**
         * The page count is text; parse it before comparing it with a page number.
         */
        private String pages;

        public List<HospitalBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    /**
     * Every field, doctorCount included, is a string, so the count must be parsed before any
     * arithmetic.
     */
    public static class HospitalBean implements Serializable {
        private String id;
        private String name;
        private String address;
        private String doctorCount;
        private String logoUrl;
        private String content;
        private String imageUrl;
        private String projectContent;
        private String technologyContent;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getDoctorCount() {
            return doctorCount;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getContent() {
            return content;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getProjectContent() {
            return projectContent;
        }

        public String getTechnologyContent() {
            return technologyContent;
        }
    }
}
