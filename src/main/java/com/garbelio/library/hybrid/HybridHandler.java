/*
 * Contract for named handlers that process task data for a web activity.
 */
package com.garbelio.library.hybrid;

import com.garbelio.library.ui.Hybrid.WebActivity;

public interface HybridHandler {

    public String getHandlerName();

    public boolean handerTask(WebActivity activity,String data);
}
