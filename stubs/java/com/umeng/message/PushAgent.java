// Stand-in for Umeng push (com.umeng.message, not served here): only the members this app calls; there
// is no push service here, so an alias is never registered and deleting one reports success at once.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void deleteAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        callBack.onMessage(true, "");
    }
}
