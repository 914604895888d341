// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// watches the live stream (WatchLive) in the live fragment and loads the chat record into the chat
// fragment; with no live service here there is no webinar info and no chat, and both say so through
// their callbacks.
package com.pelvador.uilibs.watch;

import com.pelvador.business_support.WatchLive;
import com.pelvador.uilibs.Param;
import com.pelvador.uilibs.chat.ChatFragment;

public class WatchLivePresenter implements WatchContract.WatchPresenter {

    private final WatchLiveFragment liveView;
    private final ChatFragment chatView;
    private final WatchContract.WatchView watchView;

    public WatchLivePresenter(WatchLiveFragment liveView, ChatFragment chatView, WatchContract.WatchView watchView, Param param) {
        this.liveView = liveView;
        this.chatView = chatView;
        this.watchView = watchView;
        liveView.presenter = this;
        watchView.setPresenter(this);
    }

    void start() {
        WatchLive watchLive = new WatchLive.Builder().context(watchView.getActivity())
                .containerLayout(liveView.container).callback(liveView).build();
        watchLive.acquireChatRecord(true, chatView);
        watchLive.start();
    }
}
