/*
 * Checks connectivity through the ConnectivityManager of BaseApp's instance, so it works only
 * after BaseApp.onCreate has run.
 */
package com.garbelio.library.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garbelio.library.base.BaseApp;

public class HttpUtil {

    /**
     * 网络是否可用；不可用时的提示由调用方给出
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) BaseApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network yields null, which counts as disconnected.
        return info != null && info.isConnected();
    }
}
