/*
 * Holds one page of meeting and training entries: data wraps a DataBean that carries the rows and
 * a page count, and each row is a MeetingTrainBean with an id, title, type, introduction and
 * creation date.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.util.List;

/**
 * 会议培训列表（分页）
 */
public class MeetingTrainDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MeetingTrainBean> rows;
        /**
         * The page count is kept as text, so callers must parse it before comparing it with a page
         * number.
         */
        private String pages;

        public List<MeetingTrainBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    public static class MeetingTrainBean {
        private String id;
        private String title;
        private String type;
        private String introduce;
        private String createDate;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
