package com.garbelio.library.http.call;

/**
 * Failure paths may pass a null bean, a null exception and id 0.
 */
public interface HttpCallBack<T> {
    /**
     * 成功回调
     * @param result 解密后的响应内容
     * @param id     请求id
     * @param bean   解析后的实体
     */
    void successful(String result, int id, T bean);

    /**
     * 失败回调
     * @param bean  解析后的实体
     * @param e     失败异常
     * @param id    请求id
     */
    void defeated(T bean, Exception e, int id);
}
