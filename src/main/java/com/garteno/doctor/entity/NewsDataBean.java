/*
 * Holds the home page news list: data wraps a DataBean with the rows, and each NewsBean gives an
 * id, title, creation date and image path.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.util.List;

/**
 * 首页资讯列表（分页）
 */
public class NewsDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Unlike the paged lists, this one has no page count, so the reply alone cannot tell
         * whether more items exist.
         */
        private List<NewsBean> rows;

        public List<NewsBean> getRows() {
            return rows;
        }
    }

    public static class NewsBean {
        private String id;
        private String title;
        private String createDate;
        private String imgUrlPath;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getImgUrlPath() {
            return imgUrlPath;
        }
    }
}
