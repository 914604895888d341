/*
 * Wraps the reply to placing an order; data holds just the order number and stays null when the
 * reply has none.
 */
package com.garteno.doctor.entity;

import com.garbelio.library.base.BaseBean;

/**
 * 下单结果：订单号
 */
public class OrderDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderSn;

        public String getOrderSn() {
            return orderSn;
        }
    }
}
