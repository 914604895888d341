// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// a chat server that connects to nothing and says so through its callbacks.
package com.pelvador.business;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;

import org.json.JSONObject;

import java.util.List;

public class ChatServer {

    public static final int NOT_SERVED = -1;
    public static final String NOT_SERVED_MSG = "聊天服务不可用：未接入直播服务";

    public interface Callback {
        void onConnectFailed();
    }

    public static class ChatInfo {
    }

    public interface ChatRecordCallback {
        void onDataLoaded(List<ChatInfo> list);

        void onFailed(int errorcode, String messaage);
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setWebinarInfo(WebinarInfo webinarInfo) {
    }

    /**
     * This stub opens no connection: connect calls onConnectFailed at once, on the caller's thread
     * and before it returns, where the live SDK would try to reach its chat service.
     */
    public void connect() {
        if (callback != null) callback.onConnectFailed();
    }

    public void disconnect() {
    }

    public void sendChat(String content, RequestCallback callback) {
        PelvadorCallback.ErrorCallback(callback, NOT_SERVED, NOT_SERVED_MSG);
    }

    public void sendCustom(JSONObject content, RequestCallback callback) {
        PelvadorCallback.ErrorCallback(callback, NOT_SERVED, NOT_SERVED_MSG);
    }

    public void sendQuestion(String userId, String content, RequestCallback callback) {
        PelvadorCallback.ErrorCallback(callback, NOT_SERVED, NOT_SERVED_MSG);
    }

    public void acquireChatRecord(boolean showAll, ChatRecordCallback callback) {
        callback.onFailed(NOT_SERVED, NOT_SERVED_MSG);
    }
}
