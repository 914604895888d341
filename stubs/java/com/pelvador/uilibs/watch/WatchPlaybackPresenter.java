// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// watches the playback (WatchPlayback) in the playback fragment, which reports through its callback
// that there is no live service here; turns the screen for the full-screen button.
package com.pelvador.uilibs.watch;

import com.pelvador.business_support.WatchPlayback;
import com.pelvador.uilibs.Param;

public class WatchPlaybackPresenter implements WatchContract.WatchPresenter {

    private final WatchPlaybackFragment playbackView;
    private final WatchContract.WatchView watchView;

    public WatchPlaybackPresenter(WatchPlaybackFragment playbackView, WatchContract.WatchView watchView, Param param) {
        this.playbackView = playbackView;
        this.watchView = watchView;
        playbackView.presenter = this;
        watchView.setPresenter(this);
    }

    void start() {
        new WatchPlayback.Builder().context(watchView.getActivity())
                .containerLayout(playbackView.container).callback(playbackView).build().start();
    }

    void changeOrientation() {
        watchView.changeOrientation();
    }
}
