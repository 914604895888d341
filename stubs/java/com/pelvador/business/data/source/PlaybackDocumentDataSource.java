// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// how a playback's document timeline is handed over.
package com.pelvador.business.data.source;

import com.pelvador.business.MessageServer;
import com.pelvador.business.data.WebinarInfo;

import java.util.List;

public interface PlaybackDocumentDataSource {

    interface LoadDocumentCallback {
        void onLoaded(WebinarInfo webinarInfo, List<MessageServer.MsgInfo> msgInfo);

        void onDataNotAvailable(String msg);
    }
}
