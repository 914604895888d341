/*
 * Response wrapper for one page of live streams. data holds the rows and the page count, and each
 * row gives a title, description, creation time, cover, webinarId, liveType and start time, all as
 * strings with getters only.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.util.List;

/**
 * 直播列表（分页）
 */
public class LiveListDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<LiveBean> rows;
        /**
         * Unlike the other paged responses here, the page count is an int, so it compares directly
         * with a page number; it is 0 until assigned.
         */
        private int pages;

        public List<LiveBean> getRows() {
            return rows;
        }

        public int getPages() {
            return pages;
        }
    }

    public static class LiveBean {
        private String title;
        private String description;
        private String createDate;//毫秒
        private String imageUrl;
        private String webinarId;//直播间 id
        /**
         * Compare it as a string: "1" matches, while an int 1 would not equal the field.
         */
        private String liveType;//1：直播中
        private String liveStartTime;//yyyy-MM-dd HH:mm:ss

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

        public String getWebinarId() {
            return webinarId;
        }

        public String getLiveType() {
            return liveType;
        }

        public String getLiveStartTime() {
            return liveStartTime;
        }
    }
}
