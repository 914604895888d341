/*
 * Holds a doctor's visiting hours per calendar date as a plain list; each RiliTimeBean gives one
 * date with a morning and an afternoon start and end time.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 医生按日期（日历）设置的出诊时间
 */
public class RiliTimeDataBean extends BaseBean {

    private List<RiliTimeBean> data;

    public List<RiliTimeBean> getData() {
        return data;
    }

    /**
     * Serializable, so one day's entry can be passed on whole.
     */
    public static class RiliTimeBean implements Serializable {
        /**
         * yyyy-MM-dd
         */
        private String doctorDate;
        /**
         * Times are plain strings; nothing here checks that a start comes before its end.
         */
        private String amStartTime;
        private String amEndTime;
        private String pmStartTime;
        private String pmEndTime;

        public String getDoctorDate() {
            return doctorDate;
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
