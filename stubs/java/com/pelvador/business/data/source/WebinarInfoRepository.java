// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// no live service is reachable, so the comment history fails through its callback.
package com.pelvador.business.data.source;

import com.pelvador.business.ChatServer;
import com.pelvador.business.data.source.remote.WebinarInfoRemoteDataSource;

public class WebinarInfoRepository {

    public static WebinarInfoRepository getInstance(WebinarInfoRemoteDataSource remote) {
        return new WebinarInfoRepository();
    }

    public void getCommentHistory(String joinId, String uuid, String limit, String pos, ChatServer.ChatRecordCallback callback) {
        callback.onFailed(ChatServer.NOT_SERVED, ChatServer.NOT_SERVED_MSG);
    }
}
