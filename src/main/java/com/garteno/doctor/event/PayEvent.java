/*
 * Carries one payment result code, which is set once in the constructor and has no setter.
 */
package com.garteno.doctor.event;

/**
 * 支付结果：resultCode 为 "1" 时支付成功，其他为支付平台返回的失败码
 */
public class PayEvent {

    private String resultCode;

    public PayEvent(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultCode() {
        return resultCode;
    }
}
