// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// the DRM callback a smooth-streaming source is built with.
package com.pelvador.playersdk.player.vhallplayer;

public class SmoothStreamingTestMediaDrmCallback {
}
