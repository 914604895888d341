// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// the layout that holds the play view; it tells its listener when its size changes.
package com.pelvador.business.widget;

import android.content.Context;
import android.widget.RelativeLayout;

public class ContainerLayout extends RelativeLayout {

    public interface ReFixListener {
        void onReFix();
    }

    private ReFixListener reFix;

    public ContainerLayout(Context context) {
        super(context);
    }

    public void setReFix(ReFixListener reFix) {
        this.reFix = reFix;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (reFix != null) reFix.onReFix();
    }
}
