/*
 * Wraps the Umeng PushAgent in a lazily created singleton that removes a user's push alias of type
 * userId and logs the outcome.
 */
package com.garteno.doctor.push;

import android.content.Context;
import android.util.Log;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

/**
 * 友盟推送别名：以用户 id 为别名
 */
public class AliasUtils {

    private static final String ALIAS_TYPE = "userId";
    private static AliasUtils instance;
    private final PushAgent pushAgent;

    private AliasUtils(Context context) {
        // Taking the application context keeps the singleton from holding on to an activity.
        pushAgent = PushAgent.getInstance(context.getApplicationContext());
    }

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored.
     */
    public static synchronized AliasUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AliasUtils(context);
        }
        return instance;
    }

    /**
     * 注销别名，退出登录后不再收到该用户的推送
     */
    public void unRegisterAlias(String userId) {
        pushAgent.deleteAlias(userId, ALIAS_TYPE, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.e("unRegisterAlias", isSuccess + " " + message);
            }
        });
    }
}
