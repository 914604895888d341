/*
 * Holds one page of a patient's daily self-test readings: data wraps a DataBean with rows and a
 * page count, and each MyDailyBean row has hypertension, hypotension, blood glucose and heart rate
 * readings plus a creation time.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.util.List;

/**
 * 患者日常自测列表（分页）
 */
public class MyDailyDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MyDailyBean> rows;
        private String pages;

        public List<MyDailyBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    public static class MyDailyBean {
        private String hypertension;
        private String hypotension;
        private String bloodGlucose;
        /**
         * All readings are strings, so any chart or comparison has to parse them and deal with
         * blanks.
         */
        private String heartRate;
        /** 毫秒时间戳 */
        private String createDate;

        public String getHypertension() {
            return hypertension;
        }

        public String getHypotension() {
            return hypotension;
        }

        public String getBloodGlucose() {
            return bloodGlucose;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
