// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// the view a live stream is drawn on; it draws nothing.
package com.pelvador.vhalllive.playlive;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class GLPlayInterface extends GLSurfaceView {

    public GLPlayInterface(Context context) {
        super(context);
    }

    public void setIsHeadTracker(boolean headTracker) {
    }

    public void setDrawMode(int mode) {
    }

    public void init(int width, int height) {
    }

    public void release() {
    }
}
