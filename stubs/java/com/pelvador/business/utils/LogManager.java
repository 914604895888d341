// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// the SDK's log goes to the Android log.
package com.pelvador.business.utils;

import android.util.Log;

public class LogManager {

    public static void innerLog(String tag, String msg) {
        Log.d(tag, msg);
    }
}
