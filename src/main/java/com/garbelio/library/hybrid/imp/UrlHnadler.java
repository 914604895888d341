package com.garbelio.library.hybrid.imp;

import com.garbelio.library.hybrid.HybridConstans;
import com.garbelio.library.hybrid.HybridHandler;
import com.garbelio.library.ui.Hybrid.WebActivity;

/**
 * Handler for URL_TASK: the page asks to open the URL given as data.
 */
public class UrlHnadler implements HybridHandler {

    @Override
    public String getHandlerName() {
        return HybridConstans.URL_TASK;
    }

    @Override
    public boolean handerTask(WebActivity activity, String data) {
        // Loads in this same WebView, replacing the current page. Returns true whatever the URL.
        activity.webView.loadUrl(data);
        return true;
    }
}
