// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// the user agent the playback player names itself with.
package com.pelvador.playersdk.player.util;

import android.content.Context;

public class Util {

    public static String getUserAgent(Context context, String applicationName) {
        return applicationName;
    }
}
