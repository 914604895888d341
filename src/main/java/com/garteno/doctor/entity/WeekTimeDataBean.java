/*
 * Holds a doctor's weekly schedule as a plain list; each WeekTimeBean gives one weekday with
 * morning and afternoon start and end times. Unlike the other row types, WeekTimeBean can also be
 * built in code from all five values, so entries can be created as well as parsed.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 医生的周安排：每条是周几（"1"~"7"）的上午、下午时间段
 */
public class WeekTimeDataBean extends BaseBean {

    private List<WeekTimeBean> data;

    public List<WeekTimeBean> getData() {
        return data;
    }

    public static class WeekTimeBean implements Serializable {
        private String weekDay;
        private String amStartTime;
        private String amEndTime;
        private String pmStartTime;
        private String pmEndTime;

        /**
         * An empty constructor sits beside the full one, so code can still create a blank entry.
         */
        public WeekTimeBean() {
        }

        public WeekTimeBean(String weekDay, String amStartTime, String amEndTime, String pmStartTime, String pmEndTime) {
            this.weekDay = weekDay;
            this.amStartTime = amStartTime;
            this.amEndTime = amEndTime;
            this.pmStartTime = pmStartTime;
            this.pmEndTime = pmEndTime;
        }

        public String getWeekDay() {
            return weekDay;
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
