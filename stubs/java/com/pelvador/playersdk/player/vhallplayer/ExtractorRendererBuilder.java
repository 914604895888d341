// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// names a file (mp4) source for the player.
package com.pelvador.playersdk.player.vhallplayer;

import android.content.Context;
import android.net.Uri;

public class ExtractorRendererBuilder implements PelvaDorPlayer.RendererBuilder {

    public ExtractorRendererBuilder(Context context, String userAgent, Uri uri) {
    }
}
