// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// no live service is reachable, so a comment is refused through its callback.
package com.pelvador.business.data.source;

import com.pelvador.business.ChatServer;
import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.source.local.UserInfoLocalDataSource;
import com.pelvador.business.data.source.remote.UserInfoRemoteDataSource;

public class UserInfoRepository {

    public static UserInfoRepository getInstance(UserInfoRemoteDataSource remote, UserInfoLocalDataSource local) {
        return new UserInfoRepository();
    }

    public void sendComment(String webinarId, String msg, String userId, RequestCallback callback) {
        PelvadorCallback.ErrorCallback(callback, ChatServer.NOT_SERVED, ChatServer.NOT_SERVED_MSG);
    }
}
