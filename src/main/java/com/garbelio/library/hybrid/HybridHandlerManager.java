/*
 * Resolves a task name to a handler. It reuses the handler cached in the activity's handler map,
 * and on first request creates a URL or custom-message handler and registers it back into that
 * map.
 */
package com.garbelio.library.hybrid;

import com.garbelio.library.hybrid.imp.CustomHandler;
import com.garbelio.library.hybrid.imp.UrlHnadler;
import com.garbelio.library.ui.Hybrid.WebActivity;

public class HybridHandlerManager {

    private WebActivity activity;

    public HybridHandlerManager(WebActivity activity){
       this.activity=activity;
    }


    public HybridHandler createHybridHandler(String taskName) {
        HybridHandler mHybridHandler=activity.getmHybridHandlerMap().get(taskName);
        if(mHybridHandler==null){
            // Only these two task names are built here; any other uncached name falls through and
            // the method returns null.
            if(taskName.equals(HybridConstans.URL_TASK)){
                mHybridHandler =new UrlHnadler();
                // The handler is registered under the name it reports, so later calls hit the map
                // only if that name equals taskName.
                activity.addHybridHandler(mHybridHandler.getHandlerName(),mHybridHandler);

            }else if(taskName.equals(HybridConstans.CUSTOM_MESSAGE_TASK)){
                mHybridHandler =new CustomHandler(activity);
                activity.addHybridHandler(mHybridHandler.getHandlerName(),mHybridHandler);
            }
        }
        return mHybridHandler;

    }
}
