/*
 * Base response entity; isSuccess holds only when result equals 1, so a response without that
 * field (default 0) counts as failure.
 */
package com.garbelio.library.base;

/**
 * 接口返回的基础实体：result 为 1 成功
 */
public class BaseBean {
    public int result;
    public String msg;

    public boolean isSuccess() {
        return result == 1;
    }

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
