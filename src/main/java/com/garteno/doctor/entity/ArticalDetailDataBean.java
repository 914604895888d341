/*
 * Response wrapper for one article. data pairs the article's own fields with a list of related
 * articles. Only isCount has a setter, so the favourite flag can be changed locally while every
 * other field keeps its loaded value.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.util.List;

/**
 * 文章详情：文章信息与相关文章
 */
public class ArticalDetailDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ArticleInfoBean articleInfo;
        /**
         * The list stays null unless it is filled, so check it before iterating.
         */
        private List<ListBean> list;

        public ArticleInfoBean getArticleInfo() {
            return articleInfo;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * createDate 为毫秒数；isCount 大于 0 表示已收藏
     */
    public static class ArticleInfoBean {
        private String title;
        /**
         * Kept as text; parse it to a long before formatting it as a date.
         */
        private String createDate;
        private String imageUrl;
        private String description;
        private int isCount;

        public String getTitle() {
            return title;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getDescription() {
            return description;
        }

        public int getIsCount() {
            return isCount;
        }

        /**
         * Any value above 0 reads as collected, so setting 1 or 0 is enough to switch the flag.
         */
        public void setIsCount(int isCount) {
            this.isCount = isCount;
        }
    }

    /**
     * One related article with its own id, title, summary, date and cover image; it has no
     * setters.
     */
    public static class ListBean {
        private String id;
        private String title;
        private String description;
        private String createDate;
        private String imageUrl;

        public String getId() {
            return id;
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
