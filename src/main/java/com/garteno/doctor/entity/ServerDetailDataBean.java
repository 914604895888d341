/*
 * Wraps the detail of one service package: data holds a single ServerInfoBean, not a list, with a
 * title, description, price and image URL.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

/**
 * 服务套餐详情
 */
public class ServerDetailDataBean extends BaseBean {

    private ServerInfoBean data;

    public ServerInfoBean getData() {
        return data;
    }

    public static class ServerInfoBean {
        private String title;
        private String description;
        /**
         * The price is text, so it can be shown directly but must be parsed before any sum.
         */
        private String price;
        private String imageUrl;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getPrice() {
            return price;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
