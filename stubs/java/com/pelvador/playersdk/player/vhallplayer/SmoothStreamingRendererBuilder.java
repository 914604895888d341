// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// names a smooth-streaming source for the player.
package com.pelvador.playersdk.player.vhallplayer;

import android.content.Context;

public class SmoothStreamingRendererBuilder implements PelvaDorPlayer.RendererBuilder {

    public SmoothStreamingRendererBuilder(Context context, String userAgent, String url, SmoothStreamingTestMediaDrmCallback drmCallback) {
    }
}
