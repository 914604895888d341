/*
 * Fluent holder for one request's settings. Each setter stores its argument in a public field and
 * returns this, and build() turns the builder into an HttpCall. The verify handlers read these
 * fields directly, and the file handlers write upload results back into params, so the builder
 * also carries state along the request chain.
 */
package com.garbelio.library.http.call;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import com.garbelio.library.view.MyPtr;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.io.File;
import java.util.HashMap;

public class HttpBuilder {
    //url
    public String url = "";
    //进度条
    public boolean unShowDialog = false;
    //吐司
    public boolean unShowToast = false;
    //文件
    public HashMap<String, File> file;
    //文件集合
    public HashMap<String, File[]> files;
    //OSS上传文件名的前缀和附加名
    public String filePrefix, fileExtraName;
    //上下文
    public Context mContext;
    //参数
    public HashMap<String, String> params;
    //适配器
    public Object adapter;
    //网络刷新加载更多
    public SwipeRefreshLayout swipeLayout;
    //网络刷新，加载完成
    public PtrClassicFrameLayout mPtrFrame;
    //网络刷新，加载完成
    public MyPtr myPtr;

    public HttpBuilder setContext(Context val) {
        mContext = val;
        return this;
    }

    public HttpBuilder setUrl(String val) {
        url = val;
        return this;
    }

    public HttpBuilder setFiles(HashMap<String, File[]> val) {
        files = val;
        return this;
    }

    public HttpBuilder setFilePrefix(String filePrefix) {
        this.filePrefix = filePrefix;
        return this;
    }

    public HttpBuilder setFileExtraName(String fileExtraName) {
        this.fileExtraName = fileExtraName;
        return this;
    }

    public HttpBuilder setParams(HashMap<String, String> val) {
        params = val;
        return this;
    }

    public HttpBuilder setUnShowDialog() {
        unShowDialog = true;
        return this;
    }

    public HttpBuilder setUnShowToast() {
        unShowToast = true;
        return this;
    }

    public HttpBuilder setPtrFrame(PtrClassicFrameLayout val) {
        mPtrFrame = val;
        return this;
    }

    /**
     * This overload of setPtrFrame fills myPtr rather than mPtrFrame; both may be set, and the
     * params handler completes each one that is non-null.
     */
    public HttpBuilder setPtrFrame(MyPtr val) {
        myPtr = val;
        return this;
    }


    /**
     * Stores the adapter together with the SwipeRefreshLayout; when the request ends, the params
     * handler resets the layout to not refreshing and enabled.
     */
    public HttpBuilder setRefruseAndLoadMore(Object val1, SwipeRefreshLayout val2) {
        adapter = val1;
        swipeLayout = val2;
        return this;
    }

    public HttpBuilder setFile(HashMap<String, File> val) {
        file = val;
        return this;
    }

    /**
     * Building already shows the loading dialog when the Context is a BaseActivity and
     * setUnShowDialog was not called.
     */
    public HttpCall build() {
        return new HttpCall(this);
    }


}
