// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// the callback the watch classes report their player's events through.
package com.pelvador.business;

public class Watch {

    public interface WatchEventCallback {
        void onError(int errorCode, String errorMsg);

        void onStateChanged(int stateCode);

        void onPelvadorPlayerStatue(boolean playWhenReady, int playbackState);

        void videoInfo(int width, int height);
    }
}
