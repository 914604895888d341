// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// a live player that connects to nothing: starting a stream fails.
package com.pelvador.vhalllive.playlive;

import com.pelvador.vhalllive.common.LiveParam;

public class PelvadorPlayLive {

    public interface PelvadorPlayEventDelegate {
        void onEvent(int level, String msg);
    }

    public void setPelvadorPlayEventDelegate(PelvadorPlayEventDelegate delegate) {
    }

    /** Below 0: the stream was not started (there is no live service here). */
    public int startPlay(String url) {
        return -1;
    }

    public void stopPlay() {
    }

    public boolean getIsWatching() {
        return false;
    }

    public void setWatchParam(LiveParam.WatchParam param) {
    }

    public void setMonitorLogParam(String param) {
    }

    public void setPlayView(GLPlayInterface playView) {
    }
}
