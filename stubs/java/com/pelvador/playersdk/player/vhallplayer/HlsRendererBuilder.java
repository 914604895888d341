// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// names an HLS source for the player.
package com.pelvador.playersdk.player.vhallplayer;

import android.content.Context;

public class HlsRendererBuilder implements PelvaDorPlayer.RendererBuilder {

    public HlsRendererBuilder(Context context, String userAgent, String url) {
    }
}
