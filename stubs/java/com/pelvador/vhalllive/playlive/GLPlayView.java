// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// a play view that draws nothing.
package com.pelvador.vhalllive.playlive;

import android.content.Context;

public class GLPlayView extends GLPlayInterface {

    public GLPlayView(Context context) {
        super(context);
    }
}
