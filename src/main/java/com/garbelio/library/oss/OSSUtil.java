/*
 * Starts an upload of a list of file requests through the app-wide OSS client. A file-name prefix
 * and suffix are added only when both have been set beforehand through the setters; a new empty
 * list goes to each upload.
 */
package com.garbelio.library.oss;

import android.text.TextUtils;

import com.garbelio.library.base.BaseApp;

import java.util.ArrayList;
import java.util.List;

public class OSSUtil {

    private String filePrefix;//文件名前辍
    private String fileExtraName;//文件名后辍

    public  void upData(List<OssReqBean> files,PutObjectSamples.UpLoadListener callBack){
        // If either part is null or empty, both are dropped and the overload without naming parts
        // is used.
        if (!TextUtils.isEmpty(filePrefix)&&!TextUtils.isEmpty(fileExtraName)){
            new PutObjectSamples(BaseApp.oss ,"treatheart")
                    .ossUpload(files,callBack,new ArrayList<>(),filePrefix,fileExtraName);
        }else {

            new PutObjectSamples(BaseApp.oss ,"treatheart")
                    .ossUpload(files,callBack,new ArrayList<>());
        }
    }

    public void setFilePrefix(String filePrefix) {
        this.filePrefix = filePrefix;
    }

    public void setFileExtraName(String fileExtraName) {
        this.fileExtraName = fileExtraName;
    }
}
