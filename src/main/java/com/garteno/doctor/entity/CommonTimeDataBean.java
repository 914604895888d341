/*
 * Response wrapper for the doctor's default schedule: a start and end date plus separate start and
 * end times for the morning and the afternoon, all strings with getters only.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

/**
 * 医生默认出诊时间：有效日期区间和上午、下午时间段
 */
public class CommonTimeDataBean extends BaseBean {

    private CommonTimeBean data;

    public CommonTimeBean getData() {
        return data;
    }

    public static class CommonTimeBean {
        private String startDate;
        private String endDate;
        /**
         * Each time is plain text, so checking that start comes before end needs parsing; no
         * format is enforced here.
         */
        private String amStartTime;
        private String amEndTime;
        private String pmStartTime;
        private String pmEndTime;

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getAmStartTime() {
            return amStartTime;
        }

        public String getAmEndTime() {
            return amEndTime;
        }

        public String getPmStartTime() {
            return pmStartTime;
        }

        public String getPmEndTime() {
            return pmEndTime;
        }
    }
}
