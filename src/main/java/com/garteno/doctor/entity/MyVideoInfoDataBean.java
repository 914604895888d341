/*
 * Wraps the reply to a video access check; data holds only the redeem code that the reply carries.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

/**
 * 观看视频的权限：result -1 未兑换，-2 有未使用的兑换码
 */
public class MyVideoInfoDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String redeemCode;

        public String getRedeemCode() {
            return redeemCode;
        }
    }
}
