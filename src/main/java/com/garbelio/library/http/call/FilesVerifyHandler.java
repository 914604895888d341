/*
 * Performs the same upload step as the single-file handler, but for builder files that map each
 * key to an array of files. Every file in every array is uploaded under its key, and the results
 * are merged into params before the chain continues. It runs after the single-file handler and
 * before the params handler, so params can hold results from both.
 */
package com.garbelio.library.http.call;

import android.text.TextUtils;
import android.util.Log;

import com.garbelio.library.oss.OSSUtil;
import com.garbelio.library.oss.OssReqBean;
import com.garbelio.library.oss.OssRespBean;
import com.garbelio.library.oss.PutObjectSamples;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilesVerifyHandler extends VerifyHandler {

    String fileName = "";
    List<OssReqBean> files = new ArrayList<>();

    @Override
    public <T> void verify(final HttpCallBack requestResult, final HttpBuilder httpBuilder, final PostFormBuilder builder, final Class<T> z) {
        if (httpBuilder.files != null && httpBuilder.files.size() > 0) {
            Map<String, File> map_files=new HashMap<>();
            for (Map.Entry<String, File[]> stringFileEntry : httpBuilder.files.entrySet()) {
                String file_key = stringFileEntry.getKey();
                File[] file_val = stringFileEntry.getValue();
                // The log string is rebuilt for each key, so only the last key's names, shaped
                // like &key={a.jpg,b.jpg,}, reach the log.
                fileName = "&" + file_key + "={";
                for (int i = 0; i < file_val.length; i++) {
                    // One nameless file in any array aborts the request with defeated(null, null,
                    // 0) before anything is uploaded.
                    if (TextUtils.isEmpty(file_val[i].getName())) {
                        Log.e("Http请求====", "请检查File");
                        requestResult.defeated(null, null, 0);
                        return;
                    }
                    map_files.put(file_key, file_val[i]);
                    fileName = fileName + file_val[i].getName() + ",";
                    // Each array element becomes its own upload request under the shared key, so
                    // an array of three files yields three requests.
                    files.add(new OssReqBean(file_key, file_val[i]));
                }
                fileName = fileName + "}";
            }

            Log.e("Http请求====", fileName);
            OSSUtil ossUtil = new OSSUtil();
            if (!TextUtils.isEmpty(httpBuilder.filePrefix) && !TextUtils.isEmpty(httpBuilder.fileExtraName)) {
                ossUtil.setFilePrefix(httpBuilder.filePrefix);
                ossUtil.setFileExtraName(httpBuilder.fileExtraName);
            }
            ossUtil.upData(files, new PutObjectSamples.UpLoadListener() {

                @Override
                public void callBack(List<OssRespBean> newList) {
                    HashMap<String, String> params = new HashMap<>();
                    for (OssRespBean bean : newList) {
                        String key = bean.getKey();
                        if (!TextUtils.isEmpty(bean.getValue())) {
                            if (params.containsKey(key)) {
                                // Results for one key are comma-joined in the order the upload
                                // returns them, turning the array back into a single value such as
                                // u1,u2,u3.
                                params.put(key, params.get(key) + "," + bean.getValue());
                            } else {
                                params.put(key, bean.getValue());
                            }
                        }
                    }
                    // putAll replaces a param of the same name, including one set by the
                    // single-file handler.
                    httpBuilder.params.putAll(params);
                    verifyHandler.verify(requestResult, httpBuilder, builder, z);
                }
            });
        } else {
            verifyHandler.verify(requestResult, httpBuilder, builder, z);
        }

    }
}
