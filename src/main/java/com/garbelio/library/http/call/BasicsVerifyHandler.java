/*
 * First link of the request chain. It checks that a URL and a Context are set and that the network
 * is up, then passes the request on; otherwise it ends the request with a failure.
 */
package com.garbelio.library.http.call;

import android.text.TextUtils;
import android.util.Log;

import com.garbelio.library.R;
import com.garbelio.library.base.BaseActivity;
import com.garbelio.library.base.BaseApp;
import com.garbelio.library.http.HttpUtil;
import com.garbelio.library.util.ToastUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class BasicsVerifyHandler extends VerifyHandler {

    @Override
    public <T> void verify(HttpCallBack requestResult, HttpBuilder httpBuilder, PostFormBuilder builder, Class<T> z) {
        if (result(httpBuilder)) {
            verifyHandler.verify(requestResult, httpBuilder, builder, z);
        } else {
            // The loading dialog was already shown when the HttpCall was built, so this failure
            // path must hide it before reporting.
            if (!httpBuilder.unShowDialog && httpBuilder.mContext instanceof BaseActivity) {
                ((BaseActivity) httpBuilder.mContext).hideLoadingDialog();
            }
            ToastUtils.show(BaseApp.getInstance().getString(R.string.internet_erro));
            // The failure carries no bean, no exception and id 0.
            requestResult.defeated(null, null, 0);
        }
    }

    /**
     * Returns true only when all three checks pass; an empty URL or a null Context is logged,
     * while a lost network is not.
     */
    private boolean result(HttpBuilder httpBuilder) {
        boolean result = false;
        if (TextUtils.isEmpty(httpBuilder.url)) {
            Log.e("Http请求", "检查URL");
        } else if (httpBuilder.mContext == null) {
            Log.e("Http请求", "请添加Context参数");
        } else if (HttpUtil.isNetworkConnected()) {
            result = true;
        }
        return result;
    }
}
