/*
 * Uploads files to one OSS bucket one after another and hands the listener one result per file on
 * the main thread. ossUpload is called again from each completion callback, and the size of
 * results is the index of the next file. So results must start empty, or hold results only for the
 * leading files, and neither list may change while uploads run. A failed upload records an empty
 * address and the chain goes on.
 */
package com.garbelio.library.oss;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.List;
import java.util.UUID;

/**
 * 依次上传文件到 OSS，全部完成后在主线程回调结果
 */
public class PutObjectSamples {

    public interface UpLoadListener {
        void callBack(List<OssRespBean> newList);
    }

    private final OSS oss;
    private final String bucket;

    public PutObjectSamples(OSS oss, String bucket) {
        this.oss = oss;
        this.bucket = bucket;
    }

    public void ossUpload(List<OssReqBean> files, UpLoadListener listener, List<OssRespBean> results) {
        ossUpload(files, listener, results, "", "");
    }

    /**
     * 对象名为 前缀 + 随机串 + 附加名（没有附加名时为原文件名）
     */
    public void ossUpload(final List<OssReqBean> files, final UpLoadListener listener, final List<OssRespBean> results,
                          final String filePrefix, final String fileExtraName) {
        // Done when there is a result for each file; an empty file list calls back at once.
        if (results.size() >= files.size()) {
            // Posted to the main looper so the listener runs on the main thread whichever thread
            // the last callback came from.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.callBack(results);
                }
            });
            return;
        }
        final OssReqBean req = files.get(results.size());
        // The dashless UUID adds 32 hex characters. For prefix "img/" and a.jpg with no extra name
        // the key is "img/" + 32 hex + "_a.jpg"; with extra name ".png" it is "img/" + 32 hex +
        // ".png".
        final String objectKey = filePrefix + UUID.randomUUID().toString().replace("-", "")
                + (TextUtils.isEmpty(fileExtraName) ? "_" + req.getFile().getName() : fileExtraName);
        oss.asyncPutObject(new PutObjectRequest(bucket, objectKey, req.getFile().getPath()),
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The stored address is the public URL the client builds for this bucket
                        // and key.
                        results.add(new OssRespBean(req.getKey(), oss.presignPublicObjectURL(bucket, objectKey)));
                        // Each completion starts the next file, so uploads never overlap.
                        ossUpload(files, listener, results, filePrefix, fileExtraName);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        results.add(new OssRespBean(req.getKey(), ""));
                        ossUpload(files, listener, results, filePrefix, fileExtraName);
                    }
                });
    }
}
