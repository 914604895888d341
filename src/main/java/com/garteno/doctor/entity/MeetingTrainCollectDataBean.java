/*
 * Response wrapper for one page of collected meetings and trainings. data holds the rows and a
 * page count, and each row gives relevanceId, title, type, description and start date, all strings
 * with getters only.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.util.List;

/**
 * 收藏的会议培训（分页）
 */
public class MeetingTrainCollectDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MeetingTrainCollectBean> rows;
        /**
         * The page count is text; parse it before comparing it with a page number.
         */
        private String pages;

        public List<MeetingTrainCollectBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    public static class MeetingTrainCollectBean {
        private String relevanceId;
        private String title;
        /**
         * Kept as a string, so any check against a type code must compare text.
         */
        private String type;
        private String description;
        private String startDate;

        public String getRelevanceId() {
            return relevanceId;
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

        public String getStartDate() {
            return startDate;
        }
    }
}
