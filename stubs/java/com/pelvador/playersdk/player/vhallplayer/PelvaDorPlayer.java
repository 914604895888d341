// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// a playback player that connects to nothing: preparing it reports an error to its listeners.
package com.pelvador.playersdk.player.vhallplayer;

import android.view.Surface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PelvaDorPlayer {

    public interface RendererBuilder {
    }

    public interface Listener {
        void onStateChanged(boolean playWhenReady, int playbackState);

        void onError(Exception e);

        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
    }

    public static final int STATE_IDLE = 1;

    private final List<Listener> listeners = new ArrayList<>();
    private boolean playWhenReady;

    public PelvaDorPlayer(RendererBuilder rendererBuilder, String dataReport) {
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void setBackgrounded(boolean backgrounded) {
    }

    public void setSurface(Surface surface) {
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void prepare() {
        for (Listener listener : listeners) {
            listener.onError(new IOException("回放服务不可用：未接入直播服务"));
        }
    }

    public void release() {
    }

    public long getCurrentPosition() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    public void seekTo(long position) {
    }

    public int getPlaybackState() {
        return STATE_IDLE;
    }
}
