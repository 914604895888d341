/*
 * Holds one page of meetings the user takes part in: data wraps a DataBean with rows and a page
 * count, and each MyMeetingBean row gives a title, description, start date and state.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.util.List;

/**
 * 我参与的会议列表（分页）
 */
public class MyMeetingDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MyMeetingBean> rows;
        private String pages;

        public List<MyMeetingBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    public static class MyMeetingBean {
        private String title;
        private String description;
        private String startDate;
        /**
         * State is a raw code string; its values are not decoded in this class.
         */
        private String state;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getState() {
            return state;
        }
    }
}
