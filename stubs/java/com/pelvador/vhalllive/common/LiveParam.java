// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// the live player's watch parameters.
package com.pelvador.vhalllive.common;

public class LiveParam {

    public static class WatchParam {
        public int buffer_time;
        public int watch_timeout;
    }

    public static WatchParam getWarchParam() {
        return new WatchParam();
    }
}
