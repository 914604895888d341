/*
 * One upload result: the request's key and the file's address, or an empty string when
 * PutObjectSamples records a failure.
 */
package com.garbelio.library.oss;

/**
 * 上传结果，value 为文件地址，上传失败时为空
 */
public class OssRespBean {
    private String key;
    private String value;

    public OssRespBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
