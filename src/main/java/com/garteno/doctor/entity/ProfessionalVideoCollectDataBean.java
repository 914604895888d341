/*
 * Holds one page of collected professional videos: data wraps a DataBean with rows and a page
 * count, and each row has a related id, title, description, date and image URL.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.util.List;

/**
 * 收藏的专业视频（分页）
 */
public class ProfessionalVideoCollectDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ProfessionalVideoCollectBean> rows;
        /**
         * The page count comes as text and must be parsed before use.
         */
        private String pages;

        public List<ProfessionalVideoCollectBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    public static class ProfessionalVideoCollectBean {
        /**
         * This is the row's only id, so opening the collected video depends on it.
         */
        private String relevanceId;
        private String title;
        private String description;
        private String createDate;
        private String imageUrl;

        public String getRelevanceId() {
            return relevanceId;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
