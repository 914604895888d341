/*
 * Response wrapper for one meeting or training. The start date, address and description are
 * read-only, while isCount and isSign have setters so the favourite and sign-up flags can be
 * changed in place after loading.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

/**
 * 会议/培训详情；isCount 大于 0 为已收藏，isSign 大于 0 为已报名
 */
public class MeetingDetailDataBean extends BaseBean {

    private MeetingDetailBean data;

    public MeetingDetailBean getData() {
        return data;
    }

    public static class MeetingDetailBean {
        private String startDate;
        private String address;
        private String description;
        private int isCount;
        /**
         * Setting 1 marks it as signed up under the greater-than-zero rule, and 0 clears it.
         */
        private int isSign;

        public String getStartDate() {
            return startDate;
        }

        public String getAddress() {
            return address;
        }

        public String getDescription() {
            return description;
        }

        public int getIsCount() {
            return isCount;
        }

        public void setIsCount(int isCount) {
            this.isCount = isCount;
        }

        public int getIsSign() {
            return isSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }
    }
}
