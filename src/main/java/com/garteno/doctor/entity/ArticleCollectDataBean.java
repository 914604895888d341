/*
 * Response wrapper for one page of collected papers; data holds the rows and a page count, and
 * each row gives a title, content and relevanceId.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.util.List;

/**
 * 收藏的论文（分页）
 */
public class ArticleCollectDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ArticleCollectBean> rows;
        /**
         * Kept as a String, so parse it before comparing it with the current page number.
         */
        private String pages;

        public List<ArticleCollectBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    public static class ArticleCollectBean {
        private String title;
        private String content;
        private String relevanceId;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getRelevanceId() {
            return relevanceId;
        }
    }
}
