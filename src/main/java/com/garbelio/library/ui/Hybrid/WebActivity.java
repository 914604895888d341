/*
 * Shows a page in a WebView with JavaScript on, loading the url extra and using the title extra as
 * the title. The activity is exposed to page script as the "hybrid" object. Its callNative moves
 * to the UI thread and passes data to the handler that HybridHandlerManager creates for the task
 * name. webView is public so handlers, such as the URL handler, can drive it.
 */
package com.garbelio.library.ui.Hybrid;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garbelio.library.R;
import com.garbelio.library.base.BaseCommonActivity;
import com.garbelio.library.hybrid.HybridHandler;
import com.garbelio.library.hybrid.HybridHandlerManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页页面：extras 的 url 与 title；网页经 window.hybrid.callNative(task, data) 调用本地处理器
 */
public class WebActivity extends BaseCommonActivity {

    public WebView webView;
    /**
     * Filled through addHybridHandler; callNative finds handlers through HybridHandlerManager, not
     * through this map.
     */
    private final Map<String, HybridHandler> mHybridHandlerMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
    }

    @Override
    public void initView() {
        setBack();
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) setTitle(title);
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // Page script sees only the methods marked @JavascriptInterface on this object.
        webView.addJavascriptInterface(this, "hybrid");
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) webView.loadUrl(url);
    }

    @Override
    public void bindEvent() {

    }

    @JavascriptInterface
    public void callNative(final String taskName, final String data) {
        // Bridge calls arrive on a background thread, while WebView and other views must be
        // touched on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new manager is built per call; an unknown task name gives null and the call is
                // ignored.
                HybridHandler handler = new HybridHandlerManager(WebActivity.this).createHybridHandler(taskName);
                if (handler != null) handler.handerTask(WebActivity.this, data);
            }
        });
    }

    public Map<String, HybridHandler> getmHybridHandlerMap() {
        return mHybridHandlerMap;
    }

    public void addHybridHandler(String name, HybridHandler handler) {
        mHybridHandlerMap.put(name, handler);
    }
}
