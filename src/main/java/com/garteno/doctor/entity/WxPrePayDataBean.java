/*
 * Wraps the WeChat prepay reply: data holds a single WxPrePayBean with appid, mch_id, prepay_id,
 * package, nonce_str, timestamp and signNew, the values used to start a payment.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * 微信预支付信息
 */
public class WxPrePayDataBean extends BaseBean {

    private WxPrePayBean data;

    public WxPrePayBean getData() {
        return data;
    }

    public static class WxPrePayBean {
        private String appid;
        private String mch_id;
        private String prepay_id;
        /**
         * "package" is a Java keyword, so the field is named mPackage and the annotation maps it
         * to the JSON key package.
         */
        @SerializedName("package")
        private String mPackage;
        private String nonce_str;
        private String timestamp;
        private String signNew;

        public String getAppid() {
            return appid;
        }

        public String getMch_id() {
            return mch_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getmPackage() {
            return mPackage;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSignNew() {
            return signNew;
        }
    }
}
