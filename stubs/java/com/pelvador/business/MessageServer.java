// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// a message server that connects to nothing and says so through its callback.
package com.pelvador.business;

import com.pelvador.business.data.WebinarInfo;
import com.pelvador.vhalllive.playlive.PelvadorPlayLive;

public class MessageServer {

    public interface Callback {
        void onConnectFailed();
    }

    public static class Step {
        public String pageID;
    }

    public static class MsgInfo {
        public int event;
        public int created_at;
        public String doc;
        public String page;
        public int showType;
        public Step step;
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setmPlayLive(PelvadorPlayLive playLive) {
    }

    public void setWebinarInfo(WebinarInfo webinarInfo) {
    }

    public void connect() {
        if (callback != null) callback.onConnectFailed();
    }

    public void disconnect() {
    }
}
