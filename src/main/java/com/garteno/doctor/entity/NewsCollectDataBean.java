/*
 * Holds one page of collected news items: data wraps a DataBean with rows and a page count, and
 * each NewsCollectBean row has a title, subtitle and date.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.util.List;

/**
 * 收藏的资讯（分页）
 */
public class NewsCollectDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NewsCollectBean> rows;
        private String pages;

        public List<NewsCollectBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    public static class NewsCollectBean {
        /**
         * This is the row's only identifier, so any lookup of the collected item has to go through
         * it.
         */
        private String relevanceId;
        private String title;
        private String subtitle;
        private String createDate;

        public String getRelevanceId() {
            return relevanceId;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
