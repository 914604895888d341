/*
 * Holds one page of collected visits: data wraps a DataBean with rows and a page count, and each
 * VisitCollectBean row has a related id, visit date, a person's name, sex and age, a head image
 * URL and a state.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.util.List;

/**
 * 收藏的就诊（分页）
 */
public class VisitCollectDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<VisitCollectBean> rows;
        private String pages;

        public List<VisitCollectBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    public static class VisitCollectBean {
        private String relevanceId;
        private String seeDate;
        private String name;
        private String sex;
        /**
         * Age and sex are strings and are shown as given.
         */
        private String age;
        private String headUrl;
        /**
         * State is a raw code; its values are not decoded in this class.
         */
        private String state;

        public String getRelevanceId() {
            return relevanceId;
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
