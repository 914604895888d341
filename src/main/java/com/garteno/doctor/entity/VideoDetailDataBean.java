/*
 * Wraps the detail of one video: data holds a single VideoDetailBean with its playback and cover
 * URLs, price, validity days, pay flag and collect count. The bean is Serializable, so it can be
 * handed on whole. isCount has the only setter, so the collect state can be changed locally
 * without a reload.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.io.Serializable;

/**
 * 视频详情
 */
public class VideoDetailDataBean extends BaseBean {

    private VideoDetailBean data;

    public VideoDetailBean getData() {
        return data;
    }

    /**
     * isPay 为 "0" 免费；isCount 大于 0 表示已收藏
     */
    public static class VideoDetailBean implements Serializable {
        private String id;
        private String title;
        private String description;
        private String isPay;
        private String videoUrl;
        private String videoPicUrl;
        private String price;
        /**
         * Validity days is text, not a number.
         */
        private String validDays;
        /**
         * As an int, this defaults to 0, which reads as not collected.
         */
        private int isCount;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getIsPay() {
            return isPay;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoPicUrl() {
            return videoPicUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getValidDays() {
            return validDays;
        }

        public int getIsCount() {
            return isCount;
        }

        public void setIsCount(int isCount) {
            this.isCount = isCount;
        }
    }
}
