/*
 * Holds one page of lecture items that mixes videos and articles: data wraps a DataBean with rows
 * and a page count, and each VideoBean row has an id, title, type, description, date and image
 * URL.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.util.List;

/**
 * 讲堂列表（视频与文章）分页
 */
public class VideoListDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<VideoBean> rows;
        /**
         * The page count is text and needs parsing.
         */
        private String pages;

        public List<VideoBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    /**
     * type 为 "1" 是视频，否则是文章
     */
    public static class VideoBean {
        private String id;
        private String title;
        /**
         * Type is kept as a string, so checks against it must compare text, not numbers.
         */
        private String type;
        private String description;
        private String createDate;
        private String imageUrl;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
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
