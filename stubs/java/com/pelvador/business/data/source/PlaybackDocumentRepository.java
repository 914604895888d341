// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// no live service is reachable, so a playback has no documents.
package com.pelvador.business.data.source;

import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.local.PlaybackDocumentLocalDataSource;
import com.pelvador.business.data.source.remote.PlaybackDocumentRemoteDataSource;

public class PlaybackDocumentRepository {

    public static PlaybackDocumentRepository getInstance(PlaybackDocumentLocalDataSource local, PlaybackDocumentRemoteDataSource remote) {
        return new PlaybackDocumentRepository();
    }

    public void getDocumentList(WebinarInfo webinarInfo, PlaybackDocumentDataSource.LoadDocumentCallback callback) {
        callback.onDataNotAvailable("回放文档不可用：未接入直播服务");
    }
}
