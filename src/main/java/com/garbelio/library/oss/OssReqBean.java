/*
 * Pairs a file to upload with the key under which PutObjectSamples reports its uploaded address.
 */
package com.garbelio.library.oss;

import java.io.File;

/**
 * 待上传的文件，key 为上传后地址回填的参数名
 */
public class OssReqBean {
    private String key;
    private File file;

    public OssReqBean(String key, File file) {
        this.key = key;
        this.file = file;
    }

    public String getKey() {
        return key;
    }

    public File getFile() {
        return file;
    }
}
