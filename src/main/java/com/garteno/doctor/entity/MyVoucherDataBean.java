/*
 * Holds one page of the user's video vouchers: data wraps a DataBean with the page count and rows,
 * and each MyVoucherBean row has a title, redeem code, end date and usage state.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

import java.util.List;

/**
 * 我的视频券，分页
 */
public class MyVoucherDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pages;
        private List<MyVoucherBean> rows;

        public String getPages() {
            return pages;
        }

        public List<MyVoucherBean> getRows() {
            return rows;
        }
    }

    public static class MyVoucherBean {
        private String title;
        private String redeemCode;
        /**
         * The end date is plain text, so any expiry check must parse it; the isUse code already
         * marks expired vouchers.
         */
        private String endDate;
        //0 可以使用，1 使用中，2 已过期
        private String isUse;

        public String getTitle() {
            return title;
        }

        public String getRedeemCode() {
            return redeemCode;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getIsUse() {
            return isUse;
        }
    }
}
