/*
 * Handler created for the custom-message task name; it keeps the activity it was built with and
 * reports every task as handled.
 */
package com.garbelio.library.hybrid.imp;

import com.garbelio.library.hybrid.HybridConstans;
import com.garbelio.library.hybrid.HybridHandler;
import com.garbelio.library.ui.Hybrid.WebActivity;

public class CustomHandler  implements HybridHandler {

    private WebActivity activity;

    public CustomHandler(WebActivity activity) {
        this.activity=activity;
    }


    @Override
    public String getHandlerName() {
        return HybridConstans.CUSTOM_MESSAGE_TASK;
    }

    @Override
    public boolean handerTask(WebActivity activity, String data) {
        return true;
    }

}
