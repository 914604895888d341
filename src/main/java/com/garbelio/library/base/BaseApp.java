/*
 * On start it sets the shared instance, initialises Paper storage, gives OkHttpUtils an OkHttp
 * client with a redirecting interceptor, and builds the static OSS client. Both the interceptor
 * and the OSS endpoint read the SERVER_SETTING system property. The interceptor reads it on each
 * request; the OSS client reads it once here. Subclasses supply onTokenExpire.
 */
package com.garbelio.library.base;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import io.paperdb.Paper;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Application 基础类：本地存储、网络请求客户端、OSS 上传客户端；登录过期由应用处理
 */
public abstract class BaseApp extends Application {

    /**
     * 服务器设置：JVM 系统属性，如 http://127.0.0.1:8080。设置后每个请求发往该服务器（保留路径和参数），
     * OSS 也以它为 endpoint；没有设置时用代码里的地址。
     */
    public static final String SERVER_SETTING = "doctor.server";
    private static final String OSS_ENDPOINT = "http://oss-cn-hangzhou.aliyuncs.com";

    /**
     * Null until onCreate runs, so getInstance callers such as ToastUtils and HttpUtil need the
     * application to be created first.
     */
    private static BaseApp instance;
    public static OSS oss;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Paper.init(this);
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Read on every request, so setting the property at runtime affects later
                // requests.
                String server = System.getProperty(SERVER_SETTING);
                if (TextUtils.isEmpty(server)) return chain.proceed(request);
                HttpUrl base = HttpUrl.parse(server);
                // Only scheme, host and port are swapped; path and query stay. A request on port
                // 443 with the setting pointing at port 8080 goes to that host on 8080 with the
                // same path.
                HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
        }).build());
        // Read once at startup, so later changes to the property do not move the OSS client.
        String server = System.getProperty(SERVER_SETTING);
        oss = new OSSClient(this, TextUtils.isEmpty(server) ? OSS_ENDPOINT : server,
                new OSSPlainTextAKSKCredentialProvider("OSS_ACCESS_KEY_ID", "OSS_ACCESS_KEY_SECRET"));
    }

    /**
     * 登录过期（-1000/-3000）时调用
     */
    public abstract void onTokenExpire();
}
