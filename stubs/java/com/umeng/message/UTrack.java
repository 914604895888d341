// Stand-in for Umeng push (com.umeng.message, not served here): the alias callback type PushAgent takes.
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
