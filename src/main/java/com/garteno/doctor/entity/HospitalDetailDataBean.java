/*
 * Response wrapper for one hospital's detail: data pairs a short hospital record with the list of
 * its second-level departments, each with an id, name and image. No class here has setters.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.util.List;

/**
 * 医院详情：医院介绍和它的二级科室
 */
public class HospitalDetailDataBean extends BaseBean {

    private HospitalDetailBean data;

    public HospitalDetailBean getData() {
        return data;
    }

    public static class HospitalDetailBean {
        private HospitalBean hospital;
        /**
         * Stays null unless it is filled, so check it before iterating.
         */
        private List<SecondListBean> secondList;

        public HospitalBean getHospital() {
            return hospital;
        }

        public List<SecondListBean> getSecondList() {
            return secondList;
        }

        /**
         * Unlike HospitalDataBean.HospitalBean, it has only four fields and is not Serializable.
         */
        public static class HospitalBean {
            private String imageUrl;
            private String logoUrl;
            private String name;
            private String content;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }
        }
    }

    public static class SecondListBean {
        private String id;
        private String name;
        private String imageUrl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
